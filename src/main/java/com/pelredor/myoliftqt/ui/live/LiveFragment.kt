package com.pelredor.myoliftqt.ui.live

import androidx.fragment.app.Fragment

/**
 * The navigation_live tab. SessionActivity gives it its "Live" heading over the purple background;
 * the tab has no content of its own.
 */
class LiveFragment : Fragment()
