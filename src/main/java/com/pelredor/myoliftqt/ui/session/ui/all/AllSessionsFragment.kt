/*
 * Shows a paged, searchable list of sessions and sends the user to session detail, the offline
 * treatment screen, a custom-session bottom sheet or the subscription plans, depending on the view
 * model's apiStatus. onViewCreated first calls updateSession to choose between a fresh fetch and a
 * database check, then attaches the keyboard and scroll listeners and the observers. Scrolling
 * near the bottom asks the view model for the next page and moves the host SessionActivity's
 * bottom menu. EventBus delivers refresh events only between onStart and onStop, and they update
 * adapter items or restart paging from page zero.
 */
package com.pelredor.myoliftqt.ui.session.ui.all

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder.ApiStatus
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail
import com.pelredor.myoliftqt.data.wm.DownloadUtils
import com.pelredor.myoliftqt.databinding.FragmentSessionsBinding
import com.pelredor.myoliftqt.eventbus.MessageEvent
import com.pelredor.myoliftqt.eventbus.UpdateAllSessions
import com.pelredor.myoliftqt.eventbus.UpdateEvent
import com.pelredor.myoliftqt.eventbus.UpdateSessionItem
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseFragment
import com.pelredor.myoliftqt.ui.aesthetician.base.OnSessionSaveListener
import com.pelredor.myoliftqt.ui.offline_treatment.OfflineTreatmentActivity
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession
import com.pelredor.myoliftqt.ui.session.ui.adapter.DownloadEvent
import com.pelredor.myoliftqt.ui.session.ui.all.custom.CustomSessionFragment
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.AppUtility.Companion.debugLog
import com.pelredor.myoliftqt.ui.utils.AppUtility.Companion.displayExpiredSubscriptionDialog

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllSessionsFragment : BaseFragment<AllSessionViewModel, FragmentSessionsBinding, SessionClickHandlers>(),
    OnSessionSaveListener {

    /**
     * Built once on first use, with this fragment as its save listener, and reused by both the
     * CUSTOM status branch and the create-custom button. The CUSTOM arguments set in the status
     * branch therefore stay on this instance for later shows from the button.
     */
    private val bottomSheet: CustomSessionFragment by lazy {
        CustomSessionFragment.newInstance(this)
    }

    override fun layout(): Int = R.layout.fragment_sessions

    override fun viewModelClass(): Class<AllSessionViewModel> = AllSessionViewModel::class.java

    /**
     * updateSession runs before the observers are attached, so a fetch it starts may already have
     * changed apiStatus by the time the observer first reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        debugLog(TAG, " onview created")
        updateSession()
        attachKeyboardListeners()
        initListener()
        setUpObservers()
    }

    /**
     * Does nothing unless the repository's subscription type equals "NON_SUBSCRIBE". The dialog
     * text is the plan-expired string when androidSubscriptionId() returns true and the
     * trial-expired string otherwise, and the dialog's callback opens the plans screen.
     */
    private fun manageSubscriptionStates() {
        context?.let {
            if (viewModel.apiRepository.subscriptionType() == "NON_SUBSCRIBE") {
                val msg = if (viewModel.apiRepository.androidSubscriptionId()) R.string.plan_expired else R.string.trial_expired
                displayExpiredSubscriptionDialog(it, false, getString(msg), true) {
                    moveToPlans()
                }
            }
        }
    }

    private fun moveToPlans() {
        // Any view inside the nav host can find the controller; the session list is used for that
        // here.
        Navigation.findNavController(binding.rvSessions)
            .navigate(R.id.action_navigation_sessions_to_subscriptionPlansFragment)
    }


    private fun setUpObservers() {
        viewModel.isDataFetched.observe(viewLifecycleOwner) {

        }

        // Most one-shot states are set back to NONE once handled, so a redelivered value does not
        // show a snackbar or start an activity a second time. MOVE_TO_FRAGMENT is cleared by
        // moveToSessionDetail, which posts MOVED, and USER_UNSUBSCRIBE is left as it is.
        viewModel.apiStatus.observe(viewLifecycleOwner, Observer {
            debugLog(TAG, " api status " + it)
            when (it) {
                ApiStatus.MOVE_TO_FRAGMENT -> {
                    viewModel.selectSession.value?.let { session ->
                        moveToSessionDetail(session)
                    }
                }
                ApiStatus.MOVE_TO_OFFLINE -> {
                    viewModel.appFreeModeSession.value?.let { session ->
                        startOfflineTreatmentActivity(session)
                        // The reset sits inside the null check, so MOVE_TO_OFFLINE stays set if no
                        // app-free session is present.
                        viewModel.apiStatus.value = ApiStatus.NONE
                    }
                }
                ApiStatus.DOWNLOADED -> {
                    AppUtility.showSnackBar(getString(R.string.downloaded_successfully), activity)
                    viewModel.apiStatus.value = ApiStatus.NONE
                }
                ApiStatus.DOWNLOADING -> {
                    AppUtility.showSnackBar(getString(R.string.downloading_err), activity)
                    viewModel.apiStatus.value = ApiStatus.NONE
                }
                ApiStatus.MOVE_TO_CUSTOM_FRAGMENT -> {
                    activity?.let { btSheet ->
                        bottomSheet.apply {
                            arguments = Bundle().apply {
                                putString("session_type", "CUSTOM")
                            }
                        }.show(btSheet.supportFragmentManager, "ModalBottomSheet")
                    }
                    viewModel.apiStatus.value = ApiStatus.NONE
                }
                ApiStatus.MOVE_TO_APP_FREE_MODE -> {
                    if (activity != null) {
                        startOfflineTreatmentActivity()
                    }
                    viewModel.apiStatus.value = ApiStatus.NONE
                }
                ApiStatus.USER_UNSUBSCRIBE -> {
                    manageSubscriptionStates()
                }
                else -> {
                }
            }
        })
    }

    /**
     * Picks one of three paths. If the repository's app-free-mode id differs from the copy cached
     * in the view model, it fetches, caches the new id and scrolls to the top after 500 ms.
     * Otherwise, if the repository's update time is non-null and differs from lastUpdatedTime, it
     * does the same and caches the time. If neither holds, for example the same id and a null
     * time, it only runs checkDbCount.
     */
    fun updateSession() {
        viewModel.run {
            if (appFreeModeId != apiRepository.getAppFreeModeId()) {
                debugLog(TAG, " con 1")
                callSessionAPI()
                appFreeModeId = apiRepository.getAppFreeModeId()
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        binding.sessionNsv.smoothScrollTo(0, 0)
                    },
                    500
                )
            } else if (apiRepository.getUpdatedSessionTime() != null && apiRepository.getUpdatedSessionTime() != lastUpdatedTime) {
                debugLog(TAG, " con 2")
                callSessionAPI()
                lastUpdatedTime = apiRepository.getUpdatedSessionTime()
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        binding.sessionNsv.smoothScrollTo(0, 0)
                    },
                    500
                )
            } else {
                debugLog(TAG, " con 3")
                checkDbCount()
            }
        }
    }

    /**
     * Returning true from the touch listener consumes the event, so passing false blocks touch
     * scrolling of the scroll view and passing true lets events through.
     */
    fun disableTouch(isEnble: Boolean) {
        binding.sessionNsv.setOnTouchListener { _, event ->

            debugLog(TAG, " event touch " + event)
            !isEnble
        }
    }

    /**
     * Guards attachKeyboardListeners so the layout listener is added at most once per view.
     * onDestroyView clears it.
     */
    private var keyboardListenersAttached = false

    /**
     * When isSessionUpdatingCalled is set, one layout pass is skipped and the flag is cleared.
     * Otherwise the gap below the visible window frame is measured against the root view. With a
     * root height of 2000 and a visible bottom of 1200, the gap is 800, which is above 300, so
     * onHideKeyboard runs and KeyboardWillHide is broadcast locally.
     */
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        with(binding.sessionNsv) {
            if (!viewModel.isSessionUpdatingCalled) {
                val heightDiff = rootView.height - height
                activity?.let {
                    val contentViewTop: Int = it.window.findViewById<View>(android.R.id.content).top

                    val keyboardBroadcastReceiver = LocalBroadcastManager.getInstance(requireContext())
                    val r = Rect()
                    getWindowVisibleDisplayFrame(r)
                    val screenHeight: Int = rootView.height
                    val heightDif: Int = screenHeight - r.bottom

                    if (heightDif > screenHeight * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                        onHideKeyboard()
                        val intent = Intent("KeyboardWillHide")
                        keyboardBroadcastReceiver.sendBroadcast(intent)
                    } else {
                        // Shadows the outer value: root height minus scroll-view height minus the
                        // content view's top. With 2000, 1700 and 100 that gives 200, sent as the
                        // KeyboardHeight extra.
                        val heightDiff = heightDiff - contentViewTop
                        onShowKeyboard(heightDiff)
                        val intent = Intent("KeyboardWillShow")
                        intent.putExtra("KeyboardHeight", heightDiff)
                        keyboardBroadcastReceiver.sendBroadcast(intent)
                    }
                }
            } else {
                viewModel.isSessionUpdatingCalled = false
            }
        }
    }

    /**
     * bottomPoint follows the dashboard title's top on every layout change. The scroll listener
     * compares scrollY with it to decide whether to call displayDown or displayUp on the activity.
     */
    private fun initListener() {

        var locations = IntArray(2)
        binding.textDashboard.getLocationOnScreen(locations)
        var bottomPoint = 0
        binding.textDashboard.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                bottomPoint = top
            }
        })
        binding.rvSessions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        })

        // Every scroll change hides the soft keyboard first.
        binding.sessionNsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // on scroll change we are checking when users scroll as bottom.
            activity?.let { hideKeyboard(it) }
            if (v.getChildAt(v.childCount - 1) != null) {
                // Counts as reaching the bottom when the last child's bottom is within 50 px of
                // the visible bottom. With a child bottom of 3000, a height of 1800 and scrollY of
                // 1160, the gap is 40, so the next-page check runs. Paging is skipped while a
                // search term is set, and the bottom menu is shown either way.
                if ((v.getChildAt(v.childCount - 1).bottom - (binding.sessionNsv.height + binding.sessionNsv.scrollY)) <= 50) {

                    // in this method we are incrementing page number
                    // and calling get data method.
                    if (viewModel.search.value.isNullOrEmpty()) {
                        // The page number advances only while fewer records are loaded than the
                        // total and no fetch is under way, so reaching the end stops further
                        // fetches and each page is asked for once.
                        if (viewModel.currentRecordCount < viewModel.totalRecord && !viewModel.isAPICalling) {
                            viewModel.isAPICalling = true
                            viewModel.currentPageNumber = viewModel.currentPageNumber + 1
                            viewModel.fetchSession()
                        } else if (viewModel.currentRecordCount != 0 && viewModel.currentRecordCount >= (viewModel.totalRecord - 1)) {
                        }
                    }
                    showBottomMenu()
                } else {
                    // Scrolling down hides the menu and, once past the title, calls displayDown.
                    // Scrolling up shows the menu and, once above the title, calls displayUp.
                    if (scrollY > oldScrollY) {
                        hideBottomMenu()
                        if (scrollY > bottomPoint) {
                            if (context is SessionActivity) (context as SessionActivity).displayDown()
                        }
                    } else {
                        showBottomMenu()
                        if (scrollY < bottomPoint) {
                            if (context is SessionActivity) (context as SessionActivity).displayUp()
                        }
                    }
                }
            }
        })

        // Only the IME search action is consumed and starts a search. Any other action returns
        // false so the default handling goes ahead.
        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                debugLog(TAG, " search text " + v.text)
                activity?.let { hideKeyboard(it) }
                viewModel.fetchSessionSearch()
                true
            } else false
        }

        // The button stays disabled for 1500 ms, so a quick second tap cannot try to show the same
        // sheet instance again while it is being added.
        binding.tvCreateCustom.setOnClickListener {
            it.isEnabled = false
            activity?.let { btSheet ->
                bottomSheet.show(btSheet.supportFragmentManager, "ModalBottomSheet")
            }
            Handler(Looper.getMainLooper()).postDelayed({
                it.isEnabled = true
            }, 1500)
        }
    }


    /**
     * The session is passed both as an id and as JSON. coming_from is added only for PREDEFINE
     * sessions and segment_list only for online sessions. The selection is cleared and MOVED is
     * posted so that MOVE_TO_FRAGMENT does not navigate again.
     */
    private fun moveToSessionDetail(session: Session) {
        activity?.let { activity ->
            val navHost =
                activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_session) as NavHostFragment
            val navController = navHost.navController
            val bundle = Bundle()
            bundle.apply {
                putLong("session_id", session.sessionId)
                putString("session", Gson().toJson(session))
                if (session.sessionType == CustomSession.SessionType.PREDEFINE) {
                    putBoolean("coming_from", viewModel.isOnlineSession)
                }
                putInt("coming_section", 22)
                if (viewModel.isOnlineSession) {
                    putString("segment_list", Gson().toJson(viewModel.selectedSessionSegmentList.value))
                }
            }
            viewModel.selectSession.postValue(null)
            navController.navigate(R.id.action_navigation_sessions_to_sessionDetail2Fragment, bundle)
            viewModel.apiStatus.postValue(ApiStatus.MOVED)
        }
    }

    /**
     * Passes the view model's app-free segment list with the session. The overload without
     * arguments starts the same activity with no extras.
     */
    private fun startOfflineTreatmentActivity(session: Session) {
        val intent = Intent(context, OfflineTreatmentActivity::class.java)
        intent.putExtra("segment_list", Gson().toJson(viewModel.appFreeSegmentList))
        intent.putExtra("session", Gson().toJson(session))

        activity?.startActivity(intent)
    }

    private fun startOfflineTreatmentActivity() {
        val intent = Intent(context, OfflineTreatmentActivity::class.java)
        activity?.startActivity(intent)
    }

    private fun hideKeyboard(activity: Activity) {
        val imm: InputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The menu is moved only after isDataFetched has become true, so it stays where it is before
     * the first data arrives.
     */
    private fun hideBottomMenu() {
        if (viewModel.isDataFetched.value == true) {
            (context as? SessionActivity)?.let {
                it.slideDown()
            }

        }

    }

    private fun showBottomMenu() {
        if (viewModel.isDataFetched.value == true) {
            (context as? SessionActivity)?.let {
                it.slideUp()
            }
        }
    }

    /**
     * Slides the activity's bottom menu up. The height argument is not read here.
     */
    protected fun onShowKeyboard(keyboardHeight: Int) {
        println("keyboard is shown")
        (context as? SessionActivity)?.let {
            it.slideUp()
        }
    }

    protected fun onHideKeyboard() {
        println("keyboard is hide")
        (context as? SessionActivity)?.let {
            it.slideDown()
        }
    }

    /**
     * Listens on the scroll view's tree observer; onDestroyView removes the same listener object.
     */
    protected fun attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return
        }
        binding.sessionNsv.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        keyboardListenersAttached = true
    }

    override fun onDestroyView() {
        // The listener sits on the window's observer, which the view may have left by now.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        // Clearing the flag lets the next view created for this fragment attach the listener
        // again.
        keyboardListenersAttached = false
        super.onDestroyView()
    }

    override fun onSessionSave(session: Session) {
        debugLog(TAG, " on session save " + Gson().toJson(session))
        // Only the session name is forwarded to the view model.
        viewModel.updateCustomSessionName(session.sessionName)
    }

    /**
     * Renames the custom session first, then navigates to detail one second later on the main
     * thread.
     */
    override fun onSessionStart(session: Session) {
        viewModel.updateCustomSessionName(session.sessionName)
        Handler(Looper.getMainLooper()).postDelayed({
            moveToSessionDetail(session)
        }, 1000)
    }

    override fun onAppFreeModeClick(session: Session, segmenList: ArrayList<SessionDetail>) {
        val intent = Intent(context, OfflineTreatmentActivity::class.java)
        // With SINGLE_TOP, an OfflineTreatmentActivity already at the top of the task receives the
        // intent instead of a new instance being created.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("segment_list", Gson().toJson(segmenList))
        intent.putExtra("session", Gson().toJson(session))
        startActivity(intent)
    }

    /**
     * No click handlers are supplied; the interface is implemented empty.
     */
    override fun getClickHandlers(): SessionClickHandlers = object : SessionClickHandlers {}

    /**
     * Registration happens in onStart, before onResume, so this fragment receives its own
     * UPDATE_SUBS post and refreshes the adapter's subscription flag. MY_PLAN is posted only when
     * the repository has received a session update.
     */
    override fun onResume() {
        super.onResume()
        debugLog(TAG, " on resume " + viewModel.apiRepository.recievedSessionUpdate)
        debugLog(TAG, " get arguments " + arguments)

        if (viewModel.apiRepository.recievedSessionUpdate) {
            EventBus.getDefault().post(MessageEvent(UpdateEvent.MY_PLAN))
        }
        EventBus.getDefault().post(MessageEvent(UpdateEvent.UPDATE_SUBS))
    }


    /**
     * Starts the image download tied to this view's lifecycle. It does nothing when the fragment
     * is detached from its activity.
     */
    fun storagePermissionGranted() {
        activity?.let {
            DownloadUtils(viewLifecycleOwner, it).also { down ->
                down.startDownloadingImages()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so bus events reach this fragment only while it is
        // started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSessionItem(updateSessionItem: UpdateSessionItem) {
        // Marks the one session with the event's id as fully downloaded in the adapter.
        viewModel.updateAdapterItem(DownloadEvent.Downloaded_ALL, updateSessionItem.sessionId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(me: MessageEvent) {
        // ASK_PERMISSION is ignored. UPDATE_SUBS copies the subscription state into the adapter
        // and redraws all rows. Any other event, MY_PLAN included, resets the stored session
        // count, page and record count to zero and fetches again, but only for subscribed users.
        when (me.event) {
            UpdateEvent.ASK_PERMISSION -> {
            }
            UpdateEvent.UPDATE_SUBS -> {
                viewModel.sessionRVAdapter.isUserSubscribe = viewModel.apiRepository.isUserSubscribe()
                viewModel.sessionRVAdapter.notifyDataSetChanged()
            }
            else -> {
                if (viewModel.apiRepository.isUserSubscribe()) {
                    viewModel.apiRepository.setSessionCount(0)
                    viewModel.currentPageNumber = 0
                    viewModel.currentRecordCount = 0
                    viewModel.fetchSession()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateAllSession(updateAllSessions: UpdateAllSessions) {
        // Marks every adapter item as fully downloaded.
        viewModel.updateAllAdapterItems(DownloadEvent.Downloaded_ALL)
    }

}
