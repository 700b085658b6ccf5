/*
 * Holds no state or logic; the welcome fragment only obtains an instance.
 */
package com.pelredor.myoliftqt.ui.welcome.fragment

import androidx.lifecycle.ViewModel

class WelcomeViewModel : ViewModel() {



}
