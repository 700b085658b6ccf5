/*
 * Shows a photo prompt with three ways out: the ready button sets mCustomTabsOpened and passes the
 * stored user UUID to Utility.displayAITool, the back arrow pops the navigation back stack, and
 * the do-it-later link clears the saved user image and goes to the loader screen. The flag links
 * the ready tap to the next onResume, so coming back to this fragment after the tap also moves on
 * to the loader screen.
 */
package com.pelredor.myoliftqt.ui.customCamera

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import com.quariria.ui.base.OnSpannableListener
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.Utils.Utility
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.databinding.FragmentTakePhotoBinding
import com.pelredor.myoliftqt.ui.utils.AppUtility

class TakePhotoFragment : Fragment() {

    lateinit var mBinding: FragmentTakePhotoBinding
    /**
     * This is set by the ready tap and consumed by onResume. While it is false, resuming leaves
     * the fragment on screen.
     */
    var mCustomTabsOpened: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTakePhotoBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.btnReady.setOnClickListener {
            context?.let {context->
                activity?.let {activity->
                    mCustomTabsOpened = true
                    // The flag is set before the UUID lookup. So even when getUserUUID yields null
                    // and no tool is shown, the next resume still navigates to the loader.
                    val mApiRepository = ApiRepository(activity)
                    mApiRepository.getUserUUID()?.let {
                        Utility.displayAITool(activity,it,1)
                    }
                }
            }
        }

        mBinding.ivBackArrow.setOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }

        // This turns the "^1" placeholder in tvDoItLater into black do_it_later text that is bound
        // to the listener below.
        AppUtility.setSpannable(
            mBinding.tvDoItLater,
            "^1",
            getString(R.string.do_it_later),
            true,
            Color.BLACK,
            object : OnSpannableListener {
                override fun onSpannableClick(event: Any?, data: Any?) {
                    context?.let {
                        val appSharedPreferences = AppSharedPreferences(it)
                        // This overwrites any saved USER_IMAGE with an empty value, so skipping
                        // the photo keeps no image stored from earlier.
                        appSharedPreferences.putStringValue(AppSharedPreferences.USER_IMAGE, "")
                    }
                    // tvDoItLater is used to find the nav controller because the span callback
                    // passes no clicked view.
                    Navigation.findNavController(mBinding.tvDoItLater)
                        .navigate(R.id.action_takePhotoFragment_to_loaderFragment)
                }
            })
    }

    override fun onResume() {
        // Fires on the first resume after returning from the tool. The flag is reset before
        // navigating.
        if (mCustomTabsOpened) {
            mCustomTabsOpened = false
            Navigation.findNavController(mBinding.tvDoItLater)
                .navigate(R.id.action_takePhotoFragment_to_loaderFragment)
        }
        super.onResume()
    }

}
