/*
 * Drives the today session list. The constructor branches on the stored device version: version 4
 * clears the plan rows, and any other version builds a SessionRVAdapter and calls callAPI. callAPI
 * either reads sessions from the local database or fetches the plan from the API. An online fetch
 * rewrites the stored plan rows and then runs the same local read, which posts todaySessionList
 * and refreshes the adapter on the main dispatcher. Adapter clicks become selectSession,
 * appFreeModeSession and apiStatus values for the screen to observe, while the progress counts are
 * copied from apiRepository.
 */
package com.pelredor.myoliftqt.ui.session.ui.today

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder.ApiStatus
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.data.db.response.MySessionDBResponse
import com.pelredor.myoliftqt.data.db.response.TutorialData
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail
import com.pelredor.myoliftqt.eventbus.UpdateEvent
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseViewModel
import com.pelredor.myoliftqt.ui.session.ui.SessionScreen
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession
import com.pelredor.myoliftqt.ui.session.ui.adapter.DownloadEvent
import com.pelredor.myoliftqt.ui.session.ui.adapter.EventClick
import com.pelredor.myoliftqt.ui.session.ui.adapter.SessionRVAdapter
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * dbRepo is nullable, and every database step goes through ?. calls, so with a null dbRepo the
 * session lists are never posted. sessionRVAdapter is only assigned when the device version is not
 * 4, so members that touch it depend on that branch having run.
 */
class TodaySessionViewModel(val apiRepository: ApiRepository, val dbRepo: DBRepository?, val activity: FragmentActivity) : BaseViewModel(apiRepository) {

    //region variables
    lateinit var sessionRVAdapter: SessionRVAdapter
    /**
     * Read once and passed to the adapter at construction; setAdapter later pushes the current
     * value again.
     */
    var appFreeModeId = apiRepository.getAppFreeModeId()
    val TAG = TodaySessionViewModel::class.java.name
    val todaySessionList = MutableLiveData<List<Session>>()
    val allSessionList = MutableLiveData<List<Session>>()
    private val mAppSharedPreferences = AppSharedPreferences(activity)
    val userName = MutableLiveData("")
    val search = MutableLiveData("")
    val isDataFetched = MutableLiveData(false)
    val isTodayDataFetched = MutableLiveData(false)

    val selectSession = MutableLiveData<Session>()
    val apiStatus = MutableLiveData<ApiStatus>()
    val customText = MutableLiveData("")
    val createText = activity.getString(R.string.create)
    val editText = activity.getString(R.string.edit)

    /**
     * Assigned in init and left null when the platform reports no external media directory.
     */
    val mediaDir: File?
    private val newFilesDir = activity.filesDir

    val gifList = MutableLiveData<java.util.ArrayList<TutorialData>>()
    val appFreeModeSession = MutableLiveData<Session>()
    /**
     * A plain list filled from an IO coroutine; it is cleared before each refill, so it holds only
     * the steps of the last session opened in app-free mode.
     */
    val appFreeSegmentList: ArrayList<SessionDetail> = arrayListOf()

    var lastUpdatedTime = apiRepository.getUpdatedSessionTime()
    val mydeviceVersion = MutableLiveData<Int>()
    val allSession = MutableLiveData(0)
    val remainingSession = MutableLiveData(0)
    val sessionCompleted = MutableLiveData(0)
    /**
     * Completed over total minus 0.17, e.g. 3 of 10 gives 0.13.
     */
    val sessionCompletedTextWidth = MutableLiveData(0.0F)
    var isVisibleProgressCount = MutableLiveData(true)
    /**
     * Zero means no plan id is stored; callAPI reads it again before deciding.
     */
    var myPlanId: Long = 0L

    //endregion

