package com.pelredor.myoliftqt.ui.user.myProfile.stats.phototimeline

import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.databinding.FragmentTakePhotoBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseFragment
import com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsViewModel

/**
 * Timeline screen backed by StatsViewModel, the same ViewModel type the photo timeline dialog
 * uses.
 */
class PhotoTimeLineFragment : BaseFragment<StatsViewModel, FragmentTakePhotoBinding, TimeLineClickHandlers>() {
    override fun viewModelClass(): Class<StatsViewModel> = StatsViewModel::class.java

    override fun getClickHandlers(): TimeLineClickHandlers {
        TODO("Not yet implemented")
    }

    override fun layout(): Int = R.layout.fragment_photo_time_line
}
