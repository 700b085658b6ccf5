/*
 * Shows the photo timeline as a dialog pinned to the bottom of the screen. onCreate sets the
 * dialog style first. onCreateView inflates the binding and calls getData, which takes the photo
 * list from arguments and gives it to the shared StatsViewModel. It also makes the close icon
 * dismiss the dialog. onStart then sizes, places and styles the window.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.stats.phototimeline

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.responses.profile.stats.StatsPhotoTimeline
import com.pelredor.myoliftqt.databinding.FragmentPhotoTimeLineBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsViewModel

class PhotoTimeLineDialogFragment : DialogFragment() {

    lateinit var mBinding: FragmentPhotoTimeLineBinding
    private lateinit var statsViewModel: StatsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPhotoTimeLineBinding.inflate(inflater)
        getData()
        return mBinding.root
    }

    private fun getData() {
        activity?.let {
            // The view model is scoped to the activity, so this dialog shares its list and adapter
            // with the activity's other screens that use StatsViewModel.
            statsViewModel =
                ViewModelProvider(it, AppViewModelFactory(it)).get(StatsViewModel::class.java)
            mBinding.viewModel = statsViewModel
        }
        // Makes LiveData in the layout's bindings update only while this fragment's view is alive.
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        if (arguments != null) {
            val photoListString = arguments?.getString("photo_list")
            val type = object : TypeToken<ArrayList<StatsPhotoTimeline?>?>() {}.type
            // The "photo_list" argument must hold a JSON array of StatsPhotoTimeline. If it is
            // missing or decodes to null, mList is null and the !! below throws.
            var mList =
                Gson().fromJson(photoListString, type) as MutableList<StatsPhotoTimeline>?
            statsViewModel.statsPhotoTimelineList.postValue(mList)
            statsViewModel.setPhotoAdapter(mList!!)
        }
        mBinding.ivClosePhotoTimeLine.setOnClickListener {
            this.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // These are the whole-screen metrics, not the app window's. For example, a 1080-pixel
        // width gives a dialog width of 1026.
        val height: Int = Resources.getSystem().displayMetrics.heightPixels
        val width: Int = Resources.getSystem().displayMetrics.widthPixels
        dialog!!.window?.setLayout((width * 0.95).toInt(), 1 * height)
        dialog!!.window?.setGravity(Gravity.BOTTOM)
        context?.let {
            val background: Drawable? = ContextCompat.getDrawable(it, R.drawable.rounded_top_corner)
            dialog!!.window?.setBackgroundDrawable(background)
        }

        dialog!!.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is built, or it has no effect.
        setStyle(STYLE_NO_TITLE, R.style.Custom_Dialog)
    }
}
