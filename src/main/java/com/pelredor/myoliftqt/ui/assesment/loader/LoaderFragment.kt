/*
 * Runs a staged loading screen for the assessment and then leaves it for the version-check
 * activity or, on API failure, for the home screen. Two LiveData values from the activity-scoped
 * view model drive it: loaderStatus chooses which progress bar fills or which exit to take, and
 * apiStatus reports how far the background work has reached. Each stage moves on only when both
 * its 4-second bar animation and its matching apiStatus have arrived, whichever comes second.
 * Stage one leads to fetchMySessionOffline, stage two to saveDataAtLocal, and stage three to
 * loaderStatus 4.
 */
package com.pelredor.myoliftqt.ui.assesment.loader

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.databinding.FragmentLoaderBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.DialogAction
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseFragment
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener
import com.pelredor.myoliftqt.ui.session.ui.version.CheckVersionActivity
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView
import java.io.File

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Shows the assessment loading progress and then moves on to the next screen.
 */
class LoaderFragment : Fragment() {
    /**
     * Assigned in onCreateView, so it must not be read before that callback runs.
     */
    lateinit var mBinding : FragmentLoaderBinding
    private val TAG = FragmentLoaderBinding::class.java.name
    /**
     * Only assigned when the fragment has an activity in onViewCreated. initListener reads it
     * right after that.
     */
    lateinit var mainViewModel: LoaderViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mBinding =  FragmentLoaderBinding.inflate(inflater,container,false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Scoping the view model to the activity means any fragment using the same activity
            // and factory gets this instance.
            mainViewModel = ViewModelProvider(it, AppViewModelFactory(it)).get(LoaderViewModel::class.java)
            mBinding.viewModel = mainViewModel
            // Started before the observers are attached. Because LiveData replays its latest value
            // to a new observer, any status set in between is still delivered.
            mainViewModel.getAssessmentData()
        }
        // Lets the data-bound layout, which receives the view model above, follow LiveData changes
        // for the life of this view.
        mBinding.lifecycleOwner = viewLifecycleOwner
        context?.let { ctx ->
            AppSharedPreferences(ctx).getStringValue(AppSharedPreferences.USER_IMAGE,"")
                ?.let {
                    // The stored value is treated as a local file path and shown circle-cropped in
                    // the user image view.
                    val uri = Uri.fromFile(File(it))
                    Glide.with(ctx).load(uri).circleCrop().into(mBinding.ivUserImage)

                }

        }
        initListener()
    }

    private fun initListener() {
       // Stages 1 to 3 start one 4000 ms fill animation each. Stage 4 leaves the screen. The API
       // failure value shows an error and returns home.
       mainViewModel.loaderStatus.observe(viewLifecycleOwner, Observer {
         when(it) {
             1 -> {
                 //set 100 progress to first bar
                 displayFillProgress(mBinding.pbFocusArea)
                 return@Observer
             }
             2 -> {
                 displayFillProgress(mBinding.pbSkinConditions)
                 return@Observer
             }
             3 -> {
                 displayFillProgress(mBinding.pbTreatment)
                 return@Observer
             }
             4 -> {
                 callSession()
              return@Observer
             }
            // With an error model and a context, home is reached only after the user taps OK and 4
            // more seconds pass. The return then skips the fallback below. Otherwise home follows
            // after 4 seconds with no dialog.
            RetrofitBuilder.ApiStatus.API_FAILURE.value -> {
                mainViewModel.saveQuesErrorModel?.let {
                    context?.let {
                        AppUtility.displayAlertPopup(it,
                                R.string.app_name,
                                mainViewModel.saveQuesErrorModel!!.error_message,
                                false,
                                R.string.ok,
                                object : OnDialogActionListener {
                                    override fun onAction(event: Any, data: Any?) {
                                        if (event == DialogAction.POSITIVE) {
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                callHomeFragment()
                                            }, 4000)
                                        }
                                    }
                                })
                        return@Observer
                    }
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    callHomeFragment()
                }, 4000)

            }
         }
       })

        // Handles the case where the animation ended first. That end set loaderStatus to 5, 6 or 7
        // to mean waiting, and the matching apiStatus now finishes the stage.
        mainViewModel.apiStatus.observe(viewLifecycleOwner, Observer{
            AppUtility.debugLog(TAG," in api status loader value ${mainViewModel.loaderStatus.value} mainViewModel.apiStatus ${mainViewModel.apiStatus.value}")
          when(it){
              // Example: the bar fill ends while apiStatus is still 3, so loaderStatus becomes 5.
              // Later apiStatus turns 5, this check matches, the focus-area icon appears and
              // fetchMySessionOffline runs.
              5 -> {
                  //set image visible for First Progress bar
                  if(mainViewModel.loaderStatus.value == 5)
                  {
                      mBinding.ivFocusArea.visibility = View.VISIBLE
                      mainViewModel.fetchMySessionOffline()
                  }

              }
              6 -> {
                  if(mainViewModel.loaderStatus.value == 6)
                  {
                      mBinding.ivSkinConditions.visibility = View.VISIBLE
                      mainViewModel.saveDataAtLocal()
                  }

              }
              7 -> {
                  if(mainViewModel.loaderStatus.value == 7)
                  {
                      mBinding.ivTreatment.visibility = View.VISIBLE
                      // Stage 4 is picked up by the loaderStatus observer, which calls
                      // callSession.
                      mainViewModel.loaderStatus.value = 4
                  }
              }
          }
        })


    }

    /**
     * Waits 4000 ms so the last bar and icon stay visible before leaving.
     */
    private fun callSession() {
        Handler(Looper.getMainLooper()).postDelayed({
            ProgressView.clearProgress()
            mainViewModel.apiRepository.getPelredorDeviceVersion()
            // The fragment may have been detached during the delay. Without this check,
            // startActivity would be called on a fragment with no host.
            if (!isAdded) return@postDelayed
            val intent = Intent(context, CheckVersionActivity::class.java)
            // Together these flags clear the current task, so back does not return to this loader.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            activity?.finish()
         }, 4000)
    }

    /**
     * Animates the bar from its current progress to 100 over 4000 ms. Only the end callback
     * carries logic.
     */
    private fun displayFillProgress(progressBar: ProgressBar) {

        val animation: ObjectAnimator = ObjectAnimator.ofInt(progressBar, "progress", 100)
        animation.duration = 4000 // in milliseconds
        animation.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            // Handles the case where the animation may end first. If apiStatus already holds the
            // stage's done value (5, 6 or 7), the stage proceeds at once. Otherwise loaderStatus
            // is set to that value and the apiStatus observer finishes the stage later.
            override fun onAnimationEnd(animation: Animator) {
                AppUtility.debugLog(TAG," loader value ${mainViewModel.loaderStatus.value} mainViewModel.apiStatus ${mainViewModel.apiStatus.value}")
                when(mainViewModel.loaderStatus.value){
                    1->{
                        if(mainViewModel.apiStatus.value == 5){
                            mBinding.ivFocusArea.visibility = View.VISIBLE
                            mainViewModel.fetchMySessionOffline()
                        }else
                        mainViewModel.loaderStatus.value = 5
                    }
                    2->{
                        if(mainViewModel.apiStatus.value == 6){
                            mBinding.ivSkinConditions.visibility = View.VISIBLE
                            mainViewModel.saveDataAtLocal()
                        }else
                        mainViewModel.loaderStatus.value = 6
                    }
                    // Stage three ends differently: it sets loaderStatus to 4 instead of calling a
                    // view model step, and that triggers callSession.
                    3->{
                        if(mainViewModel.apiStatus.value == 7){
                            mBinding.ivTreatment.visibility = View.VISIBLE
                            mainViewModel.loaderStatus.value = 4
                        }else
                            mainViewModel.loaderStatus.value = 7
                    }

                    else ->{

                    }

                }

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        animation.start() // we start it immediately
    }




    /**
     * Requires the host activity to contain a NavHostFragment with id navMainFragment, because the
     * cast is unchecked.
     */
    fun callHomeFragment()
    {
        activity?.let {
            (it.supportFragmentManager
                .findFragmentById(R.id.navMainFragment) as NavHostFragment).navController
                .navigate(
                    R.id.action_loaderFragment_to_homeFragment
                )
        }
    }

}
