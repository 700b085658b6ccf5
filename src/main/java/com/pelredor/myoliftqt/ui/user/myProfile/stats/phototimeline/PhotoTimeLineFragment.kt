/*
 * Plugs StatsViewModel, the photo-timeline binding and TimeLineClickHandlers into BaseFragment. It
 * supplies the view model class and the layout resource. Its click handler does nothing on click.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.stats.phototimeline

import android.view.View
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.databinding.FragmentPhotoTimeLineBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseFragment
import com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsViewModel

class PhotoTimeLineFragment : BaseFragment<StatsViewModel, FragmentPhotoTimeLineBinding, TimeLineClickHandlers>() {
    override fun viewModelClass(): Class<StatsViewModel> = StatsViewModel::class.java

    override fun getClickHandlers(): TimeLineClickHandlers {
        return object : TimeLineClickHandlers {
            override fun onClick(view: View) {
            }
        }
    }

    /**
     * This layout must be the one that FragmentPhotoTimeLineBinding is generated from.
     */
    override fun layout(): Int = R.layout.fragment_photo_time_line
}
