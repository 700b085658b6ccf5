/*
 * Home screen that takes the MainViewModel from the hosting activity and navigates to the name
 * screen when the view model's API status becomes MOVE_TO_FRAGMENT. A logout link signs out, wipes
 * preferences and restarts at RegisterActivity. A stored flag from ApiRepository chooses between a
 * static image and a YouTube player that cues the information video. onViewCreated must assign the
 * lateinit viewModel before setUpObservers runs, because the observer reads it directly.
 */
package com.pelredor.myoliftqt.ui.main.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.databinding.HomeFragmentBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.main.MainViewModel
import com.pelredor.myoliftqt.ui.register.GoogleLogin
import com.pelredor.myoliftqt.ui.register.RegisterActivity
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class HomeFragment : Fragment() {

    private lateinit var mBinding: HomeFragmentBinding

    private lateinit var viewModel: MainViewModel

    val TAG = HomeFragment::class.java.name

    companion object {
        fun newInstance() = HomeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding  =  HomeFragmentBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var activity = activity
        activity?.let {
            // The view model is scoped to the activity, so its apiStatus is shared with other
            // fragments hosted by that activity.
            viewModel = ViewModelProvider(it, AppViewModelFactory(it)).get(MainViewModel::class.java)
            mBinding.viewModel = viewModel
        }

        // Binding to the view lifecycle lets layout expressions on viewModel update while the view
        // exists and stop when it is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        initListener()
        setUpObservers()
    }

    private fun setUpObservers() {
        // Navigate once on MOVE_TO_FRAGMENT, then mark the status as consumed
        viewModel.apiStatus.observe(viewLifecycleOwner){
            if(it.equals(RetrofitBuilder.ApiStatus.MOVE_TO_FRAGMENT)){
                Navigation.findNavController(mBinding.btnSend).navigate(R.id.action_homeFragment_to_nameFragment)
                // The observer gets the latest value again whenever the view is recreated, for
                // example on returning from the name screen. Posting MOVED means it sees MOVED
                // then, not MOVE_TO_FRAGMENT, so it does not navigate a second time.
                viewModel.apiStatus.postValue(RetrofitBuilder.ApiStatus.MOVED)
            }
        }
    }

    private fun initListener() {
        // Preferences is null if the fragment has no context here, and then logout skips the
        // preference steps.
        var preferences = context?.let { AppSharedPreferences(it)}
        mBinding.tvLogout.setOnClickListener {
            GoogleLogin.signOut()
                ///clear all the share preference value

            preferences?.clearSharedPreference()
            // Clearing removes every key, so is_watched is written back as true after the wipe to
            // keep it across logouts.
            preferences?.putBooleanValue("is_watched",true)
            ProgressView.clearProgress()
            val i = Intent(activity, RegisterActivity::class.java)
            // These flags start RegisterActivity in a fresh task and drop the current one, so Back
            // cannot return to this screen.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(i)
            activity?.finish()
        }

        activity?.let {
            // A true flag means the welcome video has already been shown, so the image replaces
            // the player.
            val flag = ApiRepository(it).isWelcomeVideoDisplayed()
            if (flag) {
                mBinding.youTubePlayerView.visibility = View.GONE
                mBinding.ivHome.visibility = View.VISIBLE
            }
            else{
                mBinding.ivHome.visibility = View.GONE
                mBinding.youTubePlayerView.visibility = View.VISIBLE
                // The player view is registered as a lifecycle observer so it follows the fragment
                // view's lifecycle.
                viewLifecycleOwner.lifecycle.addObserver(mBinding.youTubePlayerView)
                getActivity()?.let { activity ->
                    val informationVideo = ApiRepository(activity).getInformationVideo()
                    // With no stored video id, the player stays visible but nothing is cued.
                    if (informationVideo != null) {
                        mBinding.youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                            override fun onReady(youTubePlayer: YouTubePlayer) {
                                // cueVideo loads the video at 0 seconds without starting playback.
                                youTubePlayer.cueVideo(informationVideo, 0f)
                            }
                            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                                AppUtility.debugLog(TAG, " on error " + error.name)

                            }

                            override fun onStateChange(
                                youTubePlayer: YouTubePlayer,
                                state: PlayerConstants.PlayerState
                            ) {
                                AppUtility.debugLog(TAG, " player state " + state.name)
                                super.onStateChange(youTubePlayer, state)


                            }
                        })
                    }
                }
            }
        }



    }
}
