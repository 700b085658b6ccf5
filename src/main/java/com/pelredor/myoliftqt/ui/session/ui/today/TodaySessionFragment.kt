/*
 * Shows the home page's list of today's sessions and binds a TodaySessionViewModel, obtained
 * through AppViewModelFactory, to the inflated layout. onViewCreated creates the view model first,
 * then may schedule a delayed reload, then wires observers and listeners, and finally shows a
 * non-subscription panel if the user has no subscription. LiveData from the view model drives the
 * RecyclerView, the progress bar and navigation to session detail or offline treatment. The scroll
 * position drives the host SessionActivity's bottom menu. EventBus messages received between
 * onStart and onStop trigger online fetches or adapter updates.
 */
package com.pelredor.myoliftqt.ui.session.ui.today

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.wm.DownloadUtils
import com.pelredor.myoliftqt.databinding.FragmentTodaySessionBinding
import com.pelredor.myoliftqt.eventbus.MessageEvent
import com.pelredor.myoliftqt.eventbus.UpdateEvent
import com.pelredor.myoliftqt.eventbus.UpdateSessionItem
import com.pelredor.myoliftqt.ui.aesthetician.base.DialogAction
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseFragment
import com.pelredor.myoliftqt.ui.offline_treatment.OfflineTreatmentActivity
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.session.ui.adapter.DownloadEvent
import com.pelredor.myoliftqt.ui.subs.NonSubscriptionFragment
import com.pelredor.myoliftqt.ui.utils.AppUtility

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment:
 *
 * Home page today session
 */