    //region output directory
    init {
        // Uses the first external media directory with a tutorial folder under the app name; the
        // mkdirs result is not checked.
        mediaDir = activity.externalMediaDirs?.firstOrNull()?.let {
            File(it, activity.getString(R.string.app_name) + "/tutorial").apply { mkdirs() }
        }
        apiRepository.setMyPlanTrialPopupDisplay(false)
        val deviceVersion = apiRepository.getPelredorDeviceVersion()
        myPlanId = apiRepository.getMyPlanId()
        AppUtility.debugLog(TAG, " myplan log id $myPlanId")
        // The version is compared as the string "4"; any other value takes the version 5 path.
        if (deviceVersion == "4") {
            mydeviceVersion.value = 4
            // mydeviceVersion is set synchronously before this IO deletion, so fetchSessionOnline
            // already sees 4 and skips its work.
            viewModelScope.launch(Dispatchers.IO) {
                dbRepo?.deleteMyPlan()
            }
        } else {
            mydeviceVersion.value = 5
            sessionRVAdapter =
                    SessionRVAdapter(
                            R.layout.item_session,
                            SessionScreen.MY_PLAN,
                            appFreeModeId,
                            myPlanId,
                            true, "ALWAYS_FREE"
                    ) { session, position, event ->
                        when (event) {
                            // Online, a play click always opens the session. Offline, it opens
                            // only sessions fully downloaded or downloaded for the plan; any other
                            // session sets DOWNLOADING instead.
                            EventClick.PLAY -> {
                                if (ApiRepository.checkInternetConnectionWithoutToast(activity.application))
                                    adapterOnClick(session, position)
                                else {
                                    if (session.downloadType == DownloadEvent.Downloaded_ALL || session.downloadType == DownloadEvent.Downloaded_MY_PLAN) {
                                        adapterOnClick(session, position)
                                    } else
                                        apiStatus.value = ApiStatus.DOWNLOADING
                                }
                            }
                            EventClick.APP_FREE_MODE -> {
                                // Runs on IO, so postValue is used. MOVE_TO_OFFLINE is posted
                                // after appFreeSegmentList is refilled, so an observer reacting to
                                // it finds the steps already in the list.
                                viewModelScope.launch(Dispatchers.IO) {
                                    dbRepo?.let {
                                        appFreeModeSession.postValue(dbRepo.getSession(session.sessionId))
                                        appFreeSegmentList.clear()
                                        appFreeSegmentList.addAll(dbRepo.getAppFreeModeSessionSteps(session.sessionId))
                                        apiStatus.postValue(ApiStatus.MOVE_TO_OFFLINE)
                                    }
                                }
                            }
                            else -> {

                            }
                        }
                    }
            AppUtility.debugLog(TAG, " Call api called 1")
            callAPI()
        }
        // Reads the name stored under "full_name", defaulting to empty.
        mAppSharedPreferences.getStringValue("full_name", "")
                ?.let {
                    userName.value = it
                }
    }

    private fun getOutputDirectory(): File {
        // Falls back to internal filesDir when the external directory is missing or was deleted
        // after init.
        return if (mediaDir != null && mediaDir!!.exists()) mediaDir!! else newFilesDir
    }

    fun callAPI() {
        AppUtility.debugLog(TAG, " Call api called")
        if (!ApiRepository.checkInternetConnectionWithoutToast(activity)) {
            fetchTodaySessionOffline()
        } else {
            val updateFocusArea = mAppSharedPreferences.getBooleanValue(AppSharedPreferences.UPDATE_FOCUS_AREA, false)
            myPlanId = apiRepository.getMyPlanId()
            viewModelScope.launch(Dispatchers.IO) {
                val mysessionCount: Long? = dbRepo?.getMySessionCount()
                AppUtility.debugLog(TAG, " my session count $mysessionCount myPlanId $myPlanId ")
                // The local read wins when the count is unknown or non-zero, the focus-area flag
                // is clear and no plan id is stored. Example: count 5, flag false, plan 0 reads
                // locally; count 0, plan 0 fetches MY_PLAN; plan 7 fetches REPLACE_MY_PLAN
                // whatever the count.
                if ((mysessionCount == null || mysessionCount != 0L) && !updateFocusArea && myPlanId == 0L) {
                    fetchTodaySessionOffline()
                } else if (myPlanId != 0L) {
                    fetchSessionOnline(UpdateEvent.REPLACE_MY_PLAN)
                } else {
                    fetchSessionOnline(UpdateEvent.MY_PLAN)
                }
            }
        }
    }

