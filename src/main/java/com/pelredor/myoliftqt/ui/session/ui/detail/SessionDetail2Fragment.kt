/*
 * Runs a treatment session screen. It loads the session and its steps, shows each step's tutorial
 * in a YouTube view or an ExoPlayer view, connects to the BLE device and drives the device
 * treatment. The step-list observer builds the Treatment and starts the connection. Once
 * connected, the status read either sends that treatment or checks the seed of one already
 * running, and a successful set leads to startTreatment. Elapsed-time reports then update the
 * counters and move steps or finish. Step timing is shared through view-model fields:
 * currentTreatmentTime is the device elapsed time minus spentTime.
 */
package com.pelredor.myoliftqt.ui.session.ui.detail

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.extensions.compareToVersion
import com.pelredor.myoliftqt.Utils.designPreview
import com.pelredor.myoliftqt.Utils.latestFirmwareVersion
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.db.tbl.SegmentAction
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail
import com.pelredor.myoliftqt.data.model.Applicator
import com.pelredor.myoliftqt.data.model.HardwareApplicator
import com.pelredor.myoliftqt.data.model.Intensity
import com.pelredor.myoliftqt.data.model.Level
import com.pelredor.myoliftqt.data.model.Segment
import com.pelredor.myoliftqt.data.model.Treatment
import com.pelredor.myoliftqt.data.model.TreatmentParameters
import com.pelredor.myoliftqt.data.model.TreatmentType
import com.pelredor.myoliftqt.data.model.WaveformMode
import com.pelredor.myoliftqt.databinding.FragmentSessionDetail2Binding
import com.pelredor.myoliftqt.eventbus.FileDownloadEvent
import com.pelredor.myoliftqt.service.BleConnectionState
import com.pelredor.myoliftqt.service.CMD1code
import com.pelredor.myoliftqt.service.CMD1type
import com.pelredor.myoliftqt.service.getCMD1Response
import com.pelredor.myoliftqt.service.DeviceStatus
import com.pelredor.myoliftqt.ui.aesthetician.base.DialogAction
import com.pelredor.myoliftqt.ui.aesthetician.base.AppFreeMode
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseBLEServiceFragment
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseFragment
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession
import com.pelredor.myoliftqt.ui.session.ui.adapter.SessionStepsPagerAdapter
import com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoActivity
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.Beeper
import com.pelredor.myoliftqt.ui.utils.DOBUtils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import java.lang.reflect.Type
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen bound to SessionDetail2ViewModel and its binding. getClickHandlers builds a new object
 * with no fields on each call, so all handler state lives in the view model.
 */
