/*
 * Backs a session list screen by choosing between server paging and the local database, then
 * feeding the results into SessionRVAdapter with two synthetic rows, an app-free-mode entry and a
 * custom-session entry, placed at the top. callSessionAPI compares the server count with the
 * stored count and routes to fetchSession (one server page, which is merged into allSessionList
 * and written to the database) or to fetchSessionOffline (a full database read). Paging state
 * lives in currentPageNumber, currentRecordCount and totalRecord, and setAdapter uses it to decide
 * whether to replace or append. Clicks come back through apiStatus, which the screen observes to
 * navigate. fetchSessionSearch filters the cached list by name or by a leading minute count.
 */
package com.pelredor.myoliftqt.ui.session.ui.all

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.ApiRepository.Companion.checkInternetConnectionWithoutToast
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.data.db.response.MySessionDBResponse
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseSessionViewModel
import com.pelredor.myoliftqt.ui.session.ui.SessionScreen
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession
import com.pelredor.myoliftqt.ui.session.ui.adapter.DownloadEvent
import com.pelredor.myoliftqt.ui.session.ui.adapter.EventClick
import com.pelredor.myoliftqt.ui.session.ui.adapter.SessionRVAdapter
import com.pelredor.myoliftqt.ui.utils.AppUtility.Companion.debugLog
import com.pelredor.myoliftqt.ui.utils.ProgressView.Companion.hideProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class AllSessionViewModelOld constructor(
    val application: AppApplication, val apiRepository: ApiRepository,
    val dbRepository: DBRepository?
) : BaseSessionViewModel(application, apiRepository, dbRepository) {

    /**
     * Page index passed to fetchAllSessions. Page 0 replaces allSessionList and the adapter
     * contents, and any later page appends to them.
     */
    var currentPageNumber = 0
    /**
     * Running count of PREDEFINE sessions received or stored. When it equals totalRecord,
     * ALL_SESSION_SAVED is set.
     */
    var currentRecordCount = 0
    var totalRecord = 0
    var isOnlineSession = false
    var isSessionUpdatingCalled = false
    private var clickedSession: Session? = null
    val selectSession = MutableLiveData<Session>()
    val apiStatus: MutableLiveData<RetrofitBuilder.ApiStatus> = MutableLiveData()
    val customText: MutableLiveData<String?> = MutableLiveData("")
    var customSessionName: String = ""
    var appFreeModeSessionName: String = ""
    private val createText: String = application.getString(R.string.create_custom)
    /**
     * Always empty, so texts built as "$editText name's" begin with a single space.
     */
    val editText: String = ""
    val search = MutableLiveData("")
    private val allSessionList = MutableLiveData<ArrayList<Session>>()
    private val mSessionList = ArrayList<Session>()
    val isDataFetched: MutableLiveData<Boolean> = MutableLiveData(false)
    var selectedSessionSegmentList = MutableLiveData<ArrayList<SessionDetail>>()
    val appFreeModeSession = MutableLiveData<Session>()
    val appFreeSegmentList: ArrayList<SessionDetail> = ArrayList()
    private val mAppSharePreferences = AppSharedPreferences(application.baseContext)
    /**
     * Read once at construction. setAdapter and setBlankAdapter assign appFreeModeId from the
     * repository again on every refresh.
     */
    var appFreeModeId: Long = apiRepository.getAppFreeModeId()
    var lastUpdatedTime: String? = apiRepository.getUpdatedSessionTime()
    /**
     * Set while a server fetch is in flight. checkDbCount does nothing while it is true.
     */
    var isAPICalling = false
    /**
     * Declared without an initializer and assigned in init. Nothing may use it before that
     * assignment.
     */
    var sessionRVAdapter: SessionRVAdapter


    init {
        debugLog(TAG, " init view model")
        debugLog(TAG, " app free mode id ${apiRepository.getAppFreeModeId()}")
        // Runs on IO and returns at once, so customSessionName may still be empty when the first
        // rows are built.
        fetchCustomSession()
        sessionRVAdapter = SessionRVAdapter(
            R.layout.item_session, SessionScreen.ALL_SESSION,
            appFreeModeId, 0L, false, ""
        ) { session, pos, event ->
            debugLog(TAG, " sid " + session.sessionId + " type " + session.sessionType)
            // The two synthetic rows are routed to their own screens here. Only real sessions go
            // through the step check, which runs off the main thread.
            when (session.sessionType) {
                CustomSession.SessionType.CUSTOM -> {
                    apiStatus.value = RetrofitBuilder.ApiStatus.MOVE_TO_CUSTOM_FRAGMENT
                }

                CustomSession.SessionType.APP_FREE_MODE -> {
                    apiStatus.value = RetrofitBuilder.ApiStatus.MOVE_TO_APP_FREE_MODE
                }

                else -> {
                    clickedSession = session
                    viewModelScope.launch(Dispatchers.IO) {
                        checkSessionStepsAndLaunch(session, event)
                    }
                }
            }
            debugLog(TAG, " sid " + session.sessionId)
        }
        // Runs last, after the adapter exists, because every fetch path ends in setAdapter or
        // setBlankAdapter.
        callSessionAPI()
    }

    /**
     * Branches in order. First, a pending session update refetches from page 0. Next, a non-zero
     * local count that reaches a non-zero server count loads from the database. A local count
     * below the server count resumes paging. Anything else, such as a zero server count, fetches
     * page 0. Without a connection it goes straight to the database.
     */
    fun callSessionAPI() {
        debugLog(TAG, " call session api called")
        if (checkInternetConnectionWithoutToast(application)) {
            isAPICalling = true
            viewModelScope.launch(Dispatchers.IO) {
                val totalRecordsInServer = apiRepository.getSessionCount().toLong()
                val totalRecordsInDB = dbRepository?.getAllSessionCount() ?: 0L
                debugLog(TAG, " total count $totalRecordsInServer db count $totalRecordsInDB")
                val allSessionSaved = mAppSharePreferences.getBooleanValue(
                    AppSharedPreferences.ALL_SESSION_SAVED, false
                )
                debugLog(TAG, " allSessionSaved $allSessionSaved")
                if (apiRepository.recievedSessionUpdate) {
                    currentPageNumber = 0
                    currentRecordCount = 0
                    fetchSession()
                } else if (totalRecordsInDB != 0L
                    && totalRecordsInServer != 0L
                    && totalRecordsInDB >= totalRecordsInServer
                ) {
                    currentPageNumber = 0
                    fetchSessionOffline()
                } else if (totalRecordsInDB < totalRecordsInServer) {
                    // Resume paging after the records already stored locally (1000 per page)
                    currentPageNumber = (totalRecordsInDB / 1000).toInt()
                    currentRecordCount = totalRecordsInDB.toInt()
                    if (currentPageNumber == 0) fetchSession() else fetchSessionOffline()
                } else {
                    fetchSession()
                }
            }
        } else {
            fetchSessionOffline()
        }
    }

    /**
     * apiStatus.value is LiveData.setValue, so the PLAY branch must be called on the main thread.
     * The APP_FREE_MODE branch posts from IO instead.
     */
    fun manageSessionClick(session: Session, event: EventClick) {
        when (event) {
            EventClick.APP_FREE_MODE -> {
                viewModelScope.launch(Dispatchers.IO) {
                    dbRepository?.let { db ->
                        appFreeModeSession.postValue(
                            db.getSession(session.sessionId)
                        )
                        // The segment list is filled before MOVE_TO_OFFLINE is posted, so an
                        // observer reacting to that status finds the steps already loaded.
                        appFreeSegmentList.clear()
                        val sStep = db.getAppFreeModeSessionSteps(session.sessionId)
                        appFreeSegmentList.addAll(sStep)

                        apiStatus.postValue(
                            RetrofitBuilder.ApiStatus.MOVE_TO_OFFLINE
                        )
                    }
                }
            }

            // Playing is allowed online, or offline when the session is fully downloaded or
            // downloaded for the plan. Otherwise the screen is told to show the downloading state.
            EventClick.PLAY -> {
                if (checkInternetConnectionWithoutToast(application)) {
                    adapterOnClick(session)
                } else if (session.downloadType == DownloadEvent.Downloaded_ALL ||
                    session.downloadType == DownloadEvent.Downloaded_MY_PLAN
                ) {
                    adapterOnClick(session)
                } else {
                    apiStatus.value = RetrofitBuilder.ApiStatus.DOWNLOADING
                }
            }

            else -> {}
        }
    }

    private fun adapterOnClick(session: Session) {
        // selectSession is set before the status so the MOVE_TO_FRAGMENT observer can read the
        // chosen session.
        selectSession.value = session
        debugLog(TAG, " session type ${session.sessionType}")
        apiStatus.value = RetrofitBuilder.ApiStatus.MOVE_TO_FRAGMENT
    }

    /**
     * Runs on Main, so the LiveData writes below use setValue. Database work is pushed to IO
     * children of this scope.
     */
    fun fetchSession() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val dbSessionList: ArrayList<Long> = ArrayList()
                // Started in parallel with the server call, with a fresh empty list.
                launch(Dispatchers.IO) {
                    updateLocalSessionIds(dbSessionList)
                }
                val result = apiRepository.fetchAllSessions(
                    currentPageNumber,
                    search.value ?: ""
                )

                if (result is Result.Success) {
                    val pelreDorQTResponse = result.data as MySessionDBResponse

                    val mFilterSessionList = pelreDorQTResponse.sessionList
                    val appFreeModeStepList = pelreDorQTResponse.detailSessionList
                    totalRecord = pelreDorQTResponse.recordCount
                    //Assign total records count in shared-prefs
                    apiRepository.setSessionCount(totalRecord)
                    // updatedSession separates a normal page from an update response. Update
                    // responses take the second branch and never touch the paging counters.
                    if (!pelreDorQTResponse.updatedSession) {
                        if (mFilterSessionList.isNotEmpty()) {
                            // Only PREDEFINE items count toward paging. For example, a page of
                            // 1000 with 998 predefined adds 998.
                            currentRecordCount += mFilterSessionList.count {
                                it.sessionType == CustomSession.SessionType.PREDEFINE
                            }
                            when (currentPageNumber) {
                                0 -> {
                                    // The cast assumes the response list is an ArrayList.
                                    // allSessionList then holds that same list object.
                                    allSessionList.value =
                                        mFilterSessionList as ArrayList<Session>
                                }

                                else -> {
                                    // If no page 0 has ever been stored, allSessionList is null
                                    // and this page is not kept.
                                    allSessionList.value?.addAll(mFilterSessionList)
                                }
                            }

                            viewModelScope.launch(Dispatchers.IO) {
                                insertSessionsAndCount(
                                    mFilterSessionList,
                                    appFreeModeStepList
                                )
                            }

                            debugLog(
                                TAG,
                                "current record count $currentRecordCount total $totalRecord"
                            )
                            if (currentRecordCount == totalRecord) {
                                mAppSharePreferences.putBooleanValue(
                                    AppSharedPreferences.ALL_SESSION_SAVED, true
                                )
                            }

                            if (currentRecordCount != 0) {
                                isDataFetched.postValue(true)
                                // filter builds a new list, so the synthetic rows that setAdapter
                                // inserts do not enter allSessionList on this path.
                                setAdapter(mFilterSessionList.filter {
                                    it.sessionType == CustomSession.SessionType.PREDEFINE
                                })
                            } else {
                                // With nothing counted, the local table is cleared and only the
                                // synthetic rows are shown.
                                viewModelScope.launch(Dispatchers.IO) {
                                    clearAllSessions()
                                }
                                setBlankAdapter()
                            }

                            if (currentPageNumber == 0) {
                                // Delayed so that allSessionList is filled before the custom name
                                // is applied to row 1.
                                Handler(Looper.getMainLooper()).postDelayed({ fetchCustomSession() }, 500)
                            }
                            isAPICalling = false
                        } else {
                            // An empty page after earlier pages leaves the current list as it is
                            // and only hides the progress view.
                            if (currentRecordCount == 0) {
                                viewModelScope.launch(Dispatchers.IO) {
                                    clearSessionsBeforeInsert()
                                }
                                setBlankAdapter()
                                isAPICalling = false
                            }
                            hideProgress()
                        }
                    } else {
                        // Cleared here so the next callSessionAPI falls back to the count
                        // comparison.
                        apiRepository.recievedSessionUpdate = false
                        viewModelScope.launch(Dispatchers.IO) {
                            processDisabledSessions(this, result)
                        }

                        if (mFilterSessionList.isNotEmpty()) {
                            if (currentPageNumber == 0) {
                                // Update results are merged into the cached list only at page 0.
                                allSessionList.value?.addAll(mFilterSessionList)
                            }
                            viewModelScope.launch(Dispatchers.IO) {
                                insertSessions(
                                    this@AllSessionViewModelOld,
                                    mFilterSessionList,
                                    appFreeModeStepList
                                )
                            }
                            isAPICalling = false
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                isAPICalling = false
                hideProgress()
            }
        }
    }

    fun fetchSessionSearch() {
        viewModelScope.launch(Dispatchers.IO) {
            var sessionDuration = -1L
            try {
                // Splits on spaces. For example, "10 minutes" and "10 min" both give duration 10,
                // since "minutes" contains the second word. "10" alone gives 10. "yoga 10" keeps
                // -1 because the first word is not all digits.
                val searchText = if (search.value.toString().contains(" ")) {
                    search.value?.split(" ")
                } else {
                    listOf(search.value.toString())
                }
                debugLog(TAG, " searching text $searchText")
                // A leading number (optionally followed by "minutes") searches by duration
                if (searchText != null && TextUtils.isDigitsOnly(searchText[0])) {
                    if (searchText.size > 1) {
                        if ("minutes".contains(searchText[1].lowercase(Locale.ROOT))) {
                            sessionDuration = searchText[0].toLong()
                        }
                    } else {
                        val currentNum = searchText[0]
                        sessionDuration = currentNum.toLong()
                    }
                }
            } catch (ioBe: java.lang.IndexOutOfBoundsException) {
                sessionDuration = -1L
            } catch (ex: Exception) {
                sessionDuration = -1L
            }

            // Excludes the synthetic rows, which can be present in allSessionList after an offline
            // load. A session matches on a case-insensitive name substring or on an exact
            // duration.
            val filterList = allSessionList.value?.filter {
                it.sessionType != CustomSession.SessionType.APP_FREE_MODE &&
                    it.sessionType != CustomSession.SessionType.CUSTOM &&
                    (it.sessionName.lowercase(Locale.getDefault()).contains(
                        search.value.toString().lowercase(Locale.getDefault())
                    ) || it.duration == sessionDuration)
            }

            if (!filterList.isNullOrEmpty()) {
                isDataFetched.postValue(true)
                // The search text is non-empty here, so setAdapter replaces the adapter contents
                // and adds no synthetic rows.
                setAdapter(filterList)
            } else {
                isDataFetched.postValue(false)
                setBlankAdapter()
            }
        }
    }

    internal fun fetchSessionOffline() {
        // postValue is applied later on the main thread, so code running before then may still
        // read the old search text.
        search.postValue("")
        viewModelScope.launch(Dispatchers.IO) {
            fetchCustomSession()
            currentRecordCount = dbRepository?.getAllSessionCount()?.toInt() ?: 0
            if (currentRecordCount == 0) {
                setBlankAdapter()
                isDataFetched.postValue(false)
            } else {
                val sessionList = dbRepository?.getAllSession()

                if (sessionList != null) {
                    // Posts the same list object that setAdapter then edits, so the synthetic rows
                    // end up at indexes 0 and 1 of allSessionList. updateCustomSessionName relies
                    // on that position.
                    allSessionList.postValue(sessionList as java.util.ArrayList<Session>)

                    setAdapter(sessionList)
                    isDataFetched.postValue(true)
                }
            }
            // totalRecord is still 0 unless a server page has been received.
            if (currentRecordCount != 0 && currentRecordCount == totalRecord) {
                mAppSharePreferences.putBooleanValue(
                    AppSharedPreferences.ALL_SESSION_SAVED, true
                )
            }
        }
        // Runs right away, not after the database load above. When paging resumes, the next server
        // page is requested in parallel with the offline load.
        if (currentPageNumber != 0) {
            fetchSession()
        }
    }

    fun fetchCustomSession() {
        debugLog(TAG, " fetch custom session called")
        viewModelScope.launch(Dispatchers.IO) {
            val customData = dbRepository?.getCustomSession()
            if (customData != null) {
                // Because editText is empty, this reads as a space followed by the name with "'s".
                // The same text is pushed into row 1 of the list.
                customSessionName = "$editText ${customData.sessionName}'s"
                customText.postValue("$editText ${customData.sessionName}'s")
                updateCustomSessionName(customSessionName)
            } else {
                // No stored custom session means the create label is used, with "+ " added to the
                // displayed text.
                customSessionName = "$createText"
                customText.postValue("+ $createText")
            }
            // Falls back to a fixed label if no application context is returned.
            appFreeModeSessionName = application.getApplicationContext()?.getString(
                R.string.app_free_mode_btn_neutral
            ) ?: "App-Free Mode Session"
        }
    }

    /**
     * Mutates the given list through the cast, which throws if it is not an ArrayList. Adapter
     * changes run on Main, and the progress view is hidden afterwards.
     */
    private fun setAdapter(sessionList: List<Session>) {
        debugLog(TAG, "set adapter called")
        addDefaultTreatments(sessionList as ArrayList<Session>)
        viewModelScope.launch(Dispatchers.Main) {
            sessionRVAdapter.apply {
                when {
                    // A non-empty search always replaces the list. Online, page 0 replaces and
                    // later pages append. Offline, the full database list replaces the contents.
                    !TextUtils.isEmpty(search.value) -> {
                        addSessionList(sessionList)
                    }

                    checkInternetConnectionWithoutToast(application) -> {
                        if (currentPageNumber == 0) {
                            addSessionList(sessionList)
                        } else {
                            addMoreSessionListItems(sessionList)
                        }
                    }

                    else -> {
                        addSessionList(sessionList)
                    }
                }
                appFreeModeId = apiRepository.getAppFreeModeId()
                notifyDataSetChanged()
            }
            hideProgress()
        }
    }

    /**
     * Only when no search is active, the app-free-mode and custom rows are inserted at indexes 0
     * and 1. Both are marked fully downloaded, so the offline download check in manageSessionClick
     * passes for them.
     */
    private fun addDefaultTreatments(sessionList: ArrayList<Session>) {
        if (TextUtils.isEmpty(search.value)) {
            sessionList.add(
                0, Session().apply {
                    this.sessionName = appFreeModeSessionName + "  " + application.resources.getString(R.string.session)
                    this.sessionType = CustomSession.SessionType.APP_FREE_MODE
                    this.downloadType = DownloadEvent.Downloaded_ALL
                })

            sessionList.add(
                1, Session().apply {
                    this.sessionName = customSessionName + "  " + application.resources.getString(R.string.session)
                    this.sessionType = CustomSession.SessionType.CUSTOM
                    this.downloadType = DownloadEvent.Downloaded_ALL
                })
            isDataFetched.postValue(true)
        }
    }

    /**
     * Only acts if allSessionList holds items. After 2 seconds on the main thread, it renames row
     * 1 only if that row is the CUSTOM entry, then refreshes that one adapter row.
     */
    fun updateCustomSessionName(newName: String) {
        debugLog(TAG, " update session name $newName")
        allSessionList.value?.let {
            if (it.isNotEmpty()) {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        customText.postValue("$newName")
                        customSessionName = "$newName"
                        val session = allSessionList.value?.getOrNull(1)
                        if (session?.sessionType == CustomSession.SessionType.CUSTOM) {
                            allSessionList.value?.get(1)?.sessionName =
                                "$newName" + " " + application.resources.getString(R.string.session)
                            sessionRVAdapter.notifyItemChanged(1)
                        }
                    }, 2000
                )
            }
        }
    }

    /**
     * Shows only the synthetic rows, or an empty list while a search is active.
     */
    private fun setBlankAdapter() {
        viewModelScope.launch(Dispatchers.Main) {
            sessionRVAdapter.apply {
                val sessionList = ArrayList<Session>()
                addDefaultTreatments(sessionList)
                addSessionList(sessionList)
                appFreeModeId = apiRepository.getAppFreeModeId()
                notifyDataSetChanged()
            }
            hideProgress()
        }
    }

    fun updateAdapterItem(downloadEvent: DownloadEvent, sessionId: Long) {
        isSessionUpdatingCalled = true
        // The position is the index among PREDEFINE sessions only. It is -1 when the id is absent
        // and null when allSessionList is null.
        val pos = allSessionList.value?.filter {
            it.sessionType == CustomSession.SessionType.PREDEFINE
        }?.indexOfFirst { it.sessionId == sessionId }
        sessionRVAdapter.updateItem(downloadEvent, pos)
    }

    fun updateAllAdapterItems(downloadEvent: DownloadEvent) {
        isSessionUpdatingCalled = true
        sessionRVAdapter.updateAllItems(downloadEvent)
    }

    /**
     * Skipped while a fetch is marked in progress. Otherwise, it calls callSessionAPI only when
     * both the stored predefined count and the server count are zero.
     */
    fun checkDbCount() {
        if (!isAPICalling) {
            viewModelScope.launch(Dispatchers.IO) {
                val totalRecordsInServerDB = apiRepository.getSessionCount()
                // Custom sessions are subtracted from the total, so only sessions from the server
                // are counted. A missing repository counts as 0.
                val dbCount = (dbRepository?.getAllSessionCount()?.minus(
                    dbRepository?.getMySessionCount() ?: 0L
                ) ?: 0L)
                debugLog(TAG, " total count $totalRecordsInServerDB dbcount $dbCount")
                if (dbCount == 0L && totalRecordsInServerDB == 0) {
                    debugLog(TAG, " call session api called 1")
                    callSessionAPI()
                }
            }
        }
    }
}
