/*
 * Hosts the bottom-navigation session screens and the header above them, reshaping that header on
 * each navigation change and routing notification, permission, network and rating events to the
 * current fragment. onCreate must run initActivity first, because the view model and NavController
 * it creates are used by the bottom-nav, destination and observer setup that follow.
 * Post-assessment results arrive through onNewIntent as JSON, are kept in inAppNotificationData
 * and shown in a shared dialog with any reward points; closing it navigates by comingSection, may
 * open the AI tool or start the Play review flow. EventBus is registered only between onStart and
 * onStop, and the network callback only between onResume and onPause.
 */
package com.pelredor.myoliftqt.ui.session

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.Utils.Utility
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.api.responses.session.PostAssessmentResponse
import com.pelredor.myoliftqt.databinding.ActivitySessionBinding
import com.pelredor.myoliftqt.eventbus.MessageEvent
import com.pelredor.myoliftqt.eventbus.RedeemEvent
import com.pelredor.myoliftqt.eventbus.UpdateEvent
import com.pelredor.myoliftqt.eventbus.VerifyEmailEvent
import com.pelredor.myoliftqt.ui.aesthetician.AestheticianFragment
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.aesthetician.base.DialogAction
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener
import com.pelredor.myoliftqt.ui.session.SessionViewModel.NotificationType
import com.pelredor.myoliftqt.ui.session.ui.all.AllSessionsFragment
import com.pelredor.myoliftqt.ui.session.ui.detail.SessionDetail2Fragment
import com.pelredor.myoliftqt.ui.session.ui.postAssessment.PostAssessmentFragment
import com.pelredor.myoliftqt.ui.session.ui.today.TodaySessionFragment
import com.pelredor.myoliftqt.ui.settings.SettingsFragment
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.AppUtility.Companion.debugLog
import com.pelredor.myoliftqt.ui.utils.AppUtility.Companion.isProbablyRunningOnEmulator
import com.pelredor.myoliftqt.ui.utils.CustomBinding
import com.pelredor.myoliftqt.ui.utils.DOBUtils
import com.pelredor.myoliftqt.ui.utils.ProgressView

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A single activity whose NavController, view model and bindings are created in onCreate and then
 * shared by every listener, dialog and callback below.
 */
class SessionActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySessionBinding
    private lateinit var mNavController: NavController
    private lateinit var mAppSharedPreferences: AppSharedPreferences
    private lateinit var sessionViewModel: SessionViewModel
    private val TAG = SessionActivity::class.java.name
    /**
     * Target of the navigation after a post-assessment result: 0 means nothing is pending, 22
     * navigates to the sessions tab and any other non-zero value to the my-plan tab. Each
     * navigation resets it to 0, so one result navigates only once.
     */
    private var comingSection = 0
    /**
     * Running bottom-bar slide animation, or null when idle; slideDown and slideUp refuse to start
     * while it is set, so the two slides never overlap.
     */
    var animator: ObjectAnimator? = null
    /**
     * Registered with the application on each resume and unregistered on destroy; it is created in
     * onCreate before any lifecycle callback can use it.
     */
    lateinit var activityListener: ListeningToActivityCallbacks
    /**
     * 0 until the first onResume, 1 afterwards; it lets later resumes refresh the current fragment
     * while the first resume skips that.
     */
    private var onResumedCalled = 0
    /**
     * Cached full name from preferences, reused by every header that shows the greeting so
     * destination changes need not read preferences again.
     */
    private var userName = ""

    /**
     * Set by a DISPLAY_RATING event and consumed once a post-assessment result finishes, so the
     * review flow is started after the result dialog or snackbar rather than when the event
     * arrives.
     */
    private var isCalledDisplayRating = false
    var networkConnected: Boolean = false

    /**
     * Builds the screen, handles a launch from a notification, then runs setup in a fixed order
     * that later steps depend on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lng: String = Locale.getDefault().language
        debugLog(TAG, " language $lng")
        binding = ActivitySessionBinding.inflate(layoutInflater)
        activityListener = ListeningToActivityCallbacks()
        setContentView(binding.root)
        // For a launch from a push notification with a redirect URL, any progress overlay is
        // cleared and the URL is opened 500 ms later, after setup has finished; an empty or
        // missing URL opens nothing.
        if (intent?.getStringExtra("coming_from") == "notification") {
            ProgressView.clearProgress()
            val redirectUrl = intent?.getStringExtra("redirectUrl")
            if (!TextUtils.isEmpty(redirectUrl)) {
                Handler(Looper.getMainLooper()).postDelayed({
                    redirectUrl?.let { openUrlFromIntent(it) }
                }, 500)
            }
        }
        // initActivity must come first: it assigns sessionViewModel and mNavController, which the
        // three following setup steps read.
        initActivity()
        initBottomNav()
        initDestinationListener()
        setUpObservers()
    }

    /**
     * Observes the assessment flag and handles one-off startup actions that depend on the launch
     * intent.
     */
    private fun setUpObservers() {
        sessionViewModel.isAssignmentComplete.observe(this) {
            debugLog(TAG, " isassignmet$it")
            // Only an explicit false shows the alert; true and null are ignored. The false value
            // is posted by the reward dialog's close handler when the result reports the
            // assessment as incomplete.
            if (it == false) {
                ProgressView.clearProgress()
                AppUtility.displayAlertPopup(
                    this,
                    R.string.app_name,
                    getString(R.string.my_plan_completed),
                    false,
                    R.string.ok,
                    object : OnDialogActionListener {
                        override fun onAction(event: Any, data: Any?) {
                        }
                    }
                )
            }
        }
        debugLog(TAG, " coming from " + intent.getStringExtra("coming_from"))
        // Launching after email verification marks the repository flag and then, 500 ms later,
        // simulates a tap on the rating view, which goes through callUserProfile and opens the
        // profile only when the current fragment allows it.
        if (intent.getStringExtra("coming_from") == "verify_email") {
            sessionViewModel.apiRepository.isVerifyShopifyEmailId = true
            Handler(Looper.getMainLooper()).postDelayed({
                binding.tvRating.performClick()
            }, 500)
        }
        // Requested at every creation; if already granted, the current fragment is told so
        // straight away.
        askPermissions()
    }

    /**
     * Hands the URL to any app that handles ACTION_VIEW; no resolver check is made before starting
     * it.
     */
    private fun openUrlFromIntent(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * On each resume the lifecycle listener is first unregistered and then registered, so repeated
     * resumes leave exactly one registration, and the network callback is registered to match the
     * unregister in onPause.
     */
    override fun onResume() {
        super.onResume()
        Log.e("testing", "setNotification==========" + intent.getStringExtra("coming_from"))
        debugLog(TAG, " on resume called bundle " + intent?.extras)
        (this.application as? AppApplication)?.unregisterActivityLifecycleCallbacks(activityListener)
        (this.application as? AppApplication)?.registerActivityLifecycleCallbacks(activityListener)
        registerNetworkConnectivity()
        // Skipped on the first resume, because the fragments load their own data at creation;
        // later resumes refresh the sessions lists or re-enable the detail screen's listeners.
        if (onResumedCalled == 1) {
            when (val fragment = this.supportFragmentManager.getCurrentNavigationFragment()) {
                is AllSessionsFragment -> {
                    fragment.updateSession()
                }
                is TodaySessionFragment -> {
                    fragment.updateSession()
                }
                is SessionDetail2Fragment -> {
                    fragment.enableListeners()
                }
            }
        } else {
            onResumedCalled = 1
        }
        // Set by callAI before opening the AI tool; when the user returns, the pending
        // post-assessment navigation is carried out here once and the flag is cleared.
        if (sessionViewModel.mCustomTabOpened) {
            sessionViewModel.mCustomTabOpened = false
            if (comingSection != 0) {
                mNavController.navigate(
                    when (comingSection) {
                        22 -> R.id.action_postAssessmentFragment_to_navigation_sessions
                        else -> R.id.action_postAssessmentFragment_to_navigation_my_plan
                    }
                )
                comingSection = 0
            }
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }


    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Removes the lifecycle listener so the application no longer holds this activity after it is
     * destroyed.
     */
    override fun onDestroy() {
        (this.application as? AppApplication)?.unregisterActivityLifecycleCallbacks(activityListener)
        super.onDestroy()
    }

    /**
     * Creates the view model and navigation, binds both to the layout and loads the header data.
     */
    private fun initActivity() {
        val navView: BottomNavigationView = binding.navView

        // ViewModelProvider keeps one SessionViewModel per activity, so later lookups with the
        // same owner get this same instance.
        sessionViewModel =
            ViewModelProvider(this, AppViewModelFactory(this))[SessionViewModel::class.java]
        binding.viewModel = sessionViewModel
        binding.lifecycleOwner = this

        mNavController = findNavController(R.id.nav_host_fragment_activity_session)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_my_plan, R.id.navigation_sessions,
                R.id.navigation_live, R.id.navigation_one, R.id.navigation_more
            )
        )
        // Links the bottom bar to the NavController so tab taps navigate and navigation updates
        // the selected tab.
        navView.setupWithNavController(mNavController)
        mAppSharedPreferences = AppSharedPreferences(this)
        Log.d("testing", "setNotification==========" + intent.getStringExtra("coming_from"))
        // A zoom notification opens the activity on the talk-to-an-expert tab; setup is repeated
        // after choosing the item so the bar and controller stay in step.
        if (intent?.getStringExtra("coming_from") != null) {
            if (intent?.getStringExtra("coming_from") == "zoom_notification") {
                navView.selectedItemId = R.id.navigation_one
                navView.setupWithNavController(mNavController)
            }
        }
        // Skipped when the token is already marked as sent; see getFCMToken.
        getFCMToken()
        updateImage()
    }

    /**
     * Loads the stored profile image URL, cropped to a circle with a 60-second timeout, or the
     * default user drawable when the URL is empty or null; the greeting is refreshed in both
     * cases. Also called from the UPDATE_IMAGE event.
     */
    fun updateImage() {
        val image = sessionViewModel.apiRepository.getUserImage()
        if (!TextUtils.isEmpty(image)) {
            image?.let {
                Glide.with(this)
                    .load(image)
                    .circleCrop()
                    .timeout(60000)
                    .into(binding.ivUserPhoto)
            }
        } else {
            Glide.with(this)
                .load(R.drawable.ic_user_default)
                .circleCrop()
                .into(binding.ivUserPhoto)
        }
        updateName()
    }

    /**
     * A missing name becomes an empty string, so the heading then shows only the greeting, for
     * example "<evening greeting>, " with nothing after it.
     */
    fun updateName() {
        userName = mAppSharedPreferences.getStringValue("full_name", "")
            ?: ""
        binding.tvHeading.text = "${getTimeString()} $userName"
    }

    /**
     * Prepares the single notification dialog and subscribes to the tip of the day.
     */
    private fun initBottomNav() {
        val container = binding.navView.getChildAt(0) as BottomNavigationMenuView
        val itemPlan = container.getChildAt(0) as BottomNavigationItemView
        val tipInflatePlan = LayoutInflater.from(this)
            .inflate(R.layout.item_pro, container, false)
        val itemOne = container.getChildAt(2) as BottomNavigationItemView
        val tipInflateOne = LayoutInflater.from(this)
            .inflate(R.layout.item_pro, container, false)
        val itemLive = container.getChildAt(3) as BottomNavigationItemView
        val tipInflateLive = LayoutInflater.from(this)
            .inflate(R.layout.item_pro, container, false)
        // This local shadows the field but resolves through ViewModelProvider to the same
        // activity-scoped instance, so the observer below watches the shared view model.
        val sessionViewModel by lazy {
            ViewModelProvider(this, AppViewModelFactory(this))[SessionViewModel::class.java]
        }
        // One dialog is created here and reused for every in-app notification; both
        // displayInAppNotification overloads refill its content instead of creating new dialogs.
        inAppNotificationDialog = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar)
        // A null value, or one without a message, shows nothing; a missing image URL is passed as
        // an empty string, which hides the image.
        sessionViewModel.tipOfDay.observe(this) {
            it?.let { data ->
                data.message?.let {
                    displayInAppNotification(it, data.imageUrl ?: "", NotificationType.TIP_OF_THE_DAY)
                }
            }
        }
    }

    /**
     * Shows a tip, skin fact, quote or completed-treatment message in the shared dialog, without
     * reward information. The completed-treatment layout offers a skip action that chains to the
     * next notification; every other type gets a close action that may open the AI tool or
     * navigate by comingSection.
     */
    private fun displayInAppNotification(message: String, imageurl: String, type: NotificationType) {
        try {
            if (inAppNotificationDialog != null) {
                // The completed-treatment type uses its own layout; all other types share the
                // in-app notification layout.
                inAppNotificationDialog?.setContentView(if (type != NotificationType.COMPLETE_TREATMENT) R.layout.dialog_in_app_notification else R.layout.dialog_complete_treatment_notification)
                inAppNotificationDialog?.setCancelable(false)
                // The window animation is set before show so the dialog enters with the
                // DialogAnimation style.
                val animationSpeed = inAppNotificationDialog?.window!!.attributes
                animationSpeed.windowAnimations = R.style.DialogAnimation

                inAppNotificationDialog?.show()

                // Background, size and position are applied after show, filling the screen and
                // anchoring content to the bottom with a half-strength dim.
                val window = inAppNotificationDialog?.window
                if (window != null) {
                    window.setBackgroundDrawableResource(R.mipmap.notification_bg)
                    window.setDimAmount(0.5f)
                    window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                    window.setGravity(Gravity.BOTTOM)

                    window.findViewById<AppCompatTextView>(R.id.tv_message).text = message

                    // An empty string or the literal text "null" hides the image view, so a
                    // missing URL sent as text is treated like an absent one.
                    if (!TextUtils.isEmpty(imageurl) && imageurl != "null" && imageurl != null) {
                        window.findViewById<ImageView>(R.id.iv_notification)?.let { iv_notification ->
                            iv_notification.visibility = View.VISIBLE
                            Glide.with(this).load(imageurl)
                                .placeholder(R.mipmap.ic_def_session)
                                .override(500, 400)
                                .error(R.mipmap.ic_def_session).listener(object : RequestListener<Drawable> {
                                    // On failure the not-found image is set and false is returned,
                                    // so Glide still runs its own failure handling.
                                    override fun onLoadFailed(p0: GlideException?, p1: Any?, p2: Target<Drawable>?, p3: Boolean): Boolean {
                                        iv_notification.setImageResource(R.drawable.ic_image_not_found)
                                        return false
                                    }

                                    override fun onResourceReady(p0: Drawable, p1: Any, p2: Target<Drawable>, p3: DataSource, p4: Boolean): Boolean {
                                        return false
                                    }

                                }).timeout(60000).centerCrop().into(iv_notification)
                        }
                    }

                    if (type != NotificationType.COMPLETE_TREATMENT) {
                        val close = window.findViewById<ImageView>(R.id.iv_close)
                        val dialogtitle = window.findViewById<AppCompatTextView>(R.id.tv_dialog_title)
                        // For the first-time notification the title is made INVISIBLE rather than
                        // GONE, so the layout keeps its space while showing no type name.
                        if (!sessionViewModel.isFirstTimeNotification) {
                            dialogtitle.visibility = View.VISIBLE
                            dialogtitle.text = when (type) {
                                NotificationType.TIP_OF_THE_DAY -> getString(R.string.tip_of_the_day)
                                NotificationType.SKIN_FACTS -> getString(R.string.skin_facts)
                                NotificationType.QUOTE_OF_THE_DAY -> getString(R.string.quote_of_the_day)
                                else -> ""
                            }
                        } else {
                            dialogtitle.visibility = View.INVISIBLE
                        }

                        // Before dismissing, the window background is replaced with the plain
                        // notification colour.
                        close.setOnClickListener {
                            debugLog(TAG, " dialog cancel")
                            window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.dialog_notification_bg)))
                            inAppNotificationDialog?.dismiss()
                            // Once 5 or more sessions with photos have been completed, closing
                            // always opens the AI tool, and any pending comingSection navigation
                            // then waits for onResume.
                            if (sessionViewModel.sessionCompletedCount >= 5) {
                                callAI()
                            } else {
                                // Closing a tip of the day has no follow-up; for other types the
                                // pending post-assessment navigation runs here.
                                if (type == NotificationType.TIP_OF_THE_DAY) {
                                    return@setOnClickListener
                                } else {
                                    if (comingSection != 0) {
                                        mNavController.navigate(
                                            when (comingSection) {
                                                22 -> R.id.action_postAssessmentFragment_to_navigation_sessions
                                                else -> R.id.action_postAssessmentFragment_to_navigation_my_plan
                                            }
                                        )
                                        comingSection = 0
                                    }
                                }
                            }
                        }
                    } else {
                        // In the completed-treatment layout, skip shows the next notification from
                        // the stored result: the skin fact when present, otherwise the quote. It
                        // uses the overload without reward points, so no reward row appears.
                        val tvSkip = window.findViewById<AppCompatTextView>(R.id.tv_dialog_skip)
                        tvSkip.setOnClickListener {
                            inAppNotificationDialog?.dismiss()

                            inAppNotificationData?.let { data ->
                                if (data.skinFactNotification != null) {
                                    data.skinFactNotification?.let { skinFact ->
                                        skinFact.message?.let {
                                            displayInAppNotification(it, skinFact.imageUrl ?: "", NotificationType.SKIN_FACTS)
                                        }
                                    }
                                } else if (data.quoteOfTheDayNotification != null) {
                                    data.quoteOfTheDayNotification?.let { quoteOfTheDay ->
                                        quoteOfTheDay.message?.let {
                                            displayInAppNotification(it, quoteOfTheDay.imageUrl ?: "", NotificationType.QUOTE_OF_THE_DAY)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The flag is set before the UUID and subscription checks, so the next onResume carries out
     * the pending comingSection navigation even when the tool was not opened.
     */
    private fun callAI() {
        sessionViewModel.mCustomTabOpened = true
        sessionViewModel.apiRepository.getUserUUID()?.let { uuid ->
            if (sessionViewModel.apiRepository.isUserSubscribe()) {
                Utility.displayAITool(this@SessionActivity, uuid, 1)
            }
        }
    }

    /**
     * Variant used for post-assessment results, adding the reward row and, on close, the
     * assessment-complete check and a deferred rating request. Only the tip of the day uses the
     * in-app layout here; every other type, including skin facts and quotes, gets the
     * completed-treatment layout.
     */
    private fun displayInAppNotification(message: String, imageurl: String, type: NotificationType, rewardPoint: Int) {
        try {
            if (inAppNotificationDialog != null) {
                inAppNotificationDialog?.setContentView(if (type == NotificationType.TIP_OF_THE_DAY) R.layout.dialog_in_app_notification else R.layout.dialog_complete_treatment_notification)
                inAppNotificationDialog?.setCancelable(false)
                val animationSpeed = inAppNotificationDialog?.window!!.attributes
                animationSpeed.windowAnimations = R.style.DialogAnimation

                inAppNotificationDialog?.show()

                val window = inAppNotificationDialog?.window
                if (window != null) {
                    // This variant uses a plain white window background instead of the
                    // notification image.
                    window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, android.R.color.white)))
                    window.setDimAmount(0.5f)
                    window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                    window.setGravity(Gravity.BOTTOM)

                    window.findViewById<AppCompatTextView>(R.id.tv_message).text = message

                    if (!TextUtils.isEmpty(imageurl) && imageurl != "null" && imageurl != null) {
                        window.findViewById<ImageView>(R.id.iv_notification)?.let { iv_notification ->
                            iv_notification.visibility = View.VISIBLE
                            Glide.with(this).load(imageurl)
                                .placeholder(R.mipmap.ic_def_session)
                                .override(500, 400)
                                .error(R.mipmap.ic_def_session).listener(object : RequestListener<Drawable> {
                                    override fun onLoadFailed(p0: GlideException?, p1: Any?, p2: Target<Drawable>?, p3: Boolean): Boolean {
                                        iv_notification.setImageResource(R.drawable.ic_image_not_found)
                                        return false
                                    }

                                    override fun onResourceReady(p0: Drawable, p1: Any, p2: Target<Drawable>, p3: DataSource, p4: Boolean): Boolean {
                                        return false
                                    }

                                }).timeout(60000).centerCrop().into(iv_notification)
                        }

                    }

                    if (type != NotificationType.COMPLETE_TREATMENT) {
                        val close = window.findViewById<ImageView>(R.id.iv_close)
                        val dialogtitle = window.findViewById<AppCompatTextView>(R.id.tv_dialog_title)

                        // Unlike the other overload, the title here is always visible, with no
                        // first-time exception.
                        dialogtitle.text = when (type) {
                            NotificationType.TIP_OF_THE_DAY -> getString(R.string.tip_of_the_day)
                            NotificationType.SKIN_FACTS -> getString(R.string.skin_facts)
                            NotificationType.QUOTE_OF_THE_DAY -> getString(R.string.quote_of_the_day)
                            else -> ""
                        }
                        // The reward row appears only for non-tip notifications with a positive
                        // difference.
                        if (type != NotificationType.TIP_OF_THE_DAY) {
                            if (rewardPoint > 0) {
                                window.findViewById<ImageView>(R.id.iv_rewards).visibility = View.VISIBLE
                                window.findViewById<TextView>(R.id.tv_message_reward).apply {
                                    visibility = View.VISIBLE
                                    text = getString(R.string.congratulation_you_won_rewards, rewardPoint.toString())
                                }
                            }
                        }

                        // Reads inAppNotificationData, which getBundleData assigns before calling
                        // this overload.
                        close.setOnClickListener {
                            inAppNotificationDialog?.dismiss()
                            debugLog(TAG, " is called display rating $isCalledDisplayRating")
                            // An incomplete assessment in the result is saved to preferences and
                            // posted to isAssignmentComplete, which shows the plan-completed alert
                            // through the observer in setUpObservers; the rest of the close flow
                            // is skipped.
                            if (inAppNotificationData!!.isAssessmentComplete == false) {
                                sessionViewModel.appSharedPreferences.putBooleanValue(AppSharedPreferences.IS_ASSESSMENT_COMPLETE, false)
                                sessionViewModel.isAssignmentComplete.postValue(false)
                            } else {
                                // With the assessment complete, 5 or more photo sessions open the
                                // AI tool; otherwise non-tip types navigate and then start any
                                // rating request deferred by DISPLAY_RATING, clearing it so it
                                // runs once.
                                if (sessionViewModel.sessionCompletedCount >= 5) {
                                    callAI()
                                } else {
                                    if (type == NotificationType.TIP_OF_THE_DAY) {
                                        return@setOnClickListener
                                    } else {
                                        if (comingSection != 0) {
                                            mNavController.navigate(
                                                when (comingSection) {
                                                    22 -> R.id.action_postAssessmentFragment_to_navigation_sessions
                                                    else -> R.id.action_postAssessmentFragment_to_navigation_my_plan
                                                }
                                            )
                                            comingSection = 0
                                        }
                                        if (isCalledDisplayRating) {
                                            calledDisplayRating()
                                            isCalledDisplayRating = false
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Resets shared header state on every destination change and then applies each destination's
     * layout, and wires the header click handlers.
     */
    private fun initDestinationListener() {
        if (::mNavController.isInitialized) {
            // Guards against a NavController that was not yet assigned; in onCreate initActivity
            // assigns it before this call.
            mNavController.addOnDestinationChangedListener { _, destination: NavDestination, _ ->
                window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.purple_500)
                binding.ivBack.visibility = View.GONE
                binding.tvEditProfile.visibility = View.GONE
                binding.framePhoto.setPadding(0, 0, 0, 0)
                // Resets happen first (status bar, back arrow, edit link, photo padding), so each
                // branch states only what differs; destinations in the else branch keep the reset
                // values and whatever visibility the previous destination left.
                when (destination.id) {
                    R.id.myProfileFragment -> {
                        window.statusBarColor = ContextCompat.getColor(this, R.color.purple_500)
                        binding.tvHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        binding.ivUserPhoto.visibility = View.GONE
                        binding.tvHeading.visibility = View.GONE
                        binding.tvHeadingCenter.visibility = View.GONE
                        binding.tvRating.visibility = View.GONE
                        binding.navView.visibility = View.GONE
                        binding.ivBack.visibility = View.VISIBLE
                        binding.tvEditProfile.visibility = View.GONE
                        binding.tvHeading.text = userName
                        binding.tvSubscriptionStatus.visibility = View.GONE
                    }
                    // The status bar is set twice here, and the later white colour is the one that
                    // stays.
                    R.id.browserFragment2 -> {
                        window.statusBarColor = ContextCompat.getColor(this, R.color.purple_500)
                        binding.tvHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        binding.ivUserPhoto.visibility = View.GONE
                        binding.tvHeading.visibility = View.GONE
                        binding.tvHeadingCenter.visibility = View.GONE
                        binding.tvRating.visibility = View.GONE
                        binding.navView.visibility = View.GONE
                        window.statusBarColor = Color.WHITE
                        binding.tvSubscriptionStatus.visibility = View.GONE
                    }
                    R.id.subscriptionPlansFragment -> {
                        binding.tvHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        binding.ivBack.visibility = View.VISIBLE
                        binding.ivUserPhoto.visibility = View.GONE
                        binding.tvHeadingCenter.visibility = View.GONE
                        binding.tvHeading.visibility = View.GONE
                        binding.tvRating.visibility = View.GONE
                        binding.navView.visibility = View.GONE
                        binding.tvSubscriptionStatus.visibility = View.GONE
                    }
                    // The detail screen hides the entire header and the bottom bar.
                    R.id.sessionDetail2Fragment -> {
                        window.statusBarColor = ContextCompat.getColor(this, R.color.purple_500)
                        binding.container.setBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                R.color.purple_500
                            )
                        )
                        binding.tvHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        binding.ivUserPhoto.visibility = View.GONE
                        binding.tvHeading.visibility = View.GONE
                        binding.tvHeadingCenter.visibility = View.GONE
                        binding.tvRating.visibility = View.GONE
                        binding.navView.visibility = View.GONE
                        binding.tvSubscriptionStatus.visibility = View.GONE
                    }
                    // The talk-to-an-expert tab turns the heading into a black title with a crown
                    // icon, padded frame and medium font, keeps the rating view INVISIBLE so its
                    // space stays, and leaves the bottom bar as it was.
                    R.id.navigation_one -> {
                        window.statusBarColor = ContextCompat.getColor(this, R.color.colorDarkPurple)
                        binding.ivUserPhoto.visibility = View.GONE
                        binding.tvHeading.visibility = View.VISIBLE
                        binding.tvHeadingCenter.visibility = View.GONE
                        binding.tvRating.visibility = View.INVISIBLE
                        binding.tvHeading.text = getString(R.string.title_talk_to_an_expert)
                        binding.tvHeading.compoundDrawablePadding = 10
                        binding.container.setBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorDarkPurple
                            )
                        )
                        binding.tvHeading.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_crown_profile_25, 0, 0, 0)
                        binding.framePhoto.setPadding(10, 100, 40, 50)
                        binding.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.black))
                        // Emulators get 24sp text; devices get 18sp on this tab and the live tab,
                        // and 14sp on the greeting tabs.
                        binding.tvHeading.textSize = if (isProbablyRunningOnEmulator) 24F else 18F
                        CustomBinding.fontName(binding.tvHeading, R.font.jost_medium)
                        binding.tvSubscriptionStatus.visibility = View.GONE
                    }
                    R.id.navigation_live -> {
                        window.statusBarColor = ContextCompat.getColor(this, R.color.purple_500)
                        binding.container.setBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                R.color.purple_500
                            )
                        )
                        binding.tvHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        binding.ivUserPhoto.visibility = View.GONE
                        binding.tvHeading.visibility = View.VISIBLE
                        binding.tvHeadingCenter.visibility = View.GONE
                        binding.tvRating.visibility = View.GONE
                        binding.tvHeading.text = getString(R.string.title_live)
                        binding.framePhoto.setPadding(10, 100, 40, 50)
                        binding.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.black))
                        binding.tvHeading.textSize = if (isProbablyRunningOnEmulator) 24F else 18F
                        CustomBinding.fontName(binding.tvHeading, R.font.jost_medium)
                        binding.tvSubscriptionStatus.visibility = View.GONE
                    }
                    R.id.navigation_more -> {
                        window.statusBarColor = ContextCompat.getColor(this, R.color.purple_500)
                        binding.container.setBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                R.color.purple_500
                            )
                        )
                        binding.tvHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        binding.ivUserPhoto.visibility = View.VISIBLE
                        binding.tvHeading.visibility = View.VISIBLE
                        binding.tvHeadingCenter.visibility = View.GONE
                        binding.tvRating.visibility = View.VISIBLE
                        binding.tvHeading.text = "${getTimeString()} $userName"
                        binding.tvHeading.textSize = if (isProbablyRunningOnEmulator) 24F else 14F
                        CustomBinding.fontName(binding.tvHeading, R.font.jost_regular)
                        binding.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.black))
                        binding.navView.visibility = View.VISIBLE
                        binding.tvSubscriptionStatus.visibility = View.VISIBLE
                    }
                    R.id.navigation_my_plan -> {
                        window.statusBarColor = ContextCompat.getColor(this, R.color.purple_500)
                        binding.container.setBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                R.color.purple_500
                            )
                        )
                        binding.tvHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        // The bottom bar reappears 200 ms after reaching my plan instead of at
                        // once, while the rest of the header updates immediately.
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.navView.visibility = View.VISIBLE
                        }, 200)
                        binding.ivUserPhoto.visibility = View.VISIBLE
                        binding.tvHeading.visibility = View.VISIBLE
                        binding.tvHeadingCenter.visibility = View.GONE
                        binding.tvRating.visibility = View.VISIBLE
                        binding.tvHeading.text = "${getTimeString()} $userName"
                        binding.tvHeading.textSize = if (isProbablyRunningOnEmulator) 24F else 14F
                        CustomBinding.fontName(binding.tvHeading, R.font.jost_regular)
                        binding.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.black))
                        binding.tvSubscriptionStatus.visibility = View.VISIBLE
                    }
                    R.id.navigation_sessions -> {
                        window.statusBarColor = ContextCompat.getColor(this, R.color.purple_500)
                        binding.container.setBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                R.color.purple_500
                            )
                        )
                        binding.tvHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        binding.ivUserPhoto.visibility = View.VISIBLE
                        binding.tvHeading.visibility = View.VISIBLE
                        binding.tvHeadingCenter.visibility = View.GONE
                        binding.tvRating.visibility = View.VISIBLE
                        binding.tvHeading.text = "${getTimeString()} $userName"
                        binding.navView.visibility = View.VISIBLE
                        binding.tvHeading.textSize = if (isProbablyRunningOnEmulator) 24F else 14F
                        CustomBinding.fontName(binding.tvHeading, R.font.jost_regular)
                        binding.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.black))
                        binding.tvSubscriptionStatus.visibility = View.VISIBLE
                    }
                    // The later white value replaces the purple status bar set at the start of
                    // this branch.
                    R.id.profileFragment -> {
                        window.statusBarColor = ContextCompat.getColor(this, R.color.purple_500)
                        binding.tvHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        binding.ivUserPhoto.visibility = View.GONE
                        binding.tvHeading.visibility = View.GONE
                        binding.tvHeadingCenter.visibility = View.GONE
                        binding.tvRating.visibility = View.GONE
                        binding.navView.visibility = View.GONE
                        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)
                        binding.tvSubscriptionStatus.visibility = View.GONE
                    }
                    R.id.changeFocusAreaFragment -> {
                        binding.tvHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        binding.ivUserPhoto.visibility = View.GONE
                        binding.tvHeading.visibility = View.GONE
                        binding.tvHeadingCenter.visibility = View.GONE
                        binding.tvRating.visibility = View.GONE
                        binding.navView.visibility = View.GONE
                        binding.tvSubscriptionStatus.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            }
        }
        binding.tvHeading.setOnClickListener { // enters when user clicks on name
            callUserProfile()
        }
        binding.ivUserPhoto.setOnClickListener { // enters when user clicks on userphoto
            callUserProfile()
        }
        binding.tvRating.setOnClickListener { // enters when user clicks on rating
            callUserProfile()
        }
        // Opens the profile editor only when there is a connection.
        binding.tvEditProfile.setOnClickListener {
            if (ApiRepository.checkInternetConnection(this)) {
                mNavController.navigate(R.id.profileFragment)
            }
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    // user profile screen
    private fun callUserProfile() {
        // Only the two sessions lists and settings open the profile, and only when online; on any
        // other screen the tap does nothing.
        when (this.supportFragmentManager.getCurrentNavigationFragment()) {
            is TodaySessionFragment, is AllSessionsFragment, is SettingsFragment -> {
                if (ApiRepository.checkInternetConnection(this)) {
                    mNavController.navigate(R.id.myProfileFragment)
                }
            }
        }
    }

    private fun manageSubscriptionStates() {
        if (sessionViewModel.apiRepository.subscriptionType() == "NON_SUBSCRIBE") {
            val message = if (sessionViewModel.apiRepository.androidSubscriptionId()) {
                getString(R.string.plan_expired)
            } else {
                getString(R.string.trial_expired)
            }
            AppUtility.displayExpiredSubscriptionDialog(this, false, message, true) {
                moveToPlans()
            }
        }
    }

    private fun moveToPlans() {
        val fragment = this.supportFragmentManager.getCurrentNavigationFragment()
        val id = when (fragment) {
            is TodaySessionFragment -> {
                R.id.action_navigation_my_plan_to_subscriptionPlansFragment
            }
            is AllSessionsFragment -> {
                R.id.action_navigation_sessions_to_subscriptionPlansFragment
            }
            else -> {
                R.id.action_navigation_sessions_to_subscriptionPlansFragment
            }
        }
        mNavController.navigate(id)
    }

    /**
     * Builds an animator on the view's translationY with the given duration (200 ms by default),
     * starts it at once and returns it so callers can attach listeners.
     */
    private fun translationObjectY(
        targetView: View, startY: Float, endY: Float, duration: Long = 200
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(targetView, "translationY", startY, endY).apply {
            this.duration = duration
            interpolator = LinearOutSlowInInterpolator()
            start()
        }
    }

    /**
     * Hides the bottom bar by sliding it down by its height plus its bottom margin, for example 56
     * px tall with an 8 px margin slides 64 px, which moves it fully below its resting place.
     */
    fun slideDown() {
        val container = binding.navView
        // An animation already running blocks a new one; the end listener clears animator to allow
        // the next slide.
        if (animator != null) return
        // Only a bar resting at offset 0 is slid down, so repeated calls while hidden do nothing.
        if (container.translationY != 0F) return
        animator = translationObjectY(
            container,
            0f,
            container.height.toFloat() + ((container.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                ?: 0)
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
        }

    }

    /**
     * Reverse of slideDown, run 100 ms later; it starts only when the bar sits exactly at the
     * hidden offset that slideDown computes from the same height plus margin.
     */
    fun slideUp() {
        Handler(Looper.getMainLooper()).postDelayed({
            val container = binding.navView
            if (animator != null) return@postDelayed
            // A partial offset, for example from an animation still in progress, fails this
            // equality, so the bar is left where it is.
            if (container.translationY != container.height.toFloat() + ((container.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) {
                return@postDelayed
            }
            animator = translationObjectY(
                container,
                container.height.toFloat() + ((container.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    ?: 0), 0f
            ).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animator = null
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {

                    }

                })
            }
        }, 100)
    }

    /**
     * Restores the greeting heading on the two sessions lists; other fragments keep their own
     * heading.
     */
    fun displayUp() {
        val fragment = this.supportFragmentManager.getCurrentNavigationFragment()
        when (fragment) {
            is TodaySessionFragment -> {
                binding.tvHeading.text = "${getTimeString()} $userName"
            }
            is AllSessionsFragment -> {
                binding.tvHeading.text = "${getTimeString()} $userName"
            }
        }
    }

    /**
     * On today's sessions the heading becomes the spannable recommended-by/today text in black;
     * all sessions keeps the greeting.
     */
    fun displayDown() {
        val value = ContextCompat.getColor(this, R.color.black)
        val fragment = this.supportFragmentManager.getCurrentNavigationFragment()
        when (fragment) {
            is TodaySessionFragment -> {
                AppUtility.setSpannable(
                    binding.tvHeading,
                    getString(R.string.recommended_by),
                    getString(R.string.today),
                    false, value, null
                )
            }
            is AllSessionsFragment -> {
                binding.tvHeading.text = "${getTimeString()} $userName"
            }
        }
    }

    // required to go back to the previous layouts till user decides to exit app
    override fun onBackPressed() {
        // Back from today's sessions closes the activity, the detail screen handles its own back,
        // the post-assessment screen ignores back entirely, and every other fragment uses the
        // default behaviour.
        when (val fragment = this.supportFragmentManager.getCurrentNavigationFragment()) {
            is TodaySessionFragment -> {
                finish()
            }
            is SessionDetail2Fragment -> {
                fragment.onBackPress()
            }
            else -> if (fragment !is PostAssessmentFragment) super.onBackPressed()
        }
    }

    /**
     * The first child of the primary navigation fragment is treated as the current screen; first()
     * throws on an empty list, so callers need a loaded fragment, and a missing primary fragment
     * returns null.
     */
    fun FragmentManager.getCurrentNavigationFragment(): Fragment? = primaryNavigationFragment?.childFragmentManager?.fragments?.first()

    /**
     * Runs when an already-running instance receives a new intent; the result is read from the new
     * intent passed in, not from getIntent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        debugLog(TAG, " bundle " + intent?.extras)
        getBundleData(intent)
    }

    /**
     * Reads extras from a new intent: notification redirects, the zoom shortcut, or a JSON
     * post-assessment result that updates the photo, subscription, rewards and session count
     * before showing a notification or navigating. Any exception is printed and ends the
     * processing at that step.
     */
    private fun getBundleData(intent: Intent?) {
        try {
            val bundle = intent?.extras
            bundle?.let {
                val comingFrom = it.getString("coming_from")
                // Same delayed redirect as in onCreate, 500 ms after the intent arrives.
                if (comingFrom == "notification") {
                    val redirectUrl = it.getString("redirectUrl")
                    if (!TextUtils.isEmpty(redirectUrl)) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            redirectUrl?.let { it1 -> openUrlFromIntent(it1) }
                        }, 500)
                    }
                } else {
                    // The zoom shortcut selects the talk tab and returns before any
                    // post-assessment parsing.
                    if (intent?.getStringExtra("coming_from") != null) {
                        if (intent?.getStringExtra("coming_from") == "zoom_notification") {
                            val navView: BottomNavigationView = binding.navView
                            navView.selectedItemId = R.id.navigation_one
                            navView.setupWithNavController(mNavController)
                            return
                        }
                    }
                    // Play Store rating is disallowed while the result is processed;
                    // calledDisplayRating switches it back on when the review flow is started.
                    sessionViewModel.apiRepository.setAllowPlayStoreRating(false)
                    val data = it.getString("post_assessment_data")
                    // A missing coming_section extra reads as 0, so no navigation follows.
                    comingSection = it.getInt("coming_section")
                    // The whole result comes as one JSON string; a failed parse throws into the
                    // catch below and nothing further happens.
                    val apiData: PostAssessmentResponse.Data = Gson().fromJson(data, PostAssessmentResponse.Data::class.java)
                    inAppNotificationData = apiData
                    // A changed photo is saved and announced on EventBus, which reaches
                    // updateImage through onMessageEvent.
                    apiData.userPhoto?.let { uphoto ->
                        if (uphoto != sessionViewModel.apiRepository.getUserImage()) {
                            sessionViewModel.apiRepository.setUserImage(uphoto)
                            EventBus.getDefault().post(MessageEvent(UpdateEvent.UPDATE_IMAGE))
                        }
                    }
                    val subscriptionType = apiData.subscriptionType
                    val hardwareTag = apiData.hardwareTag
                    // Subscription state is saved only when both type and hardware tag are
                    // present; missing days left defaults to "0" and a missing Android
                    // subscription id to an empty string.
                    if (subscriptionType != null && hardwareTag != null) {
                        sessionViewModel.setSubscription(
                            hardwareTag,
                            subscriptionType,
                            apiData.subscriptionDetail?.daysLeft ?: "0",
                            apiData.subscriptionDetail?.androidSubscriptionID ?: ""
                        )
                    }
                    // A null type counts as not subscribed, like "NON_SUBSCRIBE", so such users
                    // skip rewards and notifications and only navigate.
                    val isSubscribe =
                        subscriptionType != null && subscriptionType != "NON_SUBSCRIBE"
                    if (isSubscribe) {
                        val countRating = apiData.countCompletedSessionRating
                        // Evaluating this: with rating completed and count 7, the first part is
                        // true and the second is false, so the event is posted; without a
                        // completed rating and count 12, the first part is false, so the event is
                        // also posted; counts below 5 never post it.
                        val isShowRating =
                            ((apiData.isCompletedSessionRating || countRating < 10) && (!apiData.isCompletedSessionRating || countRating < 5))
                        if (!isShowRating) {
                            EventBus.getDefault().post(MessageEvent(UpdateEvent.DISPLAY_RATING))
                        }
                        // The previous total is read before the new one is saved, so the
                        // difference passed to the dialog below is against the earlier value.
                        val oldRewardPoint =
                            mAppSharedPreferences.getIntValue(AppSharedPreferences.REWARD_POINT, 0)
                        val rewardPoint = apiData.rewardPoint
                        mAppSharedPreferences.putIntValue(
                            AppSharedPreferences.REWARD_POINT,
                            rewardPoint
                        )
                        sessionViewModel.rewardPoint.postValue(rewardPoint)
                        // Feeds the 5-or-more check that decides whether closing a dialog opens
                        // the AI tool.
                        sessionViewModel.sessionCompletedCount = apiData.countSessionClickPhoto

                        // A skin fact takes priority over a quote; with neither, the server
                        // message is shown as a snackbar and the navigation and deferred rating
                        // run at once instead of on dialog close.
                        if (apiData.skinFactNotification != null) {
                            apiData.skinFactNotification?.let { skinFact ->
                                skinFact.message?.let {
                                    // The reward shown is the difference between the stored and
                                    // the new total. For example, 40 stored and 55 received shows
                                    // 15. A difference of 0 or less hides the reward row.
                                    displayInAppNotification(it, skinFact.imageUrl ?: "", NotificationType.SKIN_FACTS, rewardPoint - oldRewardPoint)
                                }
                            }
                        } else if (apiData.quoteOfTheDayNotification != null) {
                            apiData.quoteOfTheDayNotification?.let { quoteOfTheDay ->
                                quoteOfTheDay.message?.let {
                                    displayInAppNotification(it, quoteOfTheDay.imageUrl ?: "", NotificationType.QUOTE_OF_THE_DAY, rewardPoint - oldRewardPoint)
                                }
                            }
                        } else {
                            AppUtility.showSnackBar(apiData.message, this)
                            if (comingSection != 0) {
                                mNavController.navigate(
                                    when (comingSection) {
                                        22 -> R.id.action_postAssessmentFragment_to_navigation_sessions
                                        else -> R.id.action_postAssessmentFragment_to_navigation_my_plan
                                    }
                                )
                                comingSection = 0
                            }
                            if (isCalledDisplayRating) {
                                calledDisplayRating()
                                isCalledDisplayRating = false
                            }
                        }
                    } else {
                        // Non-subscribers see no notification and go straight to the pending
                        // destination.
                        if (comingSection != 0) {
                            mNavController.navigate(
                                when (comingSection) {
                                    22 -> R.id.action_postAssessmentFragment_to_navigation_sessions
                                    else -> R.id.action_postAssessmentFragment_to_navigation_my_plan
                                }
                            )
                            comingSection = 0
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks the greeting from the device hour in 24-hour form: 6 to 11 morning, 12 to 17
     * afternoon, everything else evening, so "05" and "23" both give evening and "14" gives
     * afternoon. A comma is appended, and callers add a space and the name.
     */
    private fun getTimeString(): String {
        val am_pm = DOBUtils.getCurrentDevice("HH")
        val timeString = if (am_pm.toInt() in 6..11) {
            getString(R.string.good_morning)
        } else if (am_pm.toInt() in 12..17) {
            getString(R.string.good_afternoon)
        } else {
            getString(R.string.good_evening)
        }
        return "$timeString,"
    }

    /**
     * Checks the live permission state for each name rather than the grant results; a null base
     * context counts as not granted, and an empty array returns true.
     */
    private fun allPermissionsGranted(permissions: Array<out String>): Boolean {
        for (permission in permissions) {
            baseContext?.let {
                if (ContextCompat.checkSelfPermission(it, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            } ?: return false
        }
        return true
    }

    /**
     * Handles request codes 20, 21, 103 and 104 itself; on success it closes any open permission
     * dialog and tells the current fragment, otherwise it explains which permission is missing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            20, 21, 103, 104 -> {
                // The fragment hooks are the same as in askPermissions, so a grant from the prompt
                // and an already-granted permission reach fragments the same way.
                if (allPermissionsGranted(permissions)) {
                    clearPermissionDialog()
                    when (val fragment = this.supportFragmentManager.getCurrentNavigationFragment()) {
                        is TodaySessionFragment -> {
                            fragment.storagePermissionGranted()
                        }
                        is AllSessionsFragment -> {
                            fragment.storagePermissionGranted()
                        }
                        is AestheticianFragment -> {
                            fragment.askPermission()
                        }
                    }
                } else {
                    try {
                        // The code picks the label and the reason that fill the settings message;
                        // the reason is empty for codes with no mapping.
                        val permissionType = when (requestCode) {
                            20 -> "Camera and Storage"
                            21 -> "Storage"
                            103 -> "Location"
                            104 -> "Bluetooth"
                            else -> "few permissions"
                        }
                        val permissionMsg = when (requestCode) {
                            20 -> getString(R.string.camera_permission)
                            21 -> getString(R.string.storage_permission)
                            103, 104 -> getString(R.string.connect_permission)
                            else -> ""
                        }
                        val msg = getString(R.string.settings_permission_msg, permissionType, permissionMsg)
                        displayAlertPopup(
                            R.string.permission_required, msg,
                            R.string.settings, R.string.cancel, dialogListener
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Checks the single media permission for this Android version and either asks for it with code
     * 21 or, when already granted, tells the current fragment straight away.
     */
    private fun askPermissions() {
        // Permission required to access for android 13
        val readMedia = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.ACCESS_MEDIA_LOCATION
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        // Denial comes back through onRequestPermissionsResult with code 21, which offers the app
        // settings screen.
        if (ContextCompat.checkSelfPermission(this, readMedia) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(readMedia), 21)
        } else {
            when (val fragment = this.supportFragmentManager.getCurrentNavigationFragment()) {
                is TodaySessionFragment -> {
                    fragment.storagePermissionGranted()
                }
                is AllSessionsFragment -> {
                    fragment.storagePermissionGranted()
                }
                is AestheticianFragment -> {
                    fragment.askPermission()
                }
            }
        }
    }

    /**
     * Shared by every permission popup: the positive button opens this package's settings page in
     * a new task; the negative one backs out of the detail screen, since that screen relies on the
     * permission.
     */
    private val dialogListener = object : OnDialogActionListener {
        override fun onAction(event: Any, data: Any?) {
            if (event == DialogAction.POSITIVE) {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", "com.pelredor.myoliftqt", null)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                val fragment = this@SessionActivity.supportFragmentManager.getCurrentNavigationFragment()
                if (fragment is SessionDetail2Fragment) {
                    fragment.onBackPress()
                }
            }
        }
    }

    /**
     * Kept between calls so a popup already showing is not shown again; cleared only by
     * clearPermissionDialog.
     */
    var permissionDialog: AlertDialog? = null

    /**
     * Title, buttons and listener come from the builder only when the dialog is first created;
     * later calls reuse that dialog and change only its message.
     */
    fun displayAlertPopup(
        dialogTitle: Int, msg: String,
        positiveText: Int, negativeText: Int,
        onDialogActionListener: OnDialogActionListener
    ) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme).apply {
            setTitle(dialogTitle)
            setPositiveButton(positiveText) { dialog, _ ->
                onDialogActionListener.onAction(
                    DialogAction.POSITIVE, ""
                )
                dialog.dismiss()
            }
            setNegativeButton(negativeText) { dialog, _ ->
                onDialogActionListener.onAction(
                    DialogAction.NEGATIVE, ""
                )
                dialog.dismiss()
            }
            setCancelable(false)
        }
        // Reuses the existing dialog even when this call passes other titles or buttons; only
        // after clearPermissionDialog does a new builder take effect.
        permissionDialog = permissionDialog ?: builder.create()
        permissionDialog?.apply {
            // A dialog already on screen keeps its current message, so a second denial while it is
            // open changes nothing.
            if (!isShowing) {
                setMessage(msg)
                show()
            }
        }
    }

    /**
     * Dismisses and drops the stored dialog so the next popup is built afresh.
     */
    private fun clearPermissionDialog() {
        permissionDialog?.let {
            it.dismiss()
            permissionDialog = null
        }
    }

    /**
     * Unregisters the network callback registered in onResume, so network events reach only a
     * resumed activity.
     */
    override fun onPause() {
        unregisterNetworkConnectivity()
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        debugLog(TAG, "Onrestart called")
    }

    /**
     * Requires internet capability on either cellular or Wi-Fi, since multiple transport types
     * match any one of them.
     */
    val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    /**
     * Registered on each resume, this triggers saved-session syncing whenever a matching network
     * is available and shows a snackbar when one is lost.
     */
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Called for each matching network, including one already connected when the callback is
        // registered, so a resume while online also starts fetchSavedSession.
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            debugLog(TAG, "Network available  networkConnected $networkConnected")
            debugLog(TAG, "Network available  onlineSyncing ${sessionViewModel.onlineSyncing}")
            sessionViewModel.fetchSavedSession(this@SessionActivity)
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        }

        // Posts a no-connection message through a snackbar on this activity.
        override fun onLost(network: Network) {
            super.onLost(network)
            AppUtility.showSnackBar(getString(R.string.no_connection), this@SessionActivity)
        }
    }

    /**
     * Newer APIs get the manager by class and older ones by service name; failures, such as
     * registering twice, are printed and ignored.
     */
    private fun registerNetworkConnectivity() {
        try {
            var connectivityManager: ConnectivityManager? = null
            connectivityManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getSystemService(ConnectivityManager::class.java)
            } else {
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }
            connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Failures here, such as unregistering a callback never registered, are printed and ignored.
     */
    private fun unregisterNetworkConnectivity() {
        try {
            var connectivityManager: ConnectivityManager? = null
            connectivityManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getSystemService(ConnectivityManager::class.java)
            } else {
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the push token only when the repository says it has not been sent; on success it is
     * stored and sent through the view model, and on failure the error is logged and nothing is
     * stored.
     */
    private fun getFCMToken() {
        if (!sessionViewModel.apiRepository.isPushTokenUpdated) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    debugLog(TAG, "Fetching FCM registration token failed" + task.exception?.localizedMessage)
                    return@addOnCompleteListener
                }
                val token = task.result ?: ""
                debugLog(TAG, "FCM token received")
                sessionViewModel.apiRepository.setPushToken(token)
                sessionViewModel.updatePushNotificationToken()
            }
        }
    }

    /**
     * Runs on the main thread so each branch may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(me: MessageEvent) {
        when (me.event) {
            UpdateEvent.ASK_PERMISSION -> {
                askPermissions()
            }
            UpdateEvent.UPDATE_SUBS -> {
                sessionViewModel.updateHeader()
            }
            UpdateEvent.UPDATE_IMAGE -> {
                updateImage()
            }
            // Only sets the flag; the rating starts later, when a post-assessment result finishes.
            UpdateEvent.DISPLAY_RATING -> {
                isCalledDisplayRating = true
            }
            // Starts the rating flow immediately, unlike DISPLAY_RATING.
            UpdateEvent.IN_APP_DISPLAY_RATING -> {
                calledDisplayRating()
            }
            else -> {
            }
        }
    }

    /**
     * Re-allows Play Store rating, switched off while a post-assessment result is processed, and
     * then requests the review.
     */
    private fun calledDisplayRating() {
        sessionViewModel.apiRepository.setAllowPlayStoreRating(true)
        showRating()
    }

    /**
     * Takes VerifyEmailEvent and acts only on UPDATE_REWARD_POINTS, republishing the stored reward
     * total to observers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedeemEvent(re: VerifyEmailEvent) {
        when (re.event) {
            RedeemEvent.UPDATE_REWARD_POINTS -> {
                sessionViewModel.rewardPoint.postValue(mAppSharedPreferences.getIntValue(AppSharedPreferences.REWARD_POINT, 0))
            }
            else -> {
            }
        }
    }

    /**
     * Requests review info from the Play in-app review API and launches the flow with it; the
     * result is only logged, and failure is logged without retry.
     */
    fun showRating() {
        debugLog(TAG, " show rating called")
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        // The completion runs on the main thread, and launchReviewFlow needs this activity to show
        // the review.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    debugLog(TAG, " review res ${it!!.isSuccessful} complete ${it.isComplete} cancel  ${it.isCanceled} \n ex ${it.exception}")
                }
            } else {
                // There was some problem, continue regardless of the result.
                val reviewErrorCode = (task.exception as ReviewException).errorCode
                debugLog(TAG, " error " + task.exception)
            }
        }
    }

    /**
     * Latest post-assessment result from getBundleData; the skip and close handlers of the
     * notification dialogs read it to chain notifications and check assessment completion.
     */
    private var inAppNotificationData: PostAssessmentResponse.Data? = null
    /**
     * Created once in initBottomNav and reused by both displayInAppNotification overloads, which
     * replace its content on each use.
     */
    private var inAppNotificationDialog: Dialog? = null
}