class SessionDetail2Fragment:  BaseBLEServiceFragment<SessionDetail2ViewModel, FragmentSessionDetail2Binding,
        RunningVideoClickHandlers>() {

    /**
     * Exoplayer
     */
    private var playbackPosition = 0.toLong()
    /**
     * releasePlayer copies the player's position, item index and play flag into this field and its
     * two neighbours before releasing the player.
     */
    private var mediaItemIndex = 0
    private var playWhenReady = true
    private var exoPlayer : ExoPlayer? = null
    /**
     * Built once, so that initializePlayer adds and releasePlayer removes the very same listener
     * instance.
     */
    private val playbackStateListener: Player.Listener = playbackStateListener()
    /**
     * Popup shown while the device status reports battery charging; the status observer dismisses
     * it once charging ends.
     */
    var chargingPopup : AlertDialog? = null
    /**
     * Same object as viewModel, assigned first in onViewCreated. getBundleData and the observers
     * read it, so it must be set before they run.
     */
    private lateinit var detailViewModel: SessionDetail2ViewModel
    /**
     * Countdown for steps whose waveform is "NONE". getTreatmentValueNew replaces it for each such
     * step, and restart, finish and onDestroyView cancel it.
     */
    private var screenCountDownTimer : CountDownTimer? = null
    /**
     * Set by the revision observer. onTreatmentFinished and eligibleForTakeSession read it
     * directly, while the 1-second check in the elapsed observer first tests that it is
     * initialized.
     */
    private lateinit var deviceRevisionNumber : String
    /**
     * Assigned in onReady. Every other use checks isInitialized, because the YouTube view may not
     * be ready yet.
     */
    lateinit var myYoutubePlayer   : YouTubePlayer
    /**
     * Delay in milliseconds between startConnection or onResume and the connection attempt;
     * scanHandler holds that pending attempt.
     */
    private val SCAN_BLE_DELAY = 500L
    private val scanHandler = Handler(Looper.getMainLooper())
    /**
     * Delay before reconnecting after a disconnect or an invalid MAC address. rescanHandler holds
     * that pending attempt, and every new connection attempt clears it.
     */
    private val RESCAN_BLE_DELAY = 1000L
    private val rescanHandler = Handler(Looper.getMainLooper())
    /**
     * Set in onPause and cleared in onResume. A pending reconnect is dropped while it is true, and
     * onResume uses it to reload the tutorial only when coming back from a pause.
     */
    private var isActivityPaused = false
    private  val RESET_DISPLAY_DELAY = 500L
    /**
     * Its pending callbacks are cleared in onPause and when the device reports a running
     * treatment.
     */
    private val resetDisplayHandler = Handler(Looper.getMainLooper())
    private val READ_STATUS_DELAY = 500L
    /**
     * Delays the status and device-information read after a connection; onPause cancels it.
     */
    private val readStatusHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the single pending 500 ms retry of startTreatment. Each retry replaces the previous
     * one, and onDestroyView removes it.
     */
    private val startTreatmentHandler = Handler(Looper.getMainLooper())
    /**
     * Limits the charging popup to one at a time. It is cleared when a non-charging status
     * dismisses the popup, and whenever a start or resume gets past the applicator check.
     */
    private var isDialogCharging = false
    /**
     * Limits the other-treatment dialog to one at a time; both of its buttons clear it.
     */
    private var isDialogOpenOtherTreatmentRinning = false
    /**
     * For manual steps, the elapsed observer acts when exactly this many seconds of treatmentTime
     * remain.
     */
    private val PAUSE_TREATMENT_BEFORE_END_SECOND = 1L

    /**
     * Limits the quit-while-running dialog to one at a time. It is cleared by the dialog's cancel
     * button, by the pressClick reset and after a stop with pos 2.
     */
    private var isDisplayRunningDialog = false
    /**
     * Most recent applicator warning; checkConnectedApplicator replaces it on every mismatch. The
     * connection, timeout and turn-on paths dismiss it only after checking isInitialized.
     */
    lateinit var applicatorDialog : AlertDialog
    /**
     * Multiplier applied to step and treatment durations. At 1 they stay in seconds, the unit the
     * elapsed counter reports.
     */
    private val secondDuration = 1
    private val secondsInMin = 60

    /**
     * Length of the predefined device treatment: 120 × 60 = 7200 s in createTreatmentValue. The
     * same product is the end test in onTreatmentFinished.
     */
    private val totalTreatmentMinis = 120L



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailViewModel = viewModel
        // Both flags are reset before the arguments are read, so the spinner and the
        // start-on-opening state begin off for every new view.
        viewModel.showProgressSpinnerLD.postValue(false)
        viewModel.startTreatmentOnOpeningLD.postValue(false)
        getBundleData()
        initListeners()
        // onDestroyView releases the player and sets the field to null, so a recreated view builds
        // a fresh player here.
        if (Util.SDK_INT <= 23 || exoPlayer == null) {
            initializePlayer()
        }
    }

    /**
     * Takes one of two paths. Without a true "coming_from" flag, the view model loads the session
     * details itself, with a custom session's low intensity preselected. With the flag, the
     * session and its step list arrive as JSON in the arguments and are posted directly, starting
     * at step 1. Any exception is printed and swallowed, leaving whatever was posted before it.
     */
    private fun getBundleData() {
        arguments?.let { bundle->
            try {
                val sessionId =  bundle.getLong("session_id")
                detailViewModel.sessionId.value = sessionId
                // Gson returns null for a missing "session" string, so the sessionType read below
                // throws and the catch ends the method.
                val session = Gson().fromJson(bundle.getString("session"), Session::class.java)
                detailViewModel.comingSection = bundle.getInt("coming_section")
                if(!bundle.containsKey("coming_from") || bundle.getBoolean("coming_from") == false)  {
                    if(session.sessionType == CustomSession.SessionType.CUSTOM){
                        detailViewModel.selectedCustomIntensity.value = session.lowIntensity.toInt()
                    }
                    detailViewModel.getSessionDetailModel()
                }
                else {
                    viewModel.sessionDetail.value = session
                    AppUtility.debugLog(TAG, " session detail " + viewModel.sessionDetail.value)

                    val listType: Type = object : TypeToken<java.util.ArrayList<SessionDetail?>?>() {}.type
                    // The anonymous TypeToken carries the full generic type, so Gson builds
                    // SessionDetail objects for each array element.
                    val segmentList = Gson().fromJson<ArrayList<SessionDetail>>(bundle.getString("segment_list"), listType)
                    viewModel.totalSteps.postValue(segmentList.size)
                    viewModel.currentStep.postValue(1)
                    viewModel.stepList.postValue(segmentList)
                    // The first step's waveform drives the initial state. An empty list throws
                    // here after the three posts above, and an unknown name makes Waveform.valueOf
                    // throw.
                    val waveform = segmentList[0].waveForm
                    if(session.sessionType == CustomSession.SessionType.PREDEFINE) {
                        // Only predefined sessions hide the timer, and only when their first step
                        // has no waveform.
                        viewModel.isHideTimer.postValue(waveform == "NONE")
                    }
                    viewModel.waveForm.postValue(CustomSession.Waveform.valueOf(waveform))

                }


            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }
    /**
     * Wires the views and the step observers; the BLE observers are set up separately in
     * setupBLEServiceObservers.
     */
    private fun initListeners() {
        // The YouTube view follows the view lifecycle, and its listener stores the player once it
        // is ready.
        binding.youTubePlayerViewSession.apply {
            viewLifecycleOwner.lifecycle.addObserver(this)
            addYouTubePlayerListener(youtubeAbstractListener)
        }


        binding.tvSteps.setOnClickListener {
        }
        binding.ivInfo?.setOnClickListener {
            binding.tvDescription?.visibility = View.VISIBLE
            binding.ivInfo?.setImageResource(R.drawable.ic_close)

        }

        // Runs on every new step list. Before a treatment has started, it rebuilds the Treatment
        // from the list and turns the spinner on. It then records the restart step, rebuilds the
        // pager and calls initializeConnection, so a later change to the list connects again.
        detailViewModel.stepList.apply {
            observe(viewLifecycleOwner) { itList->
                if(!viewModel.isTreatmentStarted) {
                    createTreatmentValue()
                    AppUtility.debugLog(TAG, " showProgressSpinnerLD 9")
                    viewModel.showProgressSpinnerLD.postValue(true)
                }

                // restartStep is the 1-based index of the first step with a waveform. For ["NONE",
                // "LIFT", "STRETCH"], indexOfFirst gives 1 and restartStep is 2; with no such step
                // it gives -1 and restartStep is 0.
                val of = itList.indexOfFirst {
                     it.waveForm != "NONE"
                }
                viewModel.restartStep = of+1
                AppUtility.debugLog(TAG," restart step "+viewModel.restartStep)

                context?.let {
                    // The list is cast to ArrayList for the adapter. The adapter's callback sends
                    // a step's URL to setYoutubeVideo(String) and ignores the Int.
                    binding.vpSteps.adapter = SessionStepsPagerAdapter(it, itList as ArrayList<SessionDetail>) { url, _ ->
                        setYoutubeVideo(url)
                    }
                }

                initializeConnection()
            }
        }
        // Returning true reports every pager touch as handled; the lookup only logs whether the
        // current step's tutorial is an mp4.
        binding.vpSteps.setOnTouchListener { v, event ->
            detailViewModel.stepList.value?.get(binding.vpSteps.currentItem)?.let {
                if(it.tutorialFile.contains(".mp4")) {
                    AppUtility.debugLog(TAG," vp touch video called ")
                }
                else {
                    AppUtility.debugLog(TAG," else vp touch video called ")

                }
            }

            true
        }

        // currentStep is 1-based; the pager index and the tutorial index are one less. Every step
        // except the last shows next, and previous is hidden only on step 1. A null total counts
        // as not last. With 3 steps, step 3 hides next, shows previous and sets islastTreatment.
        detailViewModel.currentStep.apply {
            observe(viewLifecycleOwner) { current ->
                if(current!=null) {
                    viewModel.lastTreatmentFinished.postValue(false)
                    binding.vpSteps.currentItem=current-1
                    val total = detailViewModel.totalSteps.value
                    if(total == null || current != total) {
                        viewModel.islastTreatment.postValue(false)
                        viewModel.isPreviousVisible.postValue(current != 1)
                        viewModel.isNextVisible.postValue(true)
                        binding.ivPlay.visibility = View.VISIBLE


                    } else {
                        //hide next button
                        current.let {
                            if(it == 1){
                                viewModel.isPreviousVisible.postValue(false)
                            } else {
                                viewModel.isPreviousVisible.postValue(true)
                            }
                        }
                        viewModel.islastTreatment.postValue(true)
                        binding.ivNext.visibility = View.GONE
                        viewModel.isNextVisible.postValue(false)

                    }
                    // Loads the tutorial for the new step, using the 0-based index.
                    setYoutubeVideo(current - 1)
                }

            }
        }

        // Closing goes through onBackPress, so a running or paused treatment asks for confirmation
        // first.
        binding.ivClose.setOnClickListener {
                onBackPress()

        }

        binding.ivPlay.setOnClickListener {

            if(viewModel.isTreatmentSetLD.value!= null) {
               viewModel.isTreatmentSetLD.value == true

            }

        }
        binding.ivRestart.setOnClickListener {
            //restart treatment
            clickHandlers.onRestartSession(it)
        }
        binding.ivPause.setOnClickListener {
            // Pause treatment
            setPauseTreatment()
        }
        binding.ivResume.setOnClickListener {
            // Resume treatment
            setResumeTreatment()
        }
        binding.ivPauseCustom.setOnClickListener {
            // Pause treatment
            setPauseTreatment()
        }
        binding.ivResumeCustom.setOnClickListener {
            // Resume treatment
            setResumeTreatment()
        }
        // While the device is running or paused, finishing first stops the device with mode 3, and
        // onClickFinishTreatment finishes once the stop succeeds. Otherwise it finishes directly.
        // A null device status counts as not paused.
        binding.btnFinish.setOnClickListener {

            if(viewModel.isRunningState.value == true ||
                viewModel.bleDeviceStatusLD.value?.let { it1 ->
                    DeviceStatus(
                        it1
                    ).isPauseState
                } == true ){
                stopTreatment(3)
            } else {
                clickHandlers.onFinishClick(it)
            }

        }

        // A connection timeout during finishing closes any applicator or turn-on dialog and leaves
        // the screen.
        viewModel.connectionTimeOutOnFinishCalled.apply {
            observe(viewLifecycleOwner) {
                if(it!= null)
                    if(it) {
                        if(::applicatorDialog.isInitialized && applicatorDialog.isShowing())
                            applicatorDialog.dismiss()
                        if(turnOnDeviceDialog?.isShowing == true)
                            turnOnDeviceDialog?.dismiss()
                        finishFragment()

                    }

            }
        }
        // Closing the YouTube frame also pauses the player and rewinds it to 0, so reopening it
        // starts from the beginning.
        binding.ivCloseYt?.setOnClickListener {
            if(binding.frameYt?.visibility == View.VISIBLE) {
                if(::myYoutubePlayer.isInitialized) {
                    myYoutubePlayer.pause()
                    myYoutubePlayer.seekTo(0f)
                }


                binding.frameYt?.visibility = View.GONE
            }
        }



    }



    /**
     * Logs each playback state. On READY it starts playback and sets repeat-one, so a local
     * tutorial loops.
     */
    private fun playbackStateListener() = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            val stateString: String = when (playbackState) {
                ExoPlayer.STATE_IDLE -> "ExoPlayer.STATE_IDLE      -"
                ExoPlayer.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING -"
                ExoPlayer.STATE_READY -> {
                    exoPlayer?.play()
                    exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
                    "ExoPlayer.STATE_READY     -"
                }
                ExoPlayer.STATE_ENDED -> "ExoPlayer.STATE_ENDED     -"
                else -> "UNKNOWN_STATE             -"
            }
            Log.d(TAG, "changed state to $stateString")
        }
    }

    /**
     * Builds the player only when a context exists; otherwise exoPlayer stays null and later calls
     * skip it through ?. The player is prepared with no media yet, and setVideo supplies an item
     * for each step. The previous, next, rewind and fast-forward buttons and the multi-window time
     * bar are hidden.
     */
    private fun initializePlayer() {
        AppUtility.debugLog(TAG, "initializePlayer called ")
        exoPlayer = context?.let {
            ExoPlayer.Builder(it)
                .build()
                .also {
                    binding.playerVideoView?.player = it
                }
        }
        exoPlayer?.playWhenReady = true
        binding.playerVideoView?.setShowPreviousButton(false)
        binding.playerVideoView?.setShowNextButton(false)
        binding.playerVideoView?.setShowRewindButton(false)
        binding.playerVideoView?.setShowFastForwardButton(false)
        binding.playerVideoView?.setShowMultiWindowTimeBar(false)
        exoPlayer?.addListener(playbackStateListener)
        exoPlayer?.prepare()

    }

    /**
     * Stores the position, item index and play flag, detaches the listener and releases the
     * player; the caller then sets exoPlayer to null.
     */
    private fun releasePlayer() {
        AppUtility.debugLog(TAG, " releasePlayer called")
        exoPlayer?.let { it ->
            playbackPosition = it.currentPosition
            mediaItemIndex = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.removeListener(playbackStateListener)
            it.release()
        }

    }
    /**
     * Shows the tutorial of the step at 0-based pos. A YouTube URL pauses a ready ExoPlayer, shows
     * the YouTube frame without its close button and cues the video 1 s later. Any other file
     * pauses the YouTube player, hides both frames and lets setVideo decide whether to show the
     * local player.
     */
    private fun setYoutubeVideo(pos: Int) {

        detailViewModel.stepList.value?.get(pos)?.let {
            val tutorialFile = it.tutorialFile
            val tutorialFilePath=it.tutorialFilePath
            if (tutorialFile.contains("youtube")) {
                if (exoPlayer != null) {
                    if (exoPlayer?.playbackState == Player.STATE_READY) {
                        exoPlayer?.pause()
                    }
                }
                binding.frameYt?.visibility = View.VISIBLE
                binding.frameVideo?.visibility = View.GONE
                binding.ivCloseYt?.visibility = View.GONE

                // The cue runs 1 s later, and only if onReady has already set myYoutubePlayer; a
                // URL without "?v=" cues nothing.
                Handler(Looper.getMainLooper()).postDelayed({
                    var myId: String? = null

                    // The ID is everything after the first "=" up to any "&". "watch?v=abc" gives
                    // "abc", and later "&" parameters are dropped.
                    if (tutorialFile.contains("?v=")) {
                        myId = tutorialFile.subSequence(
                            tutorialFile.indexOf("=") + 1,
                            tutorialFile.length
                        ).toString().substringBefore("&")
                    }



                    myId?.let { id ->
                        if (::myYoutubePlayer.isInitialized) {
                            myYoutubePlayer.cueVideo(id, 0f)
                        }


                    }
                }, 1000)
            } else {
                if (::myYoutubePlayer.isInitialized) {
                    myYoutubePlayer.pause()
                }

                // Both frames are hidden first; setVideo shows the video frame again only for an
                // mp4.
                binding.frameVideo?.visibility = View.GONE

                binding.frameYt?.visibility = View.GONE
                setVideo(tutorialFile, tutorialFilePath)
            }
        }
    }

    /**
     * An mp4 URL shows the video frame and gives the player a media item. Any other URL pauses a
     * ready player and hides both frames.
     */
    private fun setVideo(videoUrl: String, tutorialFilePath: String) {
        AppUtility.debugLog(TAG, " set vide url "+videoUrl)
        if(videoUrl.contains(".mp4")) {


            binding.frameYt?.visibility = View.GONE
            binding.frameVideo?.visibility = View.VISIBLE
            // A non-empty tutorialFilePath is played in preference to the URL; an empty one falls
            // back to the URL.
            val mediaItem = MediaItem.fromUri(if (tutorialFilePath.isNotEmpty()) tutorialFilePath else videoUrl)
            exoPlayer?.setMediaItem(mediaItem)
        } else {
            if (exoPlayer != null) {
                if(exoPlayer?.playbackState ==Player.STATE_READY) {
                    exoPlayer?.pause()
                }
            }
            binding.frameYt?.visibility = View.GONE
            binding.frameVideo?.visibility = View.GONE
        }
    }

    /**
     * Called from the pager adapter with a step's URL. Unlike the index version, it shows the
     * close button and leaves ExoPlayer alone; the ID rule and the 1 s delayed cue are the same. A
     * non-YouTube URL only pauses the YouTube player and hides its frame.
     */
    internal fun setYoutubeVideo(it: String) {
        if (it.contains("youtube")) {
            binding.frameYt?.visibility = View.VISIBLE
            binding.ivCloseYt?.visibility = View.VISIBLE

            Handler(Looper.getMainLooper()).postDelayed({
                var myId: String? = null

                if (it.contains("?v=")) {
                    myId = it.subSequence(it.indexOf("=") + 1, it.length).toString().substringBefore("&")
                }


                myId?.let { id ->
                    if (::myYoutubePlayer.isInitialized) {

                        myYoutubePlayer.cueVideo(id, 0f)
                    }


                }
            }, 1000)
        } else {
            if (::myYoutubePlayer.isInitialized) {
                myYoutubePlayer.pause()
            }
            binding.frameYt?.visibility = View.GONE
        }
    }
    /**
     * Stores the player once it is ready and loads step 0's tutorial, whatever the current step
     * is.
     */
    private val youtubeAbstractListener = object : AbstractYouTubePlayerListener() {
        override fun onReady(youTubePlayer: YouTubePlayer) {
            //setup youtube player view
            AppUtility.debugLog(TAG," on ready ")
            myYoutubePlayer = youTubePlayer
            setYoutubeVideo(0)
        }

        // ENDED seeks to 0 and plays again, so YouTube tutorials loop. VIDEO_CUED plays, so every
        // cueVideo call starts playback.
        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
            if (state == PlayerConstants.PlayerState.ENDED) {
                myYoutubePlayer.seekTo(0f)
                myYoutubePlayer.play()
            } else {
                if(state == PlayerConstants.PlayerState.VIDEO_CUED) {
                    myYoutubePlayer.play()
                }
            }
        }

        override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
            super.onError(youTubePlayer, error)
            AppUtility.debugLog(TAG," on error "+error.name)
        }
    }

    /**
     * Does nothing when isProbablyRunningOnEmulator returns true. Otherwise it creates a new
     * full-screen dialog for turnOnDeviceDialog and binds the BLE service. With designPreview set,
     * it only marks the device connected.
     */
    private fun initializeConnection() {
        if (!isProbablyRunningOnEmulator()) {
            context?.let {
                turnOnDeviceDialog = Dialog(it, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            }
            if (!designPreview) {
                bindService()
            } else {
                detailViewModel.isDeviceConnectedLD.postValue(true)
            }
        }
    }


    /**
     * Ignored while the spinner is up during a started treatment. With the device running or
     * paused, it sets pressClick to 2, whose observer asks before stopping; otherwise it leaves at
     * once.
     */
    fun onBackPress() {
        AppUtility.debugLog(TAG," onBackPress called")
        if (viewModel.isTreatmentStarted && viewModel.showProgressSpinnerLD.value == true){
            return
        }
        if(viewModel.isRunningState.value == true ||
            viewModel.bleDeviceStatusLD.value?.let { it1 ->
                DeviceStatus(
                    it1
                ).isPauseState
            } == true ){
            viewModel.pressClick.value = 2
        } else {
            finishFragment()
        }
    }

    override fun getClickHandlers(): RunningVideoClickHandlers
        = object : RunningVideoClickHandlers {

            override fun onStartClick(view: View) {
            }

            // Restarts the whole session. performNextStep, blinking, segment duration and action
            // are cleared, and the countdown is stopped. The current step's time is folded into
            // spentTime and then into totalSpentTime: spentTime 30, currentTreatmentTime 40 and
            // totalSpentTime 100 become 0, 0 and 170. Custom sessions start again straight away;
            // predefined sessions go back to the first waveform step.
            override fun onRestartSession(view: View) {
                viewModel.performNextStep.postValue(RunningStatus.NONE)
                viewModel.blinkButton.postValue(null)
                viewModel.performNextStep.postValue(RunningStatus.NONE)
                viewModel.segmentDuration = 0
                viewModel.segmentAction.postValue(null)
                screenCountDownTimer?.cancel()

                if (viewModel.sessionDetail.value?.sessionType == CustomSession.SessionType.CUSTOM) {
                    viewModel.spentTime= viewModel.spentTime+ viewModel.currentTreatmentTime
                    viewModel.currentTreatmentTime = 0
                    viewModel.totalSpentTime = viewModel.totalSpentTime + viewModel.spentTime
                    viewModel.spentTime=0
                    startTreatment(1)


                } else {
                    viewModel.spentTime= viewModel.spentTime+ viewModel.currentTreatmentTime
                    viewModel.currentTreatmentTime = 0
                    viewModel.totalSpentTime = viewModel.totalSpentTime + viewModel.spentTime
                    viewModel.spentTime=0
                    // restartStep is the first step with a waveform, or 0 when no step has one,
                    // which restarts at step 1. getTreatmentValueNew takes it 0-based.
                    val firstStep = viewModel.restartStep.coerceAtLeast(1)
                    // Setting currentStep also triggers the step observer, which moves the pager
                    // and loads the tutorial.
                    viewModel.currentStep.value = firstStep
                    getTreatmentValueNew(firstStep - 1)
                    // isTreatmentStartCalled is true between a start request and the device's
                    // confirmation, so this check avoids a second start.
                    if (!viewModel.isTreatmentStartCalled) {
                        startTreatment(2)
                    }

                }
            }

            // Restarts only the current step's counter: the step stays the same, its elapsed time
            // is folded into spentTime, and the device treatment is resumed.
            override fun onRestartStep(view: View) {
                // currentTreatmentTime is computed as device elapsed time minus spentTime. With
                // elapsed 300 and spentTime 200 it is 100. After this fold spentTime is 300, so
                // the next report of 301 gives 1.
                viewModel.spentTime= viewModel.spentTime+ viewModel.currentTreatmentTime
                viewModel.currentTreatmentTime = 0
                viewModel.blinkButton.postValue(false)
                setResumeTreatment()
            }

            // Closes the session. Time is folded into totalSpentTime, and step state and the
            // countdown are cleared. Observers in allLiveData are detached and subscriptions
            // cleared before the treatment is saved with status Saved, and then Beeper plays with
            // 100.
            override fun onFinishClick(view: View) {
                viewModel.spentTime= viewModel.spentTime+ viewModel.currentTreatmentTime
                viewModel.totalSpentTime = viewModel.totalSpentTime + viewModel.spentTime
                viewModel.spentTime=0
                viewModel.currentTreatmentTime = 0
                viewModel.blinkButton.postValue(null)
                viewModel.performNextStep.postValue(RunningStatus.NONE)
                // spentTime was set to 0 a few lines above, so segmentDuration becomes 0 here.
                viewModel.segmentDuration=viewModel.spentTime
                viewModel.segmentAction.postValue(null)
                screenCountDownTimer?.cancel()
                allLiveData.forEach { it.removeObservers(viewLifecycleOwner) }
                viewModel.clearAllSubscriptions()
                viewModel.saveTreatment(RetrofitBuilder.SessionStatus.Saved)
                context?.let { ctx ->
                    Beeper(ctx).play(100)
                }

            }
        }



    /**
     * Cancels pending reconnects, marks the device disconnected and tries to connect 500 ms later
     * unless the Bluetooth alert is open.
     */
    override fun startConnection() {
        super.startConnection()
        rescanHandler.removeCallbacksAndMessages(null)
        viewModel.isDeviceConnectedLD.postValue(false)
        // Launch scan after a short delay
        scanHandler.postDelayed({
            if (isBtAlertDialogOpen().not()) {
                connectToDevice()
            }
        }, SCAN_BLE_DELAY)
    }
    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop limits FileDownloadEvent delivery to the
        // started state.
        EventBus.getDefault().register(this)

    }



    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Acts only after onPause: a ready ExoPlayer resumes, otherwise the current step's tutorial is
     * loaded again. The flag is cleared before super.onResume. A connection attempt follows 500 ms
     * later unless the alert is open or the device is already connected.
     */
    override fun onResume() {
        if(isActivityPaused) {
            AppUtility.debugLog(TAG, " play back state ${exoPlayer?.playbackState}")
            if (exoPlayer?.playbackState == Player.STATE_READY)
                exoPlayer?.play()
            else {
                viewModel.currentStep.value?.let { step ->
                    setYoutubeVideo(step.minus(1))
                }
            }
        }
        isActivityPaused = false
        super.onResume()

        // Launch scan
        rescanHandler.removeCallbacksAndMessages(null)
        scanHandler.postDelayed({
            if (isBtAlertDialogOpen().not() && viewModel.isDeviceConnectedLD.value != true) {
                connectToDevice()
            }
        }, SCAN_BLE_DELAY)

    }
    /**
     * Lays the window out edge to edge and hides the system bars through the player view's insets
     * controller; a swipe shows them briefly. Nothing happens without an activity, and the bars
     * stay visible without a player view.
     */
    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        activity?.let { act->
            val window = act.window
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val windowInsetsController = binding.playerVideoView?.let { it1 ->
                WindowInsetsControllerCompat(window, it1)
            }
            windowInsetsController?.hide(WindowInsetsCompat.Type.systemBars())
            windowInsetsController?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

    }
    /**
     * Clears both pending connection tasks so that only this attempt runs, then leaves permissions
     * and connecting to the base class.
     */
    private fun connectToDevice() {
        scanHandler.removeCallbacksAndMessages(null)
        rescanHandler.removeCallbacksAndMessages(null)
        checkPermissionsAndConnectDevice()
    }

    /**
     * Pauses a ready local video and cancels all four delayed tasks, so no scan, reconnect, status
     * read or display reset fires while paused.
     */
    override fun onPause() {
        isActivityPaused = true
        if(exoPlayer?.playbackState ==Player.STATE_READY)
            exoPlayer?.pause()
        super.onPause()

        scanHandler.removeCallbacksAndMessages(null)
        rescanHandler.removeCallbacksAndMessages(null)
        resetDisplayHandler.removeCallbacksAndMessages(null)
        readStatusHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Stops the countdown and start retries, and closes the turn-on dialog if it is showing. It
     * then releases the player and sets it to null, so the next view builds a new one.
     */
    override fun onDestroyView() {
        AppUtility.debugLog(TAG," onDestroyView called")
        screenCountDownTimer?.cancel()
        startTreatmentHandler.removeCallbacksAndMessages(null)
        if (::turnOnDeviceDialog.isInitialized && turnOnDeviceDialog.isShowing) turnOnDeviceDialog.dismiss()
        if (exoPlayer != null) {
            releasePlayer()
            exoPlayer = null
        }
        super.onDestroyView()

    }

    /**
     * Detaches observers through viewLifecycleOwnerLiveData, which is null once the view is gone.
     * It then clears the view model's subscriptions and pops the session navigation stack.
     */
    private fun finishFragment() {
        allLiveData.forEach {
            viewLifecycleOwnerLiveData.value?.let { owner -> it.removeObservers(owner) }
        }
        viewModel.clearAllSubscriptions()
        activity?.let {
            val navHostFragment =  it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_session) as NavHostFragment
            navHostFragment.navController.popBackStack()
        }

    }
    /**
     * Reacts to the connection state, device reports and reads, and API results; several observers
     * post back into the view model.
     */
    override fun setupBLEServiceObservers() {
        super.setupBLEServiceObservers()
        // Both connected states record the MAC address, cancel pending scans, mark the device
        // connected and close the turn-on and applicator dialogs. After 500 ms, only
        // STATE_CONNECTED reads the status and device information and reloads the current step. A
        // further 3 s later, the session type decides whether to start or to restart a countdown.
        // The delayed lambdas use the state value captured when it arrived.
        observe(viewModel.bleDeviceConnectionStateLD) {
            when (it) {
                null -> Unit
                BleConnectionState.STATE_CONNECTED,BleConnectionState.DEVICE_CONNECTED -> {
                    viewModel.apiRepository.setDeviceMacAddress(viewModel.deviceMacAddress)

                    // clear all pending scan/connection tasks
                    scanHandler.removeCallbacksAndMessages(null)
                    rescanHandler.removeCallbacksAndMessages(null)

                    viewModel.isDeviceConnectedLD.value = true

                    if(turnOnDeviceDialog?.isShowing == true)
                        turnOnDeviceDialog?.dismiss()

                    if(::applicatorDialog.isInitialized && applicatorDialog.isShowing()) {
                        applicatorDialog.dismiss()
                    }

                    // Folds the step's time into spentTime, so after a reconnect the next elapsed
                    // value E gives currentTreatmentTime as E minus the last value reported before
                    // the reconnect.
                    if(viewModel.isTreatmentStarted) {
                        viewModel.spentTime= viewModel.spentTime+ viewModel.currentTreatmentTime
                        viewModel.currentTreatmentTime = 0
                    }
                    readStatusHandler.postDelayed({
                        if(it == BleConnectionState.STATE_CONNECTED) {
                            viewModel.readBleDeviceStatus()

                            viewModel.getDeviceInformation()
                            viewModel.currentStep.value?.let { current ->
                                 getTreatmentValueNew(current-1)
                            }
                        }

                        AppUtility.debugLog(TAG," isTreatmentStartCalled "+viewModel.isTreatmentStartCalled)

                        // Custom sessions start here only when no start is pending and the state
                        // is STATE_CONNECTED. Predefined sessions with a waveform treatment
                        // running only log. Otherwise an existing countdown restarts from its full
                        // length and the spinner is cleared.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if(viewModel.sessionDetail.value?.sessionType == CustomSession.SessionType.CUSTOM) {
                                if(!viewModel.isTreatmentStartCalled) {
                                    if (it == BleConnectionState.STATE_CONNECTED) {
                                        startTreatment(3)
                                    }
                                }
                            } else {
                                if(viewModel.sessionDetail.value?.sessionType == CustomSession.SessionType.PREDEFINE) {
                                    if (viewModel.isTreatmentStarted && viewModel.isWaveFormNONE.value == false) {
                                        AppUtility.debugLog(TAG, " Device status " + viewModel.bleDeviceStatusLD)
                                    }
                                    else {
                                        if (screenCountDownTimer != null) {
                                            screenCountDownTimer?.cancel()
                                            screenCountDownTimer?.start()
                                            viewModel.showProgressSpinnerLD.postValue(false)
                                        }
                                    }
                                }

                            }

                            AppUtility.debugLog(TAG," state "+it)
                        }, 3000)

                    }, READ_STATUS_DELAY)
                }
                // Clears the device status and schedules one reconnect 1 s later. The reconnect is
                // dropped if by then the fragment is paused or not at least STARTED.
                BleConnectionState.STATE_DISCONNECTED -> {
                    viewModel.isDeviceConnectedLD.value = false
                    viewModel.bleDeviceStatusLD.postValue(null)
                    // Disconnected from device, launch rescan after a delay
                    rescanHandler.removeCallbacksAndMessages(null)
                    rescanHandler.postDelayed({
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !isActivityPaused) {
                            connectToDevice()
                        }
                    }, RESCAN_BLE_DELAY)
                }
                // Shows the state's description and schedules the same single reconnect as a
                // disconnect does.
                BleConnectionState.MAC_ADDRESS_NOT_VALID -> {
                    activity?.let { act->
                        AppUtility.showSnackBar(it.description,act)
                    }
                    viewModel.isDeviceConnectedLD.value = false
                    // launch rescan after a delay
                    rescanHandler.removeCallbacksAndMessages(null)
                    rescanHandler.postDelayed({
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !isActivityPaused) {
                            connectToDevice()
                        }
                    }, RESCAN_BLE_DELAY)
                }
                // Asks the user to turn the device on.
                BleConnectionState.DEVICES_NOT_FOUND -> {
                    openTurnOnDeviceDialog()
                }
                else -> Unit
            }
        }
        observe(viewModel.isLeadWiresAttachedLD) {
            if (it != null) {

            }
        }

        // Handles each elapsed-time report, in seconds. A time below spentTime means the device
        // counter started over, so spentTime resets to 0. The display adds totalSpentTime: with
        // totalSpentTime 100, spentTime 200 and time 260, currentTreatmentTime is 60 and the clock
        // shows formatElapsedTime(360), "06:00". A failed applicator check stops further reports.
        observe(viewModel.bleDeviceNotifyElapsedTT_LD) {
            if (it != null) {
                val time = it.toLong()
                if (!checkConnectedApplicator())
                    viewModel.stopBleDeviceElapsedTTNotification()
                if(time - viewModel.spentTime< 0) {
                    viewModel.spentTime = 0
                }
                viewModel.currentTreatmentTime = time- viewModel.spentTime
                viewModel.coundownDisplayLD.value = DateUtils.formatElapsedTime(viewModel.totalSpentTime + time)
                viewModel.counDownProgressLD.value = (time).toInt() + (viewModel.totalSpentTime).toInt()
                // Manual steps use exact second matches, so each action fires only if that second
                // is reported. blinkButton is set when the step reaches segmentDuration, a choice
                // popup opens 10 s before treatmentTime, and the stored choice is applied 1 s
                // before it.
                if (viewModel.segmentAction.value != null && viewModel.segmentAction.value == SegmentAction.NEXT_MANUAL) {
                    if (viewModel.currentTreatmentTime == viewModel.segmentDuration) {
                        viewModel.blinkButton.postValue(true)
                    }
                    if((viewModel.treatmentTime - viewModel.currentTreatmentTime) == 10L) {
                        if(isDisplayAlertDialog()){
                            displayAlertDialog.dismiss()
                        }
                        // On the last step the choice is to finish or restart the session, which
                        // onTreatmentFinished reads later; on other steps it is next or restart
                        // the step.
                        val current = viewModel.currentStep.value
                        if(current == detailViewModel.totalSteps.value) {
                            AppUtility.debugLog(TAG, " next manual popup called")
                            val message = getString(R.string.manual_treatment_alert)
                            displayAlertPopup(
                                    R.string.warning,message, R.string.finish,R.string.restart,object : OnDialogActionListener {
                                override fun onAction(action: Any, data: Any?) {
                                    if (action == DialogAction.POSITIVE) {
                                        viewModel.performNextStep.value = RunningStatus.FINISH_TREATMENT
                                    } else if (action == DialogAction.NEGATIVE) {
                                        viewModel.performNextStep.value = RunningStatus.RESTART_TREATMENT
                                    }
                                }
                            })

                        }
                        else {
                            val message = getString(R.string.manual_treatment_next_alert)
                            displayAlertPopup(
                                    R.string.warning,message, R.string.move_next,R.string.restart,object : OnDialogActionListener {
                                override fun onAction(action: Any, data: Any?) {
                                    if (action == DialogAction.POSITIVE) {
                                        viewModel.performNextStep.value = RunningStatus.NEXT_STEP
                                    } else if (action == DialogAction.NEGATIVE) {
                                        viewModel.performNextStep.value = RunningStatus.RESTART_STEP
                                    }
                                }
                            })

                        }
                    }
                    else {
                        // On the last step the device is stopped without finishing. On other
                        // steps, NEXT_STEP moves on, RESTART_STEP restarts the step, and no answer
                        // leaves the step running.
                        if(PAUSE_TREATMENT_BEFORE_END_SECOND == (viewModel.treatmentTime - viewModel.currentTreatmentTime) && ::deviceRevisionNumber.isInitialized) {
                            val current = viewModel.currentStep.value
                            if(current == detailViewModel.totalSteps.value) {
                                stopTreatment()
                            }
                           else {
                                when(viewModel.performNextStep.value) {
                                    RunningStatus.NEXT_STEP -> {
                                        viewModel.moveNext()
                                    }
                                    RunningStatus.RESTART_STEP -> {
                                        clickHandlers.onRestartStep(binding.btnFinish)

                                    }
                                    else -> {

                                    }
                                }

                            }
                        }
                    }



                } else {
                    // Automatic steps: custom sessions check only the end of the whole treatment,
                    // and predefined sessions the end of the step.
                    if (viewModel.sessionDetail.value?.sessionType == CustomSession.SessionType.CUSTOM) {
                        //stop treatment when time is completed
                        checkCustomFinish()
                    } else {
                        checkNextMove()
                    }
                }

            }
        }
        // For custom sessions the reported mode sets the waveform: 1 is LIFT, 0 is STRETCH, and
        // anything else, null included, is NONE. A non-null mode also sets the mode name and, when
        // known, the waveform mode.
        observe(viewModel.activeModeLD) {
            if(viewModel.sessionDetail.value?.sessionType == CustomSession.SessionType.CUSTOM) {
                viewModel.waveForm.value =
                    if(it==1) CustomSession.Waveform.LIFT else if(it==0) CustomSession.Waveform.STRETCH else CustomSession.Waveform.NONE
            }
            it?.let {
                viewModel.modeNameLD.value =
                    getString(WaveformMode.getStringResource(it))
                AppUtility.debugLog(TAG," mode "+viewModel.modeNameLD.value)
                WaveformMode.getWaveformModeForValue(it)?.let {
                    viewModel.waveformeModeLD.value = it
                }

            }
        }
        // While startTreatmentOnOpeningLD is true, as onTreatmentIsSet leaves it, an idle report
        // only clears that flag; otherwise idle means the treatment finished. A non-idle report
        // goes to onTreatmentStarted.
        observe(viewModel.isIdleState) { isIdle->
            isIdle?.let { idle->

                if(idle) {

                    //finish treatment
                    AppUtility.debugLog(TAG, " treatment started "+viewModel.isTreatmentStarted)
                    if(true == viewModel.startTreatmentOnOpeningLD.value) {
                        viewModel.startTreatmentOnOpeningLD.postValue(false)
                    }
                    else {
                        onTreatmentFinished()
                    }

                } else if(!idle) {
                    onTreatmentStarted()
                }
            }
        }
        // appFreeModeEnabledWarning is taken from every status read, for the other-treatment
        // dialog. A running or paused device is checked by seed; an idle one gets the built
        // treatment, and the answer comes back through isTreatmentSetLD. Errors while parsing are
        // printed and ignored.
        observe(viewModel.bleDeviceReadStatusLD) { status ->
            if (status != null) {
                try {

                    appFreeModeEnabledWarning = DeviceStatus(status).isAppFreeModeEnabled
                    if(DeviceStatus(status).isRunningState || DeviceStatus(status).isPauseState) {
                        // read the seed number of the treatment running on the device
                        viewModel.writeReadDeviceCMD1(CMD1type.GetSeedNumber())
                        viewModel.showProgressSpinnerLD.postValue(false)
                    } else if(viewModel.isTreatmentInitialized()) {
                        viewModel.showProgressSpinnerLD.postValue(true)
                        viewModel.setTreatment(viewModel.treatment.params)

                    }

                }
                catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        // Keeps the revision for later version checks and shows it as the firmware version. For
        // sessions that are not custom, eligibleForTakeSession then shows its own popup when the
        // device does not qualify.
        observe(viewModel.deviceReadRevisionNumberlLD) {
            if(it!=null) {
                deviceRevisionNumber = it
                viewModel.firmwareVersionLD.value = deviceRevisionNumber
                AppUtility.debugLog(TAG," manufacturerNameLD "+viewModel.manufacturerNameLD.value + " battery "+viewModel.batteryLevelLD.value+" version " + viewModel.firmwareVersionLD.value)
                if(viewModel.manufacturerNameLD.value?.equals(null) == false  &&
                        viewModel.batteryLevelLD.value?.equals(null) == false &&
                        viewModel.firmwareVersionLD.value?.equals(null) == false) {
                }
                if( viewModel.sessionDetail.value?.sessionType != CustomSession.SessionType.CUSTOM) {
                    if(eligibleForTakeSession()) {

                    }
                }

                viewModel.deviceReadRevisionNameLD?.apply {

                }
            }
        }
        // x?.equals(null) == false is true exactly when x is non-null, because a null x gives
        // null, which does not equal false. So device information is sent only once the
        // manufacturer, battery, firmware and name are all known.
        observe(viewModel.deviceReadRevisionNameLD) { name ->
            AppUtility.debugLog(TAG," getDeviceReadRevisionNameLD "+name)
            if(name!=null && context != null) {
                viewModel.deviceNameLD.value = name
                viewModel.apiRepository.setPelredorDeviceName(name)

                if (viewModel.manufacturerNameLD.value?.equals(null) == false &&
                    viewModel.batteryLevelLD.value?.equals(null) == false &&
                    viewModel.firmwareVersionLD.value?.equals(null) == false &&
                    name.equals(null) == false
                ) {
                    viewModel.callSaveDeviceInformationApi()
                }
            }

        }
        // The spinner is cleared unless a treatment has started and the current step has a
        // waveform.
        observe(viewModel.isTreatmentSetLD) {
            if (it != null) {
                if(!viewModel.isTreatmentStarted || viewModel.isWaveFormNONE.value == true){
                    viewModel.showProgressSpinnerLD.postValue(false)
                }


                if (it) {
                    onTreatmentIsSet()
                } else {
                    onTreatmentSetFailed()
                }
            }
        }
        // Compares the device's seed with ours. With seedNumber 123, data [123] resumes the
        // reports for our treatment, [456] opens the other-treatment dialog, [0] does nothing, and
        // an empty data list leaves the screen.
        observe(viewModel.bleDeviceReadCMD1LD) {
            if (it!= null) {
                val cmd1Response = getCMD1Response(it)
                if (cmd1Response.code == CMD1code.GET_SEED_NUMBER) {
                    if(cmd1Response.data.size >0 && cmd1Response.data[0] as Long? != 0L &&
                            cmd1Response.data[0] as Long? == viewModel.seedNumber) {
                        viewModel.startBleDeviceElapsedTTNotification()
                        viewModel.startBleDeviceStatusNotification()
                    }
                    else if(cmd1Response.data.size >0) {
                        if(cmd1Response.data[0] as Long? != 0L && cmd1Response.data[0] as Long? != viewModel.seedNumber) {
                            onFindingRunningDifferentTreatment(cmd1Response.data[0] as Long)
                        }
                    }
                    else {
                        finishFragment()
                    }
                }
            }
        }

        // 2 opens the quit dialog. 0 and 1 reload the current step, then clear pressClick and the
        // dialog guard 100 ms later.
        observe(viewModel.pressClick) {
            if (it != null) {
                if(it == 2)
                    onDisplayRunningDialog(it)
                else {
                    val current = viewModel.currentStep.value
                    if(it == 0) {
                        current?.let { pos->
                            getTreatmentValueNew(pos-1)
                        }
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.pressClick.value = null
                            isDisplayRunningDialog = false
                        },100)

                    }
                    else if(it == 1){
                        current?.let { pos->
                            getTreatmentValueNew(pos-1)
                        }
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.pressClick.value = null
                            isDisplayRunningDialog = false
                        },100)

                    }
                }

            }
        }
        // Each report of a running device repeats the applicator check, which may pause the
        // treatment and show a warning.
        observe(viewModel.isRunningState) {
           if(it!=null && it == true) {
                checkConnectedApplicator()

            }
        }
        // Charging shows one non-cancelable popup, and a non-charging status dismisses it and
        // allows another. If the user closed it with OK, isDialogCharging stays true until
        // startTreatment or setResumeTreatment clears it, so no new popup appears before then.
        observe(viewModel.bleDeviceStatusLD) {
            if (it != null) {

                val isDeviceInChargingState = DeviceStatus(it).isBatteryChargingState
                if(isDeviceInChargingState) {
                    context?.let { context->
                        AppUtility.debugLog(TAG, " device in charging state")
                        if(!isDialogCharging) {
                            AppUtility.debugLog(TAG, " device in charging state popup")
                            isDialogCharging = true
                            val alertDialogBuilder = AlertDialog.Builder(context,
                                    R.style.AlertDialogTheme)
                            alertDialogBuilder.setTitle(R.string.warning)
                            alertDialogBuilder.setMessage(R.string.info_charging_battery)
                            alertDialogBuilder.setNeutralButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                            }
                            alertDialogBuilder.setCancelable(false)
                            chargingPopup =  alertDialogBuilder.create()
                            chargingPopup?.show()
                        }

                    }
                }
                else {
                    if(chargingPopup!= null && chargingPopup?.isShowing == true) {
                        chargingPopup?.dismiss()
                        isDialogCharging = false
                    }
                }

            }

        }
        // After a successful call, a non-zero log ID is stored. The screen then moves to the
        // post-assessment screen when online, or closes when offline. Posting MOVED replaces the
        // success value, so the observer does not act on it again.
        viewModel.apiStatus.observe(
                viewLifecycleOwner,
                androidx.lifecycle.Observer { status ->
                    if (status == RetrofitBuilder.ApiStatus.API_SUCCESS) {
                        activity?.let {
                            viewModel.sLogId?.let { logId ->
                                if (logId != 0L) {
                                    viewModel.apiRepository.setMyPlanId(logId)
                                }
                            }
                            if (ApiRepository.checkInternetConnection(it)) {
                                moveToProgressReview()
                            }
                            else {
                                finishFragment()
                            }
                            viewModel.apiStatus.postValue(RetrofitBuilder.ApiStatus.MOVED)

                        }
                    }

                })
        viewModel.startTreatmentOnOpeningLD.apply {
            observe(viewLifecycleOwner) {
                AppUtility.debugLog(TAG," startTreatmentOnOpeningLD"+it)
            }
        }
        // Turning Bluetooth off ends the screen.
        observe(viewModel.isBluetoothEnabled) {
            if(it!= null) {
                if(!it) {
                    finishFragment()
                }
            }
        }
        // The spinner also drives the timeout timer: turning it on starts the timer, and turning
        // it off stops it.
        viewModel.showProgressSpinnerLD.observe(viewLifecycleOwner) {
            if(it!= null) {
                if(it) {
                    startTimerForTimeOut()
                } else {
                    stopTimeForTimeOut()
                }
            }
        }
        observe(viewModel.deviceReadManufacturerNamelLD) {
            AppUtility.debugLog(TAG," getDeviceReadManufacturerNamelLD "+it)
            if(it!= null) {
                viewModel.manufacturerNameLD.postValue(it)
            }
        }
        // Only positive battery levels are kept, as text.
        observe(viewModel.deviceReadBatteryLevelLD) {
            AppUtility.debugLog(TAG," getDeviceReadBatteryLevelLD "+it)
            if(it!= null) {
                if(it >0) {
                    viewModel.batteryLevelLD.postValue(it.toString())
                }

            }
        }

    }

    /**
     * Passes the session type, ID, a timestamp string in the given format, the total spent time
     * and the section to the post-assessment screen. The log ID is added only when it is non-zero.
     */
    private fun moveToProgressReview() {
        val sLogId = viewModel.sLogId
        val sessionType = if (viewModel.sessionDetail.value?.sessionType == CustomSession.SessionType.CUSTOM) "CUSTOM" else "PREDEFINE"
        val startTimeStamp = DOBUtils.getCurrentDevice("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val bundle = Bundle()
        bundle.putString("session_type", sessionType)
        viewModel.sessionId.value?.let {
            bundle.putLong("session_id", it)
        }
        if (sLogId != 0L) {
            bundle.putLong("session_log_id", sLogId)
        }
        bundle.putString("start_time_stamp", startTimeStamp)
        bundle.putLong("spent_time", viewModel.totalSpentTime)
        bundle.putInt("coming_section", viewModel.comingSection)
        Navigation.findNavController(binding.btnFinish)
            .navigate(R.id.action_sessionDetail2Fragment_to_postAssessmentFragment, bundle)
    }

    /**
     * Builds viewModel.treatment from the step list. Predefined sessions use one segment, with the
     * first waveform step's mode, for the full 7200 s, and take treatmentTime from the session
     * minutes; without a waveform step nothing is set. Custom sessions use one segment per
     * waveform step and take duration plus stretchDuration unchanged. An unknown enum name is
     * printed and leaves the treatment unset.
     */
    private fun createTreatmentValue() {
        try {
            viewModel.sessionDetail.value?.let {session->
                if(session.sessionType==CustomSession.SessionType.PREDEFINE) {
                    // The device run is 7200 s, while session.duration only sets treatmentTime
                    // below: a 15-minute session gives treatmentTime 900 inside this 7200 s run.
                    val stoppedTime = (secondsInMin * totalTreatmentMinis)
                    viewModel.stepList.value?.let { list ->
                        val treatmentStep = list.find { it.waveForm != "NONE" }
                        treatmentStep?.let { step ->
                            AppUtility.debugLog(TAG, "stoppedTime" + stoppedTime)
                            val treatment = Treatment()
                            if (step.waveForm != "NONE") {
                                treatment.startTime = 0
                                treatment.stopTime = stoppedTime * secondDuration
                                // Type, titles, images and flags are the same for every session;
                                // only segments, duration, intensity and applicator change.
                                val type = TreatmentType.FULL_FACE_TREATMENT_15
                                val treatmentDuration = (stoppedTime.toInt() * secondDuration)
                                val listMode = ArrayList<Segment>()

                                listMode.add(
                                    Segment(
                                        WaveformMode.valueOf(step.waveForm),
                                        stoppedTime * secondDuration
                                    )
                                )
                                // Both intensities are scaled by toActualValue, so a low of 25 and
                                // a high of 50 send 10 and 20.
                                val intensity = Intensity(
                                    Level.LOW,
                                    toActualValue(session.lowIntensity),
                                    toActualValue(session.highIntensity)
                                )
                                // valueOf throws for an unknown applicator name, and the outer
                                // catch absorbs it.
                                val applicator = Applicator.valueOf(session.applicator)

                                treatment.params = TreatmentParameters(
                                    type, "Full Face Treatment",
                                    "15 Minute Full Face Treatment",
                                    treatmentDuration, listMode,
                                    intensity,
                                    R.drawable.face_treatment_intro,
                                    R.drawable.face_treatment_full,
                                    R.string.full_face_15_description_text,
                                    applicator,
                                    true,
                                    true,
                                    false,
                                    false,
                                    false,
                                    0,
                                    true,
                                    true
                                )

                            }
                            viewModel.treatment = treatment
                            viewModel.treatmentTime = session.duration * secondsInMin
                            viewModel.maxTreatmentTime.value = stoppedTime.toInt()
                            AppUtility.debugLog(
                                TAG,
                                " max time " + viewModel.maxTreatmentTime.value.toString()
                            )

                        }
                    }
                }
                else {
                    // No minutes conversion here: duration 300 and stretchDuration 120 give 420.
                    val stoppedTime = session.duration+session.stretchDuration
                    AppUtility.debugLog(TAG," "+session.duration+" "+session.stretchDuration+" stoppedTime" + stoppedTime)
                    viewModel.stepList.value?.let { list ->
                        val treatmentSteps = list.filter { it.waveForm != "NONE" }
                            val treatment = Treatment()
                            treatment.startTime = 0
                            treatment.stopTime = stoppedTime * secondDuration
                            val type = TreatmentType.FULL_FACE_TREATMENT_15
                            val treatmentDuration = (stoppedTime.toInt())
                            val listMode = ArrayList<Segment>()
                            // Steps LIFT 200, NONE 30 and STRETCH 220 give the segments LIFT 200
                            // and STRETCH 220; NONE steps only run the screen countdown.
                            treatmentSteps.forEach {

                                if (it.waveForm != "NONE") {
                                    listMode.add(
                                        Segment(
                                            WaveformMode.valueOf(it.waveForm),
                                            it.waveformSegmentDuration * secondDuration
                                        )
                                    )
                                }
                            }


                            val intensity = Intensity(
                                Level.LOW,
                                toActualValue(session.lowIntensity),
                                toActualValue(session.highIntensity)
                            )
                            val applicator = Applicator.valueOf(session.applicator)

                            treatment.params = TreatmentParameters(
                                type, "Full Face Treatment",
                                "15 Minute Full Face Treatment",
                                treatmentDuration, listMode,
                                intensity,
                                R.drawable.face_treatment_intro,
                                R.drawable.face_treatment_full,
                                R.string.full_face_15_description_text,
                                applicator,
                                true,
                                true,
                                false,
                                false,
                                false,
                                0,
                                true,
                                true
                            )

                            viewModel.treatment = treatment
                            viewModel.treatmentTime = stoppedTime
                            viewModel.maxTreatmentTime.value = treatmentDuration
                            AppUtility.debugLog(
                                TAG,
                                " max time " + viewModel.maxTreatmentTime.value.toString()
                            )

                    }

                }

            }

        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    /**
     * Prepares the step at 0-based pos. The step counter restarts through the spentTime fold,
     * segmentDuration and the tutorial label come from the step, and the step's action is posted
     * last. Waveform steps start the treatment if it has not started, or resume it otherwise; NONE
     * steps run a screen countdown. An index outside the list is printed by the catch.
     */
    private fun getTreatmentValueNew(pos: Int) {
        try {
            AppUtility.debugLog(TAG, " getTreatmentValueNew current step $pos")
            viewModel.spentTime= viewModel.spentTime+ viewModel.currentTreatmentTime
            viewModel.currentTreatmentTime = 0
            val step = detailViewModel.stepList.value?.get(pos)
            val sessionDetail = viewModel.sessionDetail.value
            step?.apply {
                if (step != null && sessionDetail != null) {
                    viewModel.segmentDuration = step.waveformSegmentDuration
                    if (!TextUtils.isEmpty(step.tutorialName) && context!=null) {
                        binding.protocol.visibility = View.VISIBLE
                        binding.protocol.text = step.tutorialName
                        context?.let {cnt->
                            binding.protocol.setTextColor(ContextCompat.getColor(cnt,R.color.black))
                            binding.protocol.background = ContextCompat.getDrawable(cnt,R.drawable.session_protocol)
                        }
                    } else {
                        binding.protocol?.visibility = View.GONE
                    }
                    if (step.waveForm != "NONE") {
                        viewModel.isWaveFormNONE.value = false
                        if (!viewModel.isTreatmentStarted) {
                            // On the first waveform step, next is hidden unless stepCount equals
                            // restartStep, in which case islastTreatment is cleared instead. On
                            // step 1, next is hidden as well.
                            if (viewModel.restartStep == (pos+1)) {
                                if(viewModel.stepCount == viewModel.restartStep){
                                    viewModel.islastTreatment.postValue(false)
                                }else {
                                    viewModel.isNextVisible.postValue(false)
                                }
                            }else {
                                if(pos == 0){
                                    viewModel.isNextVisible.postValue(false)
                                }
                            }
                            // Starting needs one of the two connected states. Otherwise the
                            // connection observer reloads the step once STATE_CONNECTED arrives.
                            if (viewModel.bleDeviceConnectionStateLD?.value == BleConnectionState.STATE_CONNECTED) {
                                startTreatment(4)

                            }
                            else if(viewModel.bleDeviceConnectionStateLD?.value == BleConnectionState.DEVICE_CONNECTED) {
                                startTreatment(4)
                            }

                        } else {
                            if (viewModel.bleDeviceConnectionStateLD?.value == BleConnectionState.STATE_CONNECTED) {
                                setResumeTreatment()

                            }
                            else if(viewModel.bleDeviceConnectionStateLD?.value == BleConnectionState.DEVICE_CONNECTED) {
                                setResumeTreatment()
                            }

                        }
                    } else {
                        viewModel.isNextVisible.postValue(true)
                        viewModel.isWaveFormNONE.value = true
                        viewModel.isHideTimer.postValue(true)
                        screenCountDownTimer?.cancel()
                        // Counts the step's waveformSegmentDuration in seconds: 30 gives 30000 ms,
                        // and the 1 s ticks are ignored. On finish, if the step is still NONE,
                        // NEXT_AUTO moves on, or clicks finish on the last step. Any other action
                        // sets blinkButton.
                        screenCountDownTimer =
                            object : CountDownTimer(
                                step.waveformSegmentDuration * 1000L,
                                1000
                            ) {
                                override fun onTick(millisUntilFinished: Long) {
                                    // not used
                                }

                                override fun onFinish() {
                                    if (viewModel.isWaveFormNONE.value != null && viewModel.isWaveFormNONE.value == true) {

                                        if (viewModel.segmentAction.value == SegmentAction.NEXT_AUTO) {
                                            // pos + 1 equals the list size only on the last step:
                                            // with 3 steps, pos 2 clicks finish.
                                            if (detailViewModel.stepList.value != null && pos + 1 != detailViewModel.stepList.value!!.size)
                                                //next step
                                                viewModel.moveNext()
                                            else {
                                                //finish treatment
                                                binding.btnFinish.performClick()
                                            }
                                        } else {
                                            viewModel.blinkButton.postValue(true)
                                        }

                                    }
                                }

                            }
                        // The countdown starts only while connected. For predefined sessions, the
                        // connection observer restarts it later.
                        if (viewModel.isDeviceConnectedLD.value == true) {
                            screenCountDownTimer?.cancel()
                            screenCountDownTimer?.start()
                            viewModel.showProgressSpinnerLD.postValue(false)
                        }
                    }
                    // Posted at the end, so the action is set asynchronously after the step's
                    // other state.
                    viewModel.segmentAction.postValue(step.action)


                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Closes a showing applicator dialog 500 ms later. If the device is not connected, it shows
     * the full-screen, non-cancelable turn-on dialog. That dialog's cancel icon closes both
     * dialogs and leaves the screen, and a later connection dismisses it.
     */
    private fun openTurnOnDeviceDialog() {
        Handler(Looper.getMainLooper()).postDelayed({
            if(::applicatorDialog.isInitialized && applicatorDialog.isShowing()) {
                applicatorDialog.dismiss()
            }

        },500)

        if(true != viewModel.isDeviceConnectedLD.value) {
            turnOnDeviceDialog?.setContentView(R.layout.dialog_turn_device)
            turnOnDeviceDialog?.setCancelable(false)
            turnOnDeviceDialog?.window!!.attributes.windowAnimations = R.style.DialogAnimation
            turnOnDeviceDialog?.show()
            val btnCancel: ImageView = turnOnDeviceDialog?.window!!.findViewById(R.id.dlg_turn_device_cancel) as ImageView
            btnCancel.setOnClickListener {
                if(::applicatorDialog.isInitialized && applicatorDialog.isShowing()) {
                    applicatorDialog.dismiss()
                }
               turnOnDeviceDialog?.dismiss()
                finishFragment()
            }
        }

    }



    /**
     * pos only tags the caller in the log. The start waits for a known lead-wire state and a
     * non-charging status, retrying every 500 ms, and then needs the applicator check to pass. A
     * new seed is drawn only for the first start, and isTreatmentStartCalled stays true until the
     * device confirms. On success the treatment is saved as InProgress.
     */
    private fun startTreatment(pos: Int){
        AppUtility.debugLog(TAG, " start treatment $pos")
        if(viewModel.isLeadWiresAttachedLD.value!= null && viewModel.bleDeviceStatusLD.value?.let { it1 ->
                    !DeviceStatus(it1).isBatteryChargingState } == true ) {
            if(checkConnectedApplicator()) {
                isDialogCharging = false
                AppUtility.debugLog(TAG, " showProgressSpinnerLD 2")
                viewModel.showProgressSpinnerLD.postValue(true)
                viewModel.spentTime = viewModel.spentTime + viewModel.currentTreatmentTime
                viewModel.blinkButton.postValue(false)
                viewModel.performNextStep.postValue(RunningStatus.NONE)
                viewModel.isTreatmentStartCalled = true
                viewModel.lastTreatmentFinished.value = false
                viewModel.startBleDeviceElapsedTTNotification()

                if (!viewModel.isTreatmentStarted) {
                    // Random.nextLong(65_000) gives 0 up to 64 999. The seed lets the CMD1 check
                    // recognise this treatment on the device later.
                    viewModel.seedNumber = Random.nextLong(65_000)
                }
                    viewModel.startDeviceTreatment { status ->
                        if (status) {
                            if(viewModel.stepCount == viewModel.restartStep){
                                viewModel.islastTreatment.postValue(true)
                            }else {
                                viewModel.isNextVisible.postValue(true)
                            }

                            viewModel.isTreatmentStarted = true
                            viewModel.isTreatmentStartCalled = false
                            viewModel.getDeviceInformation()
                            viewModel.saveTreatment(RetrofitBuilder.SessionStatus.InProgress)
                            viewModel.showProgressSpinnerLD.postValue(false)
                        }

                    }
            }

        } else {
            // A null status, an unknown lead-wire state or a charging device reschedules this call
            // and replaces any pending retry.
            startTreatmentHandler.removeCallbacksAndMessages(null)
            startTreatmentHandler.postDelayed({
                startTreatment(5)

            }, 500)
        }
    }


    /**
     * Pauses the device with the spinner on. Success clears the spinner; a failure only logs, and
     * the spinner stays on until its timeout.
     */
    fun setPauseTreatment(){
        AppUtility.debugLog(TAG, " showProgressSpinnerLD 3")
        viewModel.showProgressSpinnerLD.postValue(true)
        viewModel.pauseDeviceTreatment { status ->
            if (status) {
                viewModel.showProgressSpinnerLD.postValue(false)

            } else {
                Log.d(TAG, "Pause treatment error")
            }
        }
    }

    /**
     * Used 1 s before the end of the last manual step. The spinner clears on either result, and no
     * further action is taken here.
     */
    private fun stopTreatment(){
        AppUtility.debugLog(TAG, " showProgressSpinnerLD 4")
        viewModel.showProgressSpinnerLD.postValue(true)
        AppUtility.debugLog(TAG, " stop called ")


        viewModel.stopDeviceTreatment { success ->
            AppUtility.debugLog(TAG, " stop called result ")

            viewModel.showProgressSpinnerLD.postValue(false)

            if (success) {
                Log.d(TAG, "Stop treatment success without click")
            } else {
                Log.d(TAG, "Stop treatment error")
            }
        }
    }

    /**
     * Stops the device, then acts by pos: 2 leaves the screen 100 ms later, 3 goes through
     * onClickFinishTreatment, and other values do nothing. Without a context nothing is sent.
     */
    private fun stopTreatment(pos: Int){
        context?.let { ctx ->

            AppUtility.debugLog(TAG, " showProgressSpinnerLD 5")
            viewModel.showProgressSpinnerLD.postValue(true)
            AppUtility.debugLog(TAG, " stop called 2"+System.currentTimeMillis())

            viewModel.stopDeviceTreatment { success ->
                val listIndex = viewModel.currentStep.value
                AppUtility.debugLog(TAG, " current step $listIndex")
                AppUtility.debugLog(TAG, " stop called result 2"+System.currentTimeMillis())

                if (success) {
                        if (pos == 2) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                viewModel.showProgressSpinnerLD.postValue(false)
                                viewModel.pressClick.value = null
                                finishFragment()
                                isDisplayRunningDialog = false

                            }, 100)


                        } else if(pos==3)  {
                            onClickFinishTreatment()

                        }

                } else {
                    Log.d(TAG, "Stop treatment error")
                }
            }
        }
    }

    /**
     * Resumes only after the applicator check passes; on success it subscribes to the elapsed-time
     * reports again.
     */
    private fun setResumeTreatment(){

        if(checkConnectedApplicator()) {
            isDialogCharging = false
            AppUtility.debugLog(TAG, " showProgressSpinnerLD 6")
            viewModel.showProgressSpinnerLD.postValue(true)

            viewModel.resumeDeviceTreatment { status ->
                viewModel.showProgressSpinnerLD.postValue(false)
                if (status) {
                    viewModel.startBleDeviceElapsedTTNotification()
                } else {
                    Log.d(TAG, "Resume treatment error")
                }
            }

        }
    }

    /**
     * Stops the treatment found on the device by taking over its seed, then sends our treatment. A
     * failed stop leaves the screen.
     */
    private fun stopDeviceTreatment(seedNumber:Long) {
        AppUtility.debugLog(TAG, " showProgressSpinnerLD 7")
        viewModel.showProgressSpinnerLD.postValue(true)
        viewModel.seedNumber = seedNumber
        viewModel.stopDeviceTreatment { status ->
            if (status) {
                if(viewModel.isTreatmentInitialized()) {
                    viewModel.setTreatment(viewModel.treatment.params)
                }
                viewModel.showProgressSpinnerLD.postValue(false)


            } else {
                Log.d(TAG, "Stop treatment error")
                viewModel.showProgressSpinnerLD.postValue(false)
                finishFragment()
            }
        }
    }

    /**
     * Ends the started state and hides previous, then calls unlockLongPress and runs the finish
     * handler in its callback.
     */
    private fun onClickFinishTreatment(){
        viewModel.stopBleDeviceElapsedTTNotification()
        viewModel.isTreatmentStarted = false
        viewModel.lastTreatmentFinished.postValue(true)
        viewModel.isPreviousVisible.postValue(false)
        viewModel.unlockLongPress {
            clickHandlers.onFinishClick(binding.btnFinish)
        }
    }
    /**
     * Acts only when a treatment was started. The firmware revision is compared part by part as
     * numbers, so "10.0" sorts above "9.0". Two endings are handled. The first is the full 7200 s
     * run, which asks for a device unlock before finishing. The second is the last step: NEXT_AUTO offers
     * finish or restart, and manual steps follow the earlier popup answer. deviceRevisionNumber
     * must have been read before this runs.
     */
    private fun onTreatmentFinished() {
        AppUtility.debugLog(TAG, " onTreatment finished")
        viewModel.stopBleDeviceElapsedTTNotification()
        if (viewModel.isTreatmentStarted) {
            val result = deviceRevisionNumber.compareToVersion(latestFirmwareVersion.revisionNumber)
            when {
                result != 2 -> {
                    if (totalTreatmentMinis * secondsInMin - viewModel.currentTreatmentTime <= 1) {
                        if(isDisplayAlertDialog()){
                            displayAlertDialog.dismiss()
                        }
                        viewModel.isTreatmentStarted = false
                        viewModel.lastTreatmentFinished.postValue(true)
                        context?.let { ctx ->
                            val alertDialogBuilder = AlertDialog.Builder(ctx, R.style.AlertDialogTheme)
                            alertDialogBuilder.setTitle(R.string.info)
                            alertDialogBuilder.setMessage(R.string.warning_unlock_device_button)
                            alertDialogBuilder.setPositiveButton(R.string.finish) { dialog, _ ->

                                viewModel.unlockLongPress {
                                    dialog.dismiss()
                                    clickHandlers.onFinishClick(binding.btnFinish)
                                }

                            }
                            alertDialogBuilder.setCancelable(false)
                            alertDialogBuilder.create().show()
                        }
                    } else if (viewModel.currentStep.value == viewModel.totalSteps.value && viewModel.segmentAction.value != null) {
                        // for manual treatment finish and custom
                        if (viewModel.segmentAction.value == SegmentAction.NEXT_AUTO) {
                            AppUtility.debugLog(TAG, " next auto popup called")
                            if(isDisplayAlertDialog()){
                                displayAlertDialog.dismiss()
                            }
                            viewModel.isTreatmentStarted = false
                            viewModel.lastTreatmentFinished.postValue(true)
                            context?.let { ctx ->
                                val alertDialogBuilder = AlertDialog.Builder(ctx, R.style.AlertDialogTheme)
                                alertDialogBuilder.setTitle(R.string.info)
                                alertDialogBuilder.setMessage(R.string.warning_unlock_device_button)
                                alertDialogBuilder.setPositiveButton(R.string.finish) { dialog, _ ->
                                    viewModel.unlockLongPress {
                                        dialog.dismiss()
                                        clickHandlers.onFinishClick(binding.btnFinish)
                                    }

                                }
                                alertDialogBuilder.setNegativeButton(R.string.restart) { dialog, _ ->
                                    dialog.dismiss()
                                    //restart the treatment
                                    clickHandlers.onRestartSession(binding.ivRestart)
                                }
                                alertDialogBuilder.setCancelable(false)
                                alertDialogBuilder.create().show()
                            }
                        } else {
                            when(viewModel.performNextStep.value) {
                                RunningStatus.RESTART_TREATMENT -> {
                                    clickHandlers.onRestartSession(binding.ivRestart)
                                }
                                RunningStatus.FINISH_TREATMENT -> {
                                    clickHandlers.onFinishClick(binding.btnFinish)
                                }
                                else -> Unit
                            }
                        }
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Automatic predefined steps move on when at most 1 s of segmentDuration remains. A segment of
     * 120 with currentTreatmentTime 119 leaves 1, so the last step clicks finish and any other
     * step moves next.
     */
    private fun checkNextMove() {
        if (viewModel.segmentDuration - viewModel.currentTreatmentTime <= 1) {
            if (viewModel.segmentAction.value != null) {
                if (viewModel.segmentAction.value == SegmentAction.NEXT_AUTO) {
                    val current = viewModel.currentStep.value
                    if (current == detailViewModel.totalSteps.value) {
                        //finish treatment
                        binding.btnFinish.performClick()
                    } else {
                        //next step
                        viewModel.moveNext()
                    }
                }
            }

        }
    }


    /**
     * Custom sessions with NEXT_AUTO finish only on the last step, once at most 1 s of
     * treatmentTime remains; they never move steps here.
     */
    private fun checkCustomFinish() {
        if(viewModel.treatmentTime - viewModel.currentTreatmentTime  <= 1){
            if (viewModel.segmentAction.value != null) {
                if (viewModel.segmentAction.value == SegmentAction.NEXT_AUTO) {
                    val current = viewModel.currentStep.value
                    if (current == detailViewModel.totalSteps.value) {
                        //finish treatment
                        binding.btnFinish.performClick()
                    }
                }
            }
        }
    }


    /**
     * Clears pending display resets and ends the start-on-opening window when the device reports
     * that it is running.
     */
    private fun onTreatmentStarted() {
        resetDisplayHandler.removeCallbacksAndMessages(null)
        if(true == viewModel.startTreatmentOnOpeningLD.value) {
            viewModel.startTreatmentOnOpeningLD.postValue(false)
        }
    }

    /**
     * Opens the start-on-opening window, so the next idle report is not taken as a finish. A
     * connected predefined session whose treatment has already started is started again 100 ms
     * later unless a start is pending. Status reports are then subscribed in every case.
     */
    private fun onTreatmentIsSet() {
        viewModel.startTreatmentOnOpeningLD.postValue(true)
        if(true == viewModel.isDeviceConnectedLD.value) {
            if (viewModel.isTreatmentStarted) {
                Handler(Looper.getMainLooper()).postDelayed({
                    if(viewModel.sessionDetail.value?.sessionType == CustomSession.SessionType.PREDEFINE) {
                        if(!viewModel.isTreatmentStartCalled) {
                            startTreatment(6)
                        }
                    }

                }, 100)

            }

        }
        viewModel.startBleDeviceStatusNotification()

    }

    private fun onTreatmentSetFailed() {
        Log.d("SET TREATMENT","Set treatment failed")
    }

    /**
     * Taken from each status read; it picks the other-treatment dialog's message and what its
     * continue button does.
     */
    private var appFreeModeEnabledWarning = false

    /**
     * Shows one dialog at a time. Cancel leaves the screen. Continue adopts the other seed and
     * either turns off app-free mode or stops that treatment, and our treatment is sent after
     * that.
     */
    private fun onFindingRunningDifferentTreatment(seedNumber: Long) {
        AppUtility.debugLog(TAG," other treatment running "+seedNumber)
        if (!isDialogOpenOtherTreatmentRinning ) {
            context?.let { ctx ->
                isDialogOpenOtherTreatmentRinning = true
                val alertDialogBuilder = AlertDialog.Builder(ctx, R.style.AlertDialogTheme)
                alertDialogBuilder.setTitle(R.string.warning)
                alertDialogBuilder.setNegativeButton(R.string.cancel) { dialog, _ ->
                    isDialogOpenOtherTreatmentRinning = false
                    dialog.dismiss()
                    finishFragment()
                }
                alertDialogBuilder.setPositiveButton(R.string.continue_) { dialog, _ ->
                    if(appFreeModeEnabledWarning) {
                        disableAppFreeMode(seedNumber)
                    } else {
                        stopDeviceTreatment(seedNumber)
                    }
                    isDialogOpenOtherTreatmentRinning = false
                    dialog.dismiss()
                }
                alertDialogBuilder.setCancelable(false)
                alertDialogBuilder.setMessage(if(appFreeModeEnabledWarning) R.string.warning_app_free_mode_enabled else R.string.warning_other_treatment_running)
                alertDialogBuilder.create().show()
            }

        }
    }



    /**
     * Asks before quitting. OK stops with press, which is 2 from onBackPress and so leaves after
     * the stop; cancel keeps the treatment running.
     */
    private fun onDisplayRunningDialog(press: Int) {
        AppUtility.debugLog(TAG," pressClick $press")
        if (!isDisplayRunningDialog ) {
            isDisplayRunningDialog = true
            context?.let { ctx ->
                val alertDialogBuilder = AlertDialog.Builder(ctx, R.style.AlertDialogTheme)
                alertDialogBuilder.setTitle(R.string.warning)
                alertDialogBuilder.setNegativeButton(R.string.cancel) { dialog, _ ->
                    isDisplayRunningDialog = false
                    dialog.dismiss()
                }
                alertDialogBuilder.setPositiveButton(R.string.ok) { dialog, _ ->
                    stopTreatment(press)
                    dialog.dismiss()
                }
                alertDialogBuilder.setCancelable(false)
                val message = getString(R.string.quit_app_err_msg)
                alertDialogBuilder.setMessage(message)
                alertDialogBuilder.create().show()
            }

        }
    }
    /**
     * Returns true only with a context and a built treatment whose applicator suits the lead-wire
     * state: metal balls need no lead wires attached, and a lead-wire applicator needs them
     * attached; other applicators pass. On a mismatch, a running treatment is paused and a new
     * warning dialog replaces applicatorDialog. OK retries the start or resume, which checks
     * again. Cancel stops a running treatment, leaving on success, or leaves directly.
     */
    private fun checkConnectedApplicator(): Boolean {
        context?.let { context->
            if(!viewModel.isTreatmentInitialized()) return false
            if (
                HardwareApplicator.METAL_BALLS == viewModel.treatment.params.applicator?.hardwareApplicator &&
                viewModel.isLeadWiresAttachedLD.value == true) {
                if(viewModel.isTreatmentStarted){
                    setPauseTreatment()
                }
                val alertDialogBuilder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                alertDialogBuilder.setTitle(R.string.warning)
                alertDialogBuilder.setMessage(R.string.warning_disconnect_applicator)
                alertDialogBuilder.setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    if(viewModel.isTreatmentStarted) {
                        setResumeTreatment()
                    }
                    else {
                        startTreatment(7)
                    }

                }
                alertDialogBuilder.setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    if(viewModel.isTreatmentStarted) {
                        stopTreatment(2)
                    } else {
                        finishFragment()
                    }

                }
                alertDialogBuilder.setCancelable(false)
                applicatorDialog = alertDialogBuilder.create()
                applicatorDialog.show()
                return false
            }
            if (
                (HardwareApplicator.LEAD_WIRE == viewModel.treatment.params.applicator?.hardwareApplicator &&
                        viewModel.isLeadWiresAttachedLD.value != true)
            ) {
                if(viewModel.isTreatmentStarted){
                    setPauseTreatment()
                }
                val title = viewModel.treatment.params.applicator?.title ?: 0
                if (title != 0) {
                    getString(title)
                } else {
                    viewModel.treatment.params.applicator
                }


                val alertDialogBuilder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                alertDialogBuilder.setTitle(R.string.warning)
                alertDialogBuilder.setMessage(getString(R.string.warning_connect_applicator))
                alertDialogBuilder.setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    if(viewModel.isTreatmentStarted) {
                        setResumeTreatment()
                    }
                    else {
                        startTreatment(8)
                    }

                }
                alertDialogBuilder.setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    if(viewModel.isTreatmentStarted) {
                        stopTreatment(2)
                    } else {
                        finishFragment()
                    }

                }
                alertDialogBuilder.setCancelable(false)
                applicatorDialog = alertDialogBuilder.create()
                applicatorDialog.show()
                return false
            }
            return true
        }
        return false
    }

    /**
     * Turns off app-free mode for the running treatment's seed. On success the session's status is
     * recorded and our treatment is sent; on failure the screen closes.
     */
    private fun disableAppFreeMode(seedNumber: Long) {
        viewModel.seedNumber = seedNumber
        viewModel.toggleAppFreeMode(false) { success ->
            if (success) {
                viewModel.sessionId.value?.let {
                    viewModel.setAppFreeModeStatus(AppFreeMode.DISABLE, it)
                }
                if(viewModel.isTreatmentInitialized()) {
                    viewModel.setTreatment(viewModel.treatment.params)
                }
            } else {
                Log.d(TAG, "App-free mode deactivation error")
                finishFragment()
            }
        }
    }

     /**
      * Exact revision strings accepted for hardware 5 and above.
      */
     var latestVersion = arrayOf(
            "5.0.2.1",
            "5.1.2.1",
            "5.2.2.1",
    )

    private fun eligibleForTakeSession(): Boolean {
        // Version is hardware X .software Y in the form of X.Y.

        // current device info
        val deviceRevNo = deviceRevisionNumber
        val versionStr = deviceRevNo.split(".")

        // A minor part of 10 or more counts as 9, so it never carries into the major part.
        val currentHardwareVersion = (versionStr[0].toInt() * 10 + versionStr[1].toInt().coerceAtMost(9))
        val currentHw = currentHardwareVersion.toDouble() / 10
        // App info
        val appGeneration = viewModel.apiRepository.getPelredorDeviceVersion()?.toInt() ?: 0
        val appHw = currentHardwareVersion / 10
        // device hardware major & app generation check
        if (appHw != appGeneration) {
            val message = getString(R.string.warning_version_not_matched)
            displayAlertPopup(
                    R.string.warning, message, R.string.ok,R.string.cancel,object : OnDialogActionListener {
                override fun onAction(action: Any, data: Any?) {
                    if(action == DialogAction.POSITIVE) {
                        viewModel.signOutAPI()
                    } else if(action == DialogAction.NEGATIVE) {
                        finishFragment()
                    }

                }
            })
            return false
        }

        // hardware below version 5 needs no further check
        if (currentHardwareVersion < 50) {
            return true
        }

        AppUtility.debugLog(TAG," current hw "+currentHw+" ")
        if(!latestVersion!!.contains(deviceRevNo)) {
            val message = getString(R.string.warning_greatherthen5)
            displayAlertPopup(
                    R.string.warning, message, R.string.ok, 0,object : OnDialogActionListener {
                override fun onAction(action: Any, data: Any?) {
                    finishFragment()

                    // OK closes this screen and opens device info with "forcefully_update" set.
                    val intent = Intent(activity as Context, DeviceInfoActivity::class.java)
                    intent.putExtra("forcefully_update", true)
                    startActivity(intent)

                }
            })

            return  false
        }

        return  true
    }
    /**
     * Logs download events on the main thread while the fragment is started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFileDownloadEvent(de: FileDownloadEvent) {
        AppUtility.debugLog(TAG," state "+de.event+" uri "+de.fileUri+" destination "+de.destinationPath)

    }
    fun enableListeners() {
    }

    override fun layout() = R.layout.fragment_session_detail2


    override fun viewModelClass() = SessionDetail2ViewModel::class.java

}

/**
 * Top-level, so one dialog is shared by all instances; initializeConnection assigns a new one each
 * time it runs with a context.
 */
lateinit var turnOnDeviceDialog: Dialog

/**
 * Each access calls getClickHandlers, which returns a new object on every call.
 */
internal val SessionDetail2Fragment.clickHandlers get() = getClickHandlers()

/**
 * Scales by 0.4 and truncates toward zero, so 25 gives 10 and 2 gives 0.
 */
fun toActualValue(value: Long): Int {
    // Negative input also truncates toward zero: -3 gives -1.
    var temp: Double = (value * 0.4)
    return temp.toInt()
}