class TodaySessionFragment: Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view; delayed callbacks read it with ?. so they tolerate that.
     */
    private var _binding: FragmentTodaySessionBinding? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so use it
     * only while the view exists.
     */
    internal val binding get() = _binding!!
    private val TAG = TodaySessionFragment::class.java.name
    lateinit var homeViewModel: TodaySessionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentTodaySessionBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtility.debugLog(TAG, "On view created")
        initVM()
        // The delayed reload check runs only when a device version is stored and that version is
        // not "4".
        if (homeViewModel.apiRepository.getPelredorDeviceVersion() != null && homeViewModel.apiRepository.getPelredorDeviceVersion() != "4")
            updateSession()
        initListener()
        // Needs a non-null activity; otherwise no non-subscription panel is shown.
        if (!homeViewModel.apiRepository.isUserSubscribe()) activity?.let { displayNonSubscription(it) }
    }

    /**
     * Must run before updateSession and initListener, because both read the lateinit
     * homeViewModel. The provider is scoped to this fragment, so the same view model is returned
     * when the view is recreated.
     */
    private fun initVM() {
        homeViewModel = ViewModelProvider(
            this,
            AppViewModelFactory(activity)
        ).get(TodaySessionViewModel::class.java)
        binding.sessionVM = homeViewModel
        // Lets the layout's data-binding expressions observe LiveData from sessionVM.
        binding.lifecycleOwner = this

    }

    /**
     * The mode check wins over the update-time check. If both changed, one callAPI runs and
     * lastUpdatedTime is left unchanged in that pass. Each stored value is refreshed after the
     * call, so the next invocation sees no change. A null lastUpdatedTime never takes the second
     * branch and falls through to checkDbCount.
     */
    fun updateSession() {
        // After a short delay, reload sessions if the mode or the update time has changed
        Handler(Looper.getMainLooper()).postDelayed({
            if(homeViewModel.appFreeModeId != homeViewModel.apiRepository.getAppFreeModeId()) {
                AppUtility.debugLog( TAG," Call api called 3")
                homeViewModel.callAPI()
                homeViewModel.appFreeModeId  = homeViewModel.apiRepository.getAppFreeModeId()
                // Scrolls back to the top a further 500 ms after the reload is requested; the view
                // may already be gone by then, hence _binding?.
                Handler(Looper.getMainLooper()).postDelayed({
                    _binding?.todayNsv?.smoothScrollTo(0, 0)
                }, 500)
            } else if(homeViewModel.lastUpdatedTime != null && homeViewModel.lastUpdatedTime != homeViewModel.apiRepository.getUpdatedSessionTime()) {
                homeViewModel.callAPI()
                AppUtility.debugLog(  TAG," Call api called 4")
                homeViewModel.lastUpdatedTime = homeViewModel.apiRepository.getUpdatedSessionTime()
                Handler(Looper.getMainLooper()).postDelayed({
                    _binding?.todayNsv?.smoothScrollTo(0, 0)
                }, 500)
            } else
            homeViewModel.checkDbCount()
        }, 500)

    }

    private fun initListener() {

        // Both recommend-by texts get the same black spannable built from the recommended_by and
        // session strings.
        _binding?.textRecommendBy?.let { textView ->
            var color = ContextCompat.getColor(
                textView.context,
                R.color.black
            )

            AppUtility.setSpannable(
                textView,
                getString(R.string.recommended_by), getString(R.string.session),
                false, color, null
            )
        }

        _binding?.textRecommendBy1?.let { textView ->
            var color = ContextCompat.getColor(
                textView.context,
                R.color.black
            )

            AppUtility.setSpannable(
                textView,
                getString(R.string.recommended_by), getString(R.string.session),
                false, color, null
            )
        }

        // Each emission recreates the layout manager and reassigns the adapter. isTodayDataFetched
        // becomes true only for a non-empty list, and that flag gates the bottom-menu slides. A
        // null or empty list gives a white background.
        homeViewModel.todaySessionList.observe(viewLifecycleOwner, Observer {
            homeViewModel.isTodayDataFetched.value = it != null && it.isNotEmpty()
            _binding?.rvSessions?.layoutManager = LinearLayoutManager(context)
            homeViewModel.sessionRVAdapter.addSessionList(it)
            _binding?.rvSessions?.adapter = homeViewModel.sessionRVAdapter
            _binding?.rvSessions?.invalidate()

            if(it != null && it.isNotEmpty()) this._binding?.rvSessions?.setBackgroundColor(Color.TRANSPARENT)
            else this._binding?.rvSessions?.setBackgroundColor(Color.WHITE)
        })


        // Caches the top of textRecommendBy after each layout pass; the scroll listener compares
        // scrollY with it to choose between displayDown and displayUp.
        var bottomPoint = 0
        binding.textRecommendBy.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            bottomPoint = top
        }

        binding.todayNsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // Hide bottom menu when scroll down
            // Show menu on scroll up
            if (v.getChildAt(v.childCount - 1) != null) {
                val view = v.getChildAt(v.childCount - 1)
                // diff is the distance in pixels between the visible bottom and the content's
                // bottom. For example, a child bottom of 2000, a view height of 800 and a scrollY
                // of 1160 give 40, so the menu shows even while scrolling down.
                val diff = view.bottom - (binding.todayNsv.height + binding.todayNsv.scrollY)

                if (diff <= 50) {
                    // close to the bottom of the content
                    showBottomMenu()
                } else if (scrollY > oldScrollY) {
                    hideBottomMenu()
                    if (scrollY > bottomPoint) {
                        (context as? SessionActivity)?.displayDown()
                    }
                } else {
                    showBottomMenu()
                    if (scrollY < bottomPoint) {
                        (context as? SessionActivity)?.displayUp()
                    }
                }

                // Runs after every scroll event that reaches this point, passing the list to the
                // adapter's clearDesc.
                homeViewModel.sessionRVAdapter.clearDesc(binding.rvSessions)
            }
        })


        // React to API status changes: open session detail, offline treatment or report a download error
        homeViewModel.apiStatus.observe(viewLifecycleOwner, Observer {
            // The two move cases act only when their session LiveData holds a value. DOWNLOADING
            // shows the snackbar and then resets the status to NONE, so a re-delivered value does
            // not show it again.
            when (it) {
                RetrofitBuilder.ApiStatus.MOVE_TO_FRAGMENT -> {
                    homeViewModel.selectSession.value?.let {
                        moveToSessionDetail(it)
                    }
                }

                RetrofitBuilder.ApiStatus.MOVE_TO_OFFLINE -> {
                    homeViewModel.appFreeModeSession.value?.let {
                        startOfflineTreatmentActivity(it)
                    }
                }

                RetrofitBuilder.ApiStatus.DOWNLOADING -> {
                    AppUtility.showSnackBar(getString(R.string.downloading_err), activity)
                    homeViewModel.apiStatus.value = RetrofitBuilder.ApiStatus.NONE
                }

                else -> {}
            }
        })


        // to display the max progress which mo user currently has and session completed the user will update the progress
        homeViewModel.allSession.observe(viewLifecycleOwner, Observer { allSession ->
            AppUtility.debugLog(TAG, " session completed " + allSession)
            // The max is set only for a positive count. Progress reads sessionCompleted's current
            // value, or 0, without observing it, so a change to sessionCompleted alone does not
            // move the bar.
            if (allSession > 0) {
                binding.progressMyLevel.max = allSession
                binding.progressMyLevel.progress =  homeViewModel.sessionCompleted.value ?: 0
                AppUtility.debugLog(TAG, " max  " +allSession + "  session completed " + homeViewModel.sessionCompleted.value)
            }
        })


        // Posted one second later through EventBus. This fragment is itself registered, and
        // ASK_PERMISSION is not matched in onMessageEvent, so its else branch also calls
        // fetchMyProgressData here.
        Handler(Looper.getMainLooper()).postDelayed({
            EventBus.getDefault().post(MessageEvent(UpdateEvent.ASK_PERMISSION))
        }, 1000)
        // send message to App activity to enquire for storage permission statue

        // Ask for confirmation, then move to the change focus area fragment
        binding.btnChangeFocusArea.setOnClickListener {
            context?.let { ctx ->
                var msg = getString(R.string.confirmation_change_focus_area)
                AppUtility.displayAlertPopup(
                    ctx,
                    R.string.are_you_sure,
                    msg,
                    false,
                    R.string.ok,
                    R.string.cancel
                ) { action, _ ->
                    when (action) {
                        // Only the positive action navigates; the user's focus area goes as JSON
                        // under "selected_profile".
                        DialogAction.POSITIVE -> {
                            Navigation.findNavController(binding.btnChangeFocusArea)
                                .navigate(
                                    R.id.action_navigation_my_plan_to_changeFocusAreaFragment,
                                    Bundle().apply {
                                        putString(
                                            "selected_profile",
                                            Gson().toJson(homeViewModel.apiRepository.userFocusArea)
                                        )
                                    }
                                )

                        }
                    }
                }
            }
        }
    }


    /**
     * Does nothing until today's data is fetched, or when the context is not a SessionActivity.
     */
    private fun hideBottomMenu() {
        if (homeViewModel.isTodayDataFetched.value == true) {
            (context as? SessionActivity)?.slideDown()
        }
    }

    /**
     * Same guards as hideBottomMenu, but slides the menu up.
     */
    private fun showBottomMenu() {
        if (homeViewModel.isTodayDataFetched.value == true) {
            (context as? SessionActivity)?.slideUp()
        }
    }

    /**
     * Passes the session both as its id and as JSON. Afterwards the status is posted as MOVED,
     * which the apiStatus observer ignores, so a re-emitted value does not navigate again.
     */
    private fun moveToSessionDetail(it: Session) {
        Navigation.findNavController(binding.rvSessions)
            .navigate(
                R.id.action_navigation_my_plan_to_sessionDetail2Fragment,
                Bundle().apply {
                    putLong("session_id", it.sessionId)
                    putString("session", Gson().toJson(it))
                    putInt("coming_section", 21)
                }
            )
        homeViewModel.apiStatus.postValue(RetrofitBuilder.ApiStatus.MOVED)
    }

    /**
     * Each call adds another observer, and every todaySessionList emission then starts a new
     * DownloadUtils download. It uses viewLifecycleOwner, so it may only be called while the view
     * exists.
     */
    fun storagePermissionGranted() {
        homeViewModel.todaySessionList.observe(viewLifecycleOwner, Observer {
            activity?.let {
                AppUtility.debugLog(TAG," start downloading called")
                DownloadUtils(viewLifecycleOwner, it).startDownloadingImages()
            }
        })
    }


    /**
     * Replaces the content of non_subscribe_container; the show-plans button in the panel leads to
     * moveToPlans.
     */
    private fun displayNonSubscription(it: FragmentActivity) {
        var nonSubscriptionFragment = NonSubscriptionFragment.newInstance { resId ->
            when (resId) {
                R.id.btn_show_plans -> {
                    moveToPlans()
                }
            }
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.non_subscribe_container, nonSubscriptionFragment)?.commit()
    }

    /**
     * Uses rvSessions only to find the NavController.
     */
    private fun moveToPlans() {
        Navigation.findNavController(binding.rvSessions)
            .navigate(R.id.action_navigation_my_plan_to_subscriptionPlansFragment)
    }

    /**
     * Posts MY_PLAN only when receivedMySessionUpdate is set, and always posts UPDATE_SUBS.
     * Registration happens in onStart, so this fragment receives both itself, and UPDATE_SUBS is a
     * no-op in onMessageEvent.
     */
    override fun onResume() {
        super.onResume()
        AppUtility.debugLog(TAG, " on resume " +  homeViewModel.apiRepository.receivedMySessionUpdate)
        if(homeViewModel.apiRepository.receivedMySessionUpdate) EventBus.getDefault().post(MessageEvent(UpdateEvent.MY_PLAN))
        EventBus.getDefault().post(MessageEvent(UpdateEvent.UPDATE_SUBS))
    }



    /**
     * Registering in onStart and unregistering in onStop means events are handled only while the
     * fragment is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Delivered on the main thread. MY_PLAN and REPLACE_MY_PLAN fetch sessions online, UPDATE_SUBS
     * is ignored, and any other event refreshes the progress data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        AppUtility.debugLog(TAG, " event " + event.event)
        when(event.event) {
            UpdateEvent.MY_PLAN -> homeViewModel.fetchSessionOnline(UpdateEvent.MY_PLAN)
            UpdateEvent.REPLACE_MY_PLAN -> homeViewModel.fetchSessionOnline(UpdateEvent.REPLACE_MY_PLAN)
            UpdateEvent.UPDATE_SUBS -> {

            }
            else -> homeViewModel.fetchMyProgressData()
        }
    }

    /**
     * Every UpdateSessionItem marks that session's adapter item as Downloaded_ALL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSessionItem(updateSessionItem: UpdateSessionItem) {
        homeViewModel.updateAdapterItem(DownloadEvent.Downloaded_ALL, updateSessionItem.sessionId)
    }

    /**
     * SINGLE_TOP reuses an existing top instance of the activity. The segment list and the session
     * go as JSON extras, and the status is reset to NONE so the observer does not relaunch.
     */
    private fun startOfflineTreatmentActivity(session: Session) {
        val sessionIntent = Intent(context, OfflineTreatmentActivity::class.java)
        sessionIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        sessionIntent.putExtra("segment_list", Gson().toJson(homeViewModel.appFreeSegmentList))
        sessionIntent.putExtra("session", Gson().toJson(session))
        startActivity(sessionIntent)
        homeViewModel.apiStatus.postValue(RetrofitBuilder.ApiStatus.NONE)

    }
}