    fun checkDbCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val mysessionCount: Long? = dbRepo?.getMySessionCount()
            // Only a known count of zero triggers callAPI; a null dbRepo does nothing.
            if (mysessionCount != null && mysessionCount == 0L) {
                AppUtility.debugLog(TAG, " Call api called 2")
                callAPI()
            }
        }
    }
    //endregion

    private fun adapterOnClick(session: Session, position: Int) {
        // value is set directly, which LiveData only allows on the main thread.
        selectSession.value = session
        apiStatus.value = ApiStatus.MOVE_TO_FRAGMENT
    }

    fun fetchSessionOnline(fromEvent: UpdateEvent) {
        val code = mydeviceVersion.value
        // Only version 4 skips the fetch; a version not yet set still fetches.
        if (code == null || code != 4) {
            viewModelScope.launch(Dispatchers.Main) {
                val response = apiRepository.fetchMyPlanSessions()
                if (response is Result.Success) {
                    ProgressView.hideProgress()
                    val language = apiRepository.getDeviceLanguage()
                    apiRepository.setSessionLanguage(language)
                    // A successful fetch resets the stored plan id to 0, so the next callAPI stops
                    // choosing REPLACE_MY_PLAN.
                    apiRepository.setMyPlanId(0L)
                    val sessionList = (response.data as MySessionDBResponse).sessionList
                    val detailSession = (response.data as MySessionDBResponse).detailSessionList
                    // An empty list leaves the stored rows and the UPDATE_FOCUS_AREA flag
                    // untouched.
                    if (sessionList.isNotEmpty()) {
                        viewModelScope.launch(Dispatchers.IO) {
                            AppUtility.debugLog(TAG, " Update event $fromEvent")
                            // The old rows are deleted before the insert in the same coroutine;
                            // the REPLACE_MY_PLAN event uses deleteMyPlanDisable instead of
                            // deleteMyPlan.
                            if (fromEvent == UpdateEvent.REPLACE_MY_PLAN) {
                                dbRepo?.deleteMyPlanDisable()
                            } else {
                                dbRepo?.deleteMyPlan()
                            }
                            dbRepo?.insertMySessions(sessionList, detailSession)

                            // Clearing the flag lets the next callAPI take the local path when no
                            // plan id is stored.
                            mAppSharedPreferences.putBooleanValue(
                                    AppSharedPreferences.UPDATE_FOCUS_AREA,
                                    false
                            )
                            apiRepository.receivedMySessionUpdate = false
                            fetchTodaySessionOffline()
                        }
                    }
                }
            }
        }
    }

    //region set Adapter
    private fun fetchTodaySessionOffline() {
        // The database read runs on IO, and fetchMyProgressData below runs at once without waiting
        // for it.
        viewModelScope.launch(Dispatchers.IO) {
            dbRepo?.getAllMySession()?.let { list ->
                todaySessionList.postValue(list)
                val sessionIds = arrayListOf<Long>();
                list.forEach {
                    sessionIds.add(it.sessionId)
                }
                // Gives the adapter the ids of every stored session before the list itself is set.
                sessionRVAdapter.setLocalSessionIds(sessionIds)
                setAdapter(list)

            }
        }
        fetchMyProgressData()
    }

    private fun setAdapter(sessionList: List<Session>) {
        // Adapter changes and notifyDataSetChanged are made on the main dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            sessionRVAdapter.addSessionList(sessionList)

            sessionRVAdapter.setAppFreeModeId(apiRepository.getAppFreeModeId())
            sessionRVAdapter.updateMyPlanLogId(apiRepository.getMyPlanId())
            sessionRVAdapter.notifyDataSetChanged()
        }
    }
    //endregion

    fun updateAdapterItem(it: DownloadEvent, sessionId: Long) {
        // The position counts only PREDEFINE sessions. For [custom A, predefined B with id 9], id
        // 9 gives 0. The result is -1 when no session matches and null when the list was never
        // posted.
        val index = todaySessionList.value?.filter { it.sessionType.equals(CustomSession.SessionType.PREDEFINE) }?.indexOfFirst { it.sessionId == sessionId }
        sessionRVAdapter.updateItem(it, index)
    }

    fun fetchMyProgressData() {
        val allsession = apiRepository.myALLSession
        val myCompletedSession = apiRepository.myCompletedSession
        // Equal counts, including both zero, hide the progress count.
        if (allsession == myCompletedSession) {
            isVisibleProgressCount.postValue(false)
        } else
            isVisibleProgressCount.postValue(true)
        sessionCompleted.postValue(myCompletedSession)
        allSession.postValue(allsession)

        // This is float division, so a total of zero gives NaN or infinity rather than an
        // exception.
        val textwidth: Float = (myCompletedSession.toFloat() / allsession.toFloat()) - 0.17F
        AppUtility.debugLog(TAG, " textwidth $textwidth isVisibleCount $isVisibleProgressCount")
        sessionCompletedTextWidth.postValue(textwidth)
        remainingSession.postValue(apiRepository.myRemainingSession)

    }

}
