/*
 * Builds the session list for the all-sessions screen from local database rows and paged API
 * results, and feeds it to a SessionRVAdapter. Construction creates the adapter with a click
 * callback and then calls callSessionAPI. When the search text is empty, callSessionAPI first
 * rebuilds two placeholder rows, then picks a network page fetch, a database load, or a database
 * load followed by a network page. mSessionList is the shared backing list, with the placeholders
 * at its front and predefined sessions after them, and allSessionList publishes that same list
 * instance. Navigation and state signals go out through apiStatus, and search filters the
 * published list in memory.
 */
package com.pelredor.myoliftqt.ui.session.ui.all

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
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
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * dbRepository may be null; every database step then uses a safe call, so it is skipped and the
 * counts read as 0.
 */
class AllSessionViewModel(
    val application: AppApplication,
    val apiRepository: ApiRepository,
    val dbRepository: DBRepository?
) :
    BaseSessionViewModel(application, apiRepository, dbRepository) {

    /**
     * Set by adapterOnClick before MOVE_TO_FRAGMENT is emitted, so an observer reacting to that
     * status can already read the chosen session.
     */
    val selectSession = MutableLiveData<Session>()
    /**
     * Carries navigation and state signals. Main-thread paths set it directly, and IO coroutines
     * use postValue.
     */
    val apiStatus = MutableLiveData<RetrofitBuilder.ApiStatus?>()
    /**
     * Set true when callSessionAPI starts a network decision. Every exit path of fetchSession
     * clears it, including non-success results and the catch block.
     */
    var isAPICalling = false
    val customText: MutableLiveData<String> = MutableLiveData("")

    var customSessionName = ""
    var appFreeModeSessionName = application.getString(R.string.app_free_mode_session)
    /**
     * Label of the CUSTOM placeholder row until fetchCustomSession renames it.
     */
    private val createText = application.getString(R.string.create_custom_session)
    private var clickedSession: Session? = null
    val editText = ""
    /**
     * Assigned in init before callSessionAPI runs, so the setAdapter and setBlankAdapter calls
     * made during loading always find it initialised.
     */
    lateinit var sessionRVAdapter: SessionRVAdapter
    /**
     * Zero-based page passed to fetchAllSessions. It also decides whether setAdapter replaces or
     * appends, and whether fetchSessionOffline continues with a network fetch.
     */
    var currentPageNumber = 0
    /**
     * recordCount from the last successful page. It is compared with currentRecordCount to mark
     * ALL_SESSION_SAVED.
     */
    var totalRecord: Int = 0
    /**
     * Predefined sessions counted so far. fetchSession adds each page's PREDEFINE rows to it, and
     * fetchSessionOffline overwrites it with the database row count.
     */
    var currentRecordCount: Int = 0
    /**
     * A non-empty value stops the placeholder rebuild and makes setAdapter replace the list
     * instead of appending to it.
     */
    val search = MutableLiveData("")

    var isOnlineSession = false
    var appFreeModeId: Long = 0
    /**
     * After the first post it holds the same ArrayList as mSessionList, so changes to either list
     * show in both. Search filters this value.
     */
    private val allSessionList = MutableLiveData<ArrayList<Session>>()
    /**
     * Holds the placeholders at indices 0 and 1, followed by the PREDEFINE rows. Both main-thread
     * and IO coroutines change it.
     */
    private val mSessionList = ArrayList<Session>()
    /**
     * Posted true whenever there is something to show. It is posted false only when a search finds
     * nothing.
     */
    val isDataFetched: MutableLiveData<Boolean> = MutableLiveData(false)

    var selectedSessionSegmentList = MutableLiveData<ArrayList<SessionDetail>>()
    /**
     * Filled from the database when an APP_FREE_MODE event is handled, before MOVE_TO_OFFLINE is
     * posted.
     */
    val appFreeModeSession = MutableLiveData<Session?>()
    val appFreeSegmentList = ArrayList<SessionDetail>()
    /**
     * Stores the ALL_SESSION_SAVED flag that the fetch paths set.
     */
    private val mAppSharePreferences = AppSharedPreferences(application.baseContext)
    var lastUpdatedTime: String? = ""

    /**
     * The order matters: the ids are read, the adapter and its callback are built, and only then
     * does loading start.
     */
    init {
        appFreeModeId = apiRepository.getAppFreeModeId()
        lastUpdatedTime = apiRepository.getUpdatedSessionTime()
        // The adapter receives the subscription state as it is at construction. The callback below
        // reads it again on each click.
        sessionRVAdapter = SessionRVAdapter(
            R.layout.item_session,
            SessionScreen.ALL_SESSION,
            apiRepository.getAppFreeModeId(),
            0L,
            apiRepository.isUserSubscribe(),
            apiRepository.subscriptionType()
        )
        { session, _, event ->
            AppUtility.debugLog(TAG, " event click session type ${session.sessionType}")
            // Read on every click, so a subscription change after construction takes effect.
            val isUserSubscribe = apiRepository.isUserSubscribe()
            // APP_FREE_MODE always navigates. CUSTOM and every other type need a subscription,
            // otherwise USER_UNSUBSCRIBE is emitted.
            when (session.sessionType) {
                CustomSession.SessionType.APP_FREE_MODE -> {
                    apiStatus.value = RetrofitBuilder.ApiStatus.MOVE_TO_APP_FREE_MODE
                }

                CustomSession.SessionType.CUSTOM -> {
                    apiStatus.value = if (isUserSubscribe) {
                        RetrofitBuilder.ApiStatus.MOVE_TO_CUSTOM_FRAGMENT
                    } else RetrofitBuilder.ApiStatus.USER_UNSUBSCRIBE
                }

                else -> {
                    if (isUserSubscribe) {
                        clickedSession = session
                        // clickedSession is stored on the main thread first. The base-class
                        // handler then runs on IO with the event passed through unchanged.
                        viewModelScope.launch(Dispatchers.IO) {
                            logAndManageSession(session, event)
                        }
                    } else {
                        apiStatus.value = RetrofitBuilder.ApiStatus.USER_UNSUBSCRIBE
                    }
                }
            }
        }
        // Loading starts as soon as the view model is created.
        callSessionAPI()
    }

    /**
     * Set true by updateAdapterItem and updateAllAdapterItems.
     */
    var isSessionUpdatingCalled = false
    /**
     * Example with no pending update and a server count of 3000: 3000 stored rows load offline
     * only; 500 stored rows fetch page 0 from the network; 1200 stored rows load the database
     * first and then fetch page 1. Without a connection only the database is read.
     */
    fun callSessionAPI() {
        AppUtility.debugLog(TAG, " call session api called")
        // The placeholders are rebuilt before any branch runs, so both the network and the
        // database loads append after them.
        addDefaultTreatments()
        if (ApiRepository.checkInternetConnectionWithoutToast(application)) {
            isAPICalling = true
            viewModelScope.launch(Dispatchers.IO) {

                // Server-side count held by apiRepository, compared below with the number of
                // database rows.
                val session = apiRepository.getSessionCount()
                val dbCount = dbRepository?.getAllSessionCount() ?: 0L
                AppUtility.debugLog(TAG, " total count $session db count $dbCount")
                val allSessionSaved = mAppSharePreferences.getBooleanValue(
                    AppSharedPreferences.ALL_SESSION_SAVED,
                    false
                )
                AppUtility.debugLog(TAG, " allSessionSaved $allSessionSaved")
                // A pending update restarts from page 0 whatever the counts are.
                if (apiRepository.recievedSessionUpdate) {
                    currentPageNumber = 0
                    currentRecordCount = 0
                    fetchSession()
                } else {
                    // The database already has at least as many rows as the server reported, so no
                    // network call is made. The flag is cleared at once, even though the database
                    // load runs asynchronously.
                    if (dbCount != 0L && session != 0 && dbCount >= session) {
                        currentPageNumber = 0
                        fetchSessionOffline()
                        isAPICalling = false
                    } else {
                        // currentRecordCount is set to the stored row count so that later pages
                        // add to it.
                        if (dbCount < session) {
                            val diffRecord = session - dbCount
                            // Worked example: 1200 stored rows give 1200 / 1000 = 1, so the fetch
                            // resumes at page 1. Fewer than 1000 stored rows fetch from page 0.
                            currentPageNumber = (dbCount / 1000).toInt()
                            if (currentPageNumber == 0) {
                                currentRecordCount = 0
                                fetchSession()
                            } else {
                                currentRecordCount = dbCount.toInt()
                                fetchSessionOffline()
                            }
                        } else {
                            // Reached when one count is 0 and dbCount is at least session, e.g.
                            // both 0 on a first run. The current page number and record count are
                            // kept unchanged.
                            fetchSession()
                        }
                    }
                }
            }
        } else {
            // isAPICalling stays false on this path.
            fetchSessionOffline()
        }
    }

    /**
     * PLAY navigates when online, or when offline if the session is fully or plan-downloaded.
     * Otherwise it emits DOWNLOADING. It sets LiveData directly, so it must be called on the main
     * thread.
     */
    fun manageSessionClick(session: Session, event: EventClick) {
        when (event) {
            EventClick.PLAY -> {
                if (ApiRepository.checkInternetConnectionWithoutToast(application)) {
                    adapterOnClick(session)
                } else {
                    if (session.downloadType != DownloadEvent.Downloaded_ALL
                        && session.downloadType != DownloadEvent.Downloaded_MY_PLAN
                    ) {
                        apiStatus.value = RetrofitBuilder.ApiStatus.DOWNLOADING
                    } else {
                        adapterOnClick(session)
                    }
                }
            }

            // Reads the session and its steps from the database on IO. This does nothing when
            // dbRepository is null.
            EventClick.APP_FREE_MODE -> {
                viewModelScope.launch(Dispatchers.IO) {
                    dbRepository?.let {
                        appFreeModeSession.postValue(it.getSession(session.sessionId))
                        appFreeSegmentList.clear()
                        val sessionSteps =
                            it.getAppFreeModeSessionSteps(session.sessionId)
                        // The list is cleared and refilled before the status is posted, so an
                        // observer of MOVE_TO_OFFLINE sees the complete list of steps.
                        appFreeSegmentList.addAll(sessionSteps as ArrayList<SessionDetail>)
                        apiStatus.postValue(RetrofitBuilder.ApiStatus.MOVE_TO_OFFLINE)
                    }
                }
            }

            else -> {}
        }

    }


    /**
     * Uses setValue, so it must run on the main thread. The selection is stored before the status
     * so the observer reads the right session.
     */
    private fun adapterOnClick(it: Session?) {
        selectSession.setValue(it)
        apiStatus.value = RetrofitBuilder.ApiStatus.MOVE_TO_FRAGMENT

    }


    /**
     * Runs on Main. A normal page is merged into mSessionList, written to the database and shown.
     * A page flagged updatedSession is handed to the sync helpers instead.
     */
    fun fetchSession() {
        AppUtility.debugLog(TAG, " fetchSession CAlled ")
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val views = ArrayList<Long>()
                // Started concurrently; the network request does not wait for it.
                launch(Dispatchers.IO) {
                    addLocalSessionIds(views)
                }
                // A null search text is sent as an empty string.
                when (val session = apiRepository.fetchAllSessions(
                    currentPageNumber,
                    search.value ?: ""
                )) {

                    is Result.Success -> {

                        val selectedLanguage = apiRepository.getDeviceLanguage()
                        apiRepository.setSessionLanguage(selectedLanguage)
                        // A payload of any other type throws here. The catch below then handles
                        // it and clears isAPICalling.
                        val dbSession = (session.data as? MySessionDBResponse)!!
                        val sessionList = dbSession.sessionList
                        val allSessionSegments = dbSession.detailSessionList
                        totalRecord = dbSession.recordCount
                        // The server total is saved so that the next callSessionAPI can compare it
                        // with the database count.
                        apiRepository.setSessionCount(totalRecord)
                        if (!dbSession.updatedSession) {
                            if (sessionList.isNotEmpty()) {
                                // Only PREDEFINE rows count. For example, a page of 1000 rows with
                                // 998 predefined adds 998.
                                currentRecordCount += sessionList.filter { it.sessionType == CustomSession.SessionType.PREDEFINE }.size
                                // Page 0 removes predefined rows before re-adding; later pages
                                // remove only rows they bring again. This keeps the
                                // APP_FREE_MODE and CUSTOM placeholders at the front and stops a
                                // page from adding duplicates.
                                val pageIds = sessionList.map { it.sessionId }.toSet()
                                mSessionList.removeAll { it.sessionType == CustomSession.SessionType.PREDEFINE && (currentPageNumber == 0 || it.sessionId in pageIds) }
                                // Both branches append the filtered page and publish the same list
                                // instance; the page difference is handled by the removal step
                                // above.
                                when (currentPageNumber) {
                                    0 -> {
                                        mSessionList.addAll(sessionList.filter { it.sessionType == CustomSession.SessionType.PREDEFINE })
                                        allSessionList.setValue(mSessionList)
                                    }

                                    else -> {
                                        mSessionList.addAll(sessionList.filter { it.sessionType == CustomSession.SessionType.PREDEFINE })
                                        allSessionList.setValue(mSessionList)
                                    }
                                }
                                // The whole page, including non-predefined rows and the segments,
                                // is written to the database on IO and not awaited.
                                viewModelScope.launch(Dispatchers.IO) {
                                    replaceSessions(sessionList, allSessionSegments)
                                }
                                // Once the counted rows reach the server total, ALL_SESSION_SAVED
                                // is stored.
                                if (currentRecordCount == totalRecord) {
                                    mAppSharePreferences.putBooleanValue(
                                        AppSharedPreferences.ALL_SESSION_SAVED,
                                        true
                                    )
                                }
                                if (currentRecordCount != 0) {
                                    isDataFetched.postValue(true)
                                    setAdapter(mSessionList)
                                } else {
                                    // With nothing counted, the database is cleared and only the
                                    // placeholders are shown.
                                    viewModelScope.launch(Dispatchers.IO) {
                                        clearAllSessions()
                                    }
                                    setBlankAdapter()
                                }

                                /* --- Delay Add to call custom session adapter once default session adapter added ---*/
                                if (currentPageNumber == 0)
                                    // After 500 ms, only when the device version parses to 4, the
                                    // custom row is renamed. A null version skips the rename.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        if (apiRepository.getPelredorDeviceVersion()
                                                ?.toInt() == 4
                                        ) {
                                            fetchCustomSession()
                                        }
                                    }, 500)
                                isAPICalling = false
                            } else {
                                // An empty page with nothing counted yet clears the database and
                                // leaves only the placeholders.
                                if (currentRecordCount == 0) {
                                    viewModelScope.launch(Dispatchers.IO) {
                                        clearAllSessions()
                                    }
                                    setBlankAdapter()
                                }
                                isAPICalling = false
                                ProgressView.hideProgress()
                            }
                        } else {
                            // Consumed here, so the next callSessionAPI goes back to comparing the
                            // counts.
                            apiRepository.recievedSessionUpdate = false
                            if (sessionList.isNotEmpty()) {
                                when (currentPageNumber) {
                                    // On page 0 the page is appended to the published list without
                                    // type filtering or duplicate removal; other pages leave the
                                    // list as it is.
                                    0 -> allSessionList.value?.addAll(sessionList)

                                    else -> {}
                                }
                                // The sync helper receives the coroutine scope, the full result
                                // and the page data.
                                viewModelScope.launch(Dispatchers.IO) {
                                    syncSessions(
                                        this,
                                        session,
                                        sessionList,
                                        allSessionSegments
                                    )
                                }
                                isAPICalling = false
                            } else {
                                viewModelScope.launch(Dispatchers.IO) {
                                    // An empty update page is passed on so the base class can
                                    // remove disabled sessions.
                                    removeDisabledSessions(this@AllSessionViewModel, session)
                                }
                                isAPICalling = false
                            }
                        }

                    }

                    else -> {
                        // A non-success result only clears the flag and hides progress; the list
                        // stays as it is.
                        isAPICalling = false
                        ProgressView.hideProgress()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                isAPICalling = false
                ProgressView.hideProgress()
            }
        }
    }


    /**
     * Parses a duration from the search text and matches sessions by name or by duration. "30 min"
     * splits into "30" and "min", and "minutes" contains "min", so sessionTime is 30. "30" alone
     * also gives 30, while "30 hours" or "yoga" give -1.
     */
    fun fetchSessionSearch() {
        AppUtility.debugLog(TAG, " fetchSessionSearch called ")
        viewModelScope.launch(Dispatchers.IO) {
            var sessionTime = -1L
            try {
                val splitData = if (search.value.toString().contains(" ")) {
                    search.value?.split(" ")
                } else {
                    listOf(search.value.toString())
                }
                AppUtility.debugLog(TAG, " searching text $splitData")

                if (!splitData.isNullOrEmpty()) {
                    // isDigitsOnly accepts an empty first token; toLong then throws and the catch
                    // sets -1.
                    if (TextUtils.isDigitsOnly(splitData[0])) {
                        sessionTime = if (splitData.size > 1) {
                            if ("minutes".contains(splitData[1].lowercase(Locale.ROOT)))
                                splitData[0].toLong()
                            else -1L
                        } else {
                            splitData[0].toLong()
                        }
                    }
                }

            } catch (e: IndexOutOfBoundsException) {
                sessionTime = -1L
            } catch (e: Exception) {
                sessionTime = -1L
            }

            // A session matches if its name contains the whole lowercased search text or its
            // duration equals sessionTime. The placeholders are tested as well, and an empty text
            // matches every name.
            val matchingSession = allSessionList.value?.filter {
                (it.sessionName.lowercase(Locale.getDefault())
                    .contains((search.value.toString().lowercase(Locale.getDefault()))))
                        || it.duration == sessionTime
            }

            // No matches shows an empty list and posts false.
            if (!matchingSession.isNullOrEmpty()) {
                isDataFetched.postValue(true)
                setAdapter(matchingSession)
            } else {
                isDataFetched.postValue(false)
                setSearchBlankAdapter()
            }
        }


    }


    /**
     * Keeps the placeholders and drops the predefined rows, then appends every database session
     * after them. The search reset is posted, so it applies asynchronously.
     */
    internal fun fetchSessionOffline() {
        AppUtility.debugLog(TAG, "fetchSessionOffline called ")
        mSessionList.removeAll { it.sessionType == CustomSession.SessionType.PREDEFINE }
        search.postValue("")
        viewModelScope.launch(Dispatchers.IO) {
            // The database row count replaces the network-based count.
            currentRecordCount = dbRepository?.getAllSessionCount()?.toInt() ?: 0
            // An empty database shows only the placeholders.
            if (currentRecordCount == 0) {
                setBlankAdapter()
            } else {
                dbRepository?.getAllSession()?.let { sessions ->
                    sessions.forEach { session ->
                        mSessionList.add(session)
                    }
                    if (mSessionList.isNotEmpty()) {
                        allSessionList.postValue(mSessionList)
                        setAdapter(mSessionList)
                    }
                    isDataFetched.postValue(true)
                }
            }
            // The database holds every server record, so ALL_SESSION_SAVED is stored.
            if (currentRecordCount == totalRecord) {
                mAppSharePreferences.putBooleanValue(AppSharedPreferences.ALL_SESSION_SAVED, true)
            }
            // A nonzero page continues with the network fetch once the DB load above is done.
            if (currentPageNumber != 0) {
                fetchSession()
            }
        }
    }


    /**
     * Replaces the list when searching, when offline, or on page 0 online. It appends only for a
     * later page while online.
     */
    private fun setAdapter(sessionList: List<Session>) {
        AppUtility.debugLog(TAG, "set adapter session list \n ${ Gson().toJson(sessionList)}")
        viewModelScope.launch(Dispatchers.Main) {
            if (!TextUtils.isEmpty(search.value)) {
                sessionRVAdapter.addSessionList(sessionList)
            } else {
                if (ApiRepository.checkInternetConnectionWithoutToast(application)) {
                    if (currentPageNumber == 0) {
                        sessionRVAdapter.addSessionList(sessionList)
                    } else {
                        sessionRVAdapter.addMoreSessionListItems(sessionList)
                    }
                } else {
                    sessionRVAdapter.addSessionList(sessionList)
                }
            }
            // The app free mode id is read again on each refresh rather than taken from the
            // constructor value.
            sessionRVAdapter.setAppFreeModeId(apiRepository.getAppFreeModeId())
            sessionRVAdapter.notifyDataSetChanged()
            ProgressView.hideProgress()
        }

    }

    /*---- Custom Session ----*/
    fun fetchCustomSession() {
        // Reads the custom session from the database and passes a name to updateCustomSessionName
        // when one exists. isDataFetched is posted true even when none is found.
        AppUtility.debugLog(TAG, " fetch custom session called")
        viewModelScope.launch(Dispatchers.IO) {
            dbRepository?.getCustomSession()?.let {
                val sessionName = "$editText ${it.sessionName}"
                updateCustomSessionName(sessionName)
            }
            isDataFetched.postValue(true)
        }
    }


    /**
     * Runs only with an empty search, so filtering never wipes the list. Both placeholders are
     * marked Downloaded_ALL, so manageSessionClick's offline check never reports DOWNLOADING for
     * them.
     */
    private fun addDefaultTreatments() {
        AppUtility.debugLog(TAG, " addDefaultTreatments called")
        if (TextUtils.isEmpty(search.value)) {
            mSessionList.clear()
            mSessionList.add(
                0,
                Session().apply {
                    sessionName = appFreeModeSessionName
                    sessionType = CustomSession.SessionType.APP_FREE_MODE
                    downloadType = DownloadEvent.Downloaded_ALL
                }
            )
            mSessionList.add(
                1,
                Session().apply {
                    sessionName = createText
                    sessionType = CustomSession.SessionType.CUSTOM
                    downloadType = DownloadEvent.Downloaded_ALL
                }
            )
            allSessionList.postValue(mSessionList)
            // The custom row is renamed one second after the list is rebuilt.
            Handler(Looper.getMainLooper()).postDelayed({
                fetchCustomSession()
            }, 1000)
            isDataFetched.postValue(true)
        }
    }


    /**
     * Does nothing when the published list is null or empty. Otherwise, after 500 ms on the main
     * thread, it renames the first CUSTOM row and tells the adapter. This makes it callable from
     * IO threads.
     */
    fun updateCustomSessionName(newName: String) {
        AppUtility.debugLog(TAG, " update session name $newName")
        if (!allSessionList.value.isNullOrEmpty()) {
            Handler(Looper.getMainLooper()).postDelayed({
                customText.postValue(newName)
                customSessionName = newName
                allSessionList.value?.firstOrNull { session ->
                    (session.sessionType == CustomSession.SessionType.CUSTOM)
                }?.let {
                    it.sessionName = newName
                    sessionRVAdapter.updateCustomSession(newName)
                }
            }, 500)
        }
    }


    /**
     * Shows mSessionList as the whole content, which is normally just the two placeholders.
     */
    private fun setBlankAdapter() {
        viewModelScope.launch(Dispatchers.Main) {
            sessionRVAdapter.addSessionList(mSessionList)
            sessionRVAdapter.setAppFreeModeId(apiRepository.getAppFreeModeId())
            sessionRVAdapter.notifyDataSetChanged()
            ProgressView.hideProgress()
        }
    }

    /**
     * Clears the adapter for a search with no matches; the placeholders are hidden too.
     */
    private fun setSearchBlankAdapter() {
        viewModelScope.launch(Dispatchers.Main) {
            sessionRVAdapter.addSessionList(arrayListOf())
            sessionRVAdapter.setAppFreeModeId(apiRepository.getAppFreeModeId())
            sessionRVAdapter.notifyDataSetChanged()
            ProgressView.hideProgress()
        }
    }

    /**
     * The index counts only PREDEFINE rows, so the placeholders do not shift it. With rows [free,
     * custom, A id 7, B id 9] and id 9 the index is 1. It is -1 when the id is not found and null
     * before the list is published.
     */
    fun updateAdapterItem(downloadEvent: DownloadEvent, sessionId: Long) {
        isSessionUpdatingCalled = true
        val index =
            allSessionList.value?.filter { (it.sessionType == CustomSession.SessionType.PREDEFINE) }
                ?.indexOfFirst { it.sessionId == sessionId }
        sessionRVAdapter.updateItem(downloadEvent, index)

    }

    /**
     * The adapter applies the event to every item.
     */
    fun updateAllAdapterItems(downloadEvent: DownloadEvent) {
        isSessionUpdatingCalled = true
        sessionRVAdapter.updateAllItems(downloadEvent)
    }

    /**
     * Reloads only when non-personal database rows and the server count are both 0. For example, 5
     * rows all counted by getMySessionCount against a server count of 0 give 0, so callSessionAPI
     * runs.
     */
    fun checkDbCount() {
        // This skips the check while callSessionAPI or a next page has a fetch in progress.
        if (!isAPICalling) {
            viewModelScope.launch(Dispatchers.IO) {
                val session = apiRepository.getSessionCount()
                val dbCount =
                    (dbRepository?.getAllSessionCount()
                        ?: 0L) - (dbRepository?.getMySessionCount() ?: 0L)
                AppUtility.debugLog(TAG, " total count $session dbcount $dbCount")
                if (dbCount == 0L && session == 0) {
                    AppUtility.debugLog(TAG, " call session api called 1")
                    callSessionAPI()
                }
            }
        }
    }
}
