/*
 * Wraps the app's network calls and its stored settings behind one object bound to a
 * FragmentActivity. Most suspend calls first run checkInternetConnection, which shows a snackbar
 * when offline. They then usually show the progress view and hand a request to ApiHelper,
 * returning its Result, or a Result.Error with an empty message when offline. The bearer token is
 * read from preferences only once, when mApiHelper is built, so a token stored later is used only
 * by a new repository instance. Session fetches turn server models into Session and SessionDetail
 * rows inside a MySessionDBResponse, and the firmware download reports its stages through
 * fileStageLD.
 */
package com.pelredor.myoliftqt.data.api.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import com.google.gson.Gson
import com.quariria.data.model.APISuccess
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.Utils.FileManager
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.api.request.AestheticiansRequest
import com.pelredor.myoliftqt.data.api.request.CustomSessionRequest
import com.pelredor.myoliftqt.data.api.request.EmailRequest
import com.pelredor.myoliftqt.data.api.request.FirmwareInfo
import com.pelredor.myoliftqt.data.api.request.FocusAreaRequest
import com.pelredor.myoliftqt.data.api.request.LikeAnExpert
import com.pelredor.myoliftqt.data.api.request.LoginRequest
import com.pelredor.myoliftqt.data.api.request.NameRequest
import com.pelredor.myoliftqt.data.api.request.NotificationRequest
import com.pelredor.myoliftqt.data.api.request.RegisterRequest
import com.pelredor.myoliftqt.data.api.request.SaveQuestion
import com.pelredor.myoliftqt.data.api.request.SaveQuestionRequest
import com.pelredor.myoliftqt.data.api.request.SaveTreatment
import com.pelredor.myoliftqt.data.api.request.SocialLoginRequest
import com.pelredor.myoliftqt.data.api.responses.FirmwareVersion
import com.pelredor.myoliftqt.data.api.responses.FirmwareVersionResponse
import com.pelredor.myoliftqt.data.api.responses.GlobalSettingsResponse
import com.pelredor.myoliftqt.data.api.responses.LoggedUser
import com.pelredor.myoliftqt.data.api.responses.ReviewQuestionResponse
import com.pelredor.myoliftqt.data.api.responses.SaveFirmwareInfo
import com.pelredor.myoliftqt.data.api.responses.TipOfTheDayNotificationResponse
import com.pelredor.myoliftqt.data.api.responses.aestheticians.AestheticiansResponse
import com.pelredor.myoliftqt.data.api.responses.aestheticians.ZoomJwtTokenResponse
import com.pelredor.myoliftqt.data.api.responses.profile.CashValueResponse
import com.pelredor.myoliftqt.data.api.responses.profile.FocusArea
import com.pelredor.myoliftqt.data.api.responses.profile.ProfileResponse
import com.pelredor.myoliftqt.data.api.responses.profile.SessionProgressResponse
import com.pelredor.myoliftqt.data.api.responses.profile.history.SessionHistoryResponse
import com.pelredor.myoliftqt.data.api.responses.profile.stats.SessionStatsResponse
import com.pelredor.myoliftqt.data.api.responses.questionnaire.GetQuestionnaire
import com.pelredor.myoliftqt.data.api.responses.session.CustomSessionResponse
import com.pelredor.myoliftqt.data.api.responses.session.MySession
import com.pelredor.myoliftqt.data.api.responses.session.PostAssessmentResponse
import com.pelredor.myoliftqt.data.db.response.MySessionDBResponse
import com.pelredor.myoliftqt.data.db.tbl.SegmentAction
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail
import com.pelredor.myoliftqt.data.model.Treatment
import com.pelredor.myoliftqt.ui.aesthetician.base.ViewModelState
import com.pelredor.myoliftqt.ui.register.GoogleLogin
import com.pelredor.myoliftqt.ui.register.RegisterActivity
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession
import com.pelredor.myoliftqt.ui.session.ui.adapter.DownloadEvent
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * The activity passed in is used for system services, the snackbar, the progress view, preferences
 * and logout navigation; logoutApp finishes this same activity, so the repository should not
 * outlive it.
 */
class ApiRepository(val context: FragmentActivity) {
    private val TAG = ApiRepository::class.java.name

    /**
     * Keys and connectivity helpers live here so other code can use them without an instance; the
     * instance-level keys further down are private to this class.
     */
    companion object {
        /**
         * PRE_KEY is the same string as preKey below, so companion keys and instance keys share
         * one namespace in preferences and must not reuse a suffix.
         */
        private const val PRE_KEY = "com.pelredor.myoliftqt.data."
        val KEY_PELREDOR_DEVICE_NAME = PRE_KEY + "KEY_PELREDOR_DEVICE_NAME"
        val KEY_PELREDOR_DEVICE_VERSION = PRE_KEY + "KEY_PELREDOR_DEVICE_VERSION"
        val KEY_IS_SKIP_VERSION = PRE_KEY + "KEY_IS_SKIP_VERSION"
        val KEY_MY_PLAN_ID = PRE_KEY + "KEY_MY_PLAN_ID"
        val KEY_MY_COMPLETED_SESSION = PRE_KEY + "KEY_MY_COMPLETED_SESSION"
        val KEY_MY_REMAINING_SESSION = PRE_KEY + "KEY_MY_REMAINING_SESSION"
        val KEY_MY_ALL_SESSION = PRE_KEY + "KEY_MY_ALL_SESSION"
        val KEY_SESSION_LANGUAGE = PRE_KEY + "KEY_SESSION_LANGUAGE"
        val KEY_SHOPIFY_EMAIL_VERIFIED = PRE_KEY + "KEY_SHOPIFY_EMAIL_VERIFIED"
        val KEY_ALLOW_PLAY_STORE_RATING = PRE_KEY + "KEY_ALLOW_PLAY_STORE_RATING"
        val KEY_USER_UUID = PRE_KEY + "KEY_USER_UUID"
        val KEY_USER_FOCUS_AREA = PRE_KEY + "KEY_USER_FOCUS_AREA"
        /**
         * These two keys carry no prefix and back recievedSessionUpdate and
         * receivedMySessionUpdate directly.
         */
        const val ALL_SESSION_UPDATED = "all_session_updated"
        const val MY_SESSION_UPDATED = "my_session_updated"
        /**
         * Shared Gson used to store and read the focus area as JSON; setOfflineTreatment creates
         * its own Gson instead.
         */
        val gsonObject = Gson()
        /**
         * Returns true only when an active network exists and its state is CONNECTED; in both
         * other cases (no network info, or another state such as CONNECTING) it shows the
         * no_connection snackbar and returns false, so a network that is still connecting counts
         * as offline.
         */
        fun checkInternetConnection(activity: FragmentActivity): Boolean {
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = connectivityManager.activeNetworkInfo
            if (netInfo != null) {
                if (netInfo.state == NetworkInfo.State.CONNECTED) {
                    return true
                } else {
                    AppUtility.showSnackBar(activity.getString(R.string.no_connection), activity)
                    return false
                }
            }
            AppUtility.showSnackBar(activity.getString(R.string.no_connection), activity)
            return false
        }

        /**
         * Takes Any so it can be called with either the application or an activity; it applies the
         * same CONNECTED test but never shows a snackbar. An argument that is neither an
         * AppApplication nor a FragmentActivity leaves the manager null and the result false.
         */
        fun checkInternetConnectionWithoutToast(appApplication: Any): Boolean {

            val connectivityManager: ConnectivityManager?
            if (appApplication is AppApplication) {
                connectivityManager = appApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            } else if (appApplication is FragmentActivity) {
                connectivityManager = appApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            } else {
                connectivityManager = null
            }
            // With a null manager the safe call yields null network info, which falls through to
            // false.
            val netInfo = connectivityManager?.activeNetworkInfo


            if (netInfo != null) {
                if (netInfo.state == NetworkInfo.State.CONNECTED) {
                    return true
                } else {
                    return false
                }
            }
            return false
        }

    }

    /**
     * Filled by the run block below during construction; it stays empty when no access_token is
     * stored.
     */
    private var token: String = ""
    /**
     * Every accessor in this class goes through this instance, except logoutApp, which builds its
     * own before clearing.
     */
    private val appSharedPreference = AppSharedPreferences(context)
    /**
     * Sent as deviceType in the register, login and social login requests.
     */
    private var mDeviceType = "Android"
    private val preKey = "com.pelredor.myoliftqt.data."
    /**
     * Private keys, reachable only through the accessors of this class.
     */
    private val KEY_OFFLINE_TREATMENT = preKey + "KEY_OFFLINE_TREATMENT"
    private val KEY_TOTAL_SESSION_COUNT = preKey + "KEY_TOTAL_SESSION_COUNT"
    private val KEY_APP_FREE_MODE_ID = preKey + "KEY_APP_FREE_MODE_ID"
    private val KEY_UPDATED_SESSION_TIME = preKey + "KEY_UPDATED_SESSION_TIME"
    private val KEY_WELCOME_VIDEO_DISPLAYED = preKey + "KEY_WELCOME_VIDEO_DISPLAYED"
    private val KEY_PUSH_TOKEN_UPDATED = preKey + "KEY_PUSH_TOKEN_UPDATED"
    private val KEY_INFORMATION_VIDEO = preKey + "KEY_INFORMATION_VIDEO"
    private val KEY_SUBSCRIBE_TYPE = preKey + "KEY_SUBSCRIBE_TYPE"
    private val KEY_HARDWARE_TAG = preKey + "KEY_HARDWARE_TAG"
    private val KEY_TRIAL_DISPLAYED = preKey + "KEY_TRIAL_DISPLAYED"
    private val KEY_IS_SUBSCRIBE = preKey + "KEY_IS_SUBSCRIBE"
    private val KEY_DAYS_LEFT = preKey + "KEY_DAYS_LEFT"
    private val KEY_SUBSCRIPTION_ID = preKey + "SUBSCRIPTION_ID"


    /**
     * The run block runs during construction in declaration order, after appSharedPreference above
     * has been created; moving this field above that line would read an uninitialised property.
     * The !! throws if getStringValue returns null despite the "" default. Nothing in this class
     * reassigns mApiHelper, so the "Bearer <token>" string is fixed for the life of the instance.
     */
    private var mApiHelper = run {
        token = appSharedPreference.getStringValue("access_token", "")!!
        // Logs only whether a token exists, never its value.
        Log.d("testing", "DATA IS" + "=========" + token.isNotEmpty())

        ApiHelper(RetrofitBuilder.getApiService(context), "Bearer $token")
    }

    /**
     * Shows the progress view but does not hide it. In this class it is hidden only in
     * fetchMyPlanSessions and in logoutApp.
     */
    private fun showProgress() {
        ProgressView.displayProgress(context)
    }

    /**
     * Builds a RegisterRequest with the stored push token, or "" when none is stored. When a token
     * exists, the push-token-updated flag is set before the request completes and whatever its
     * result, because the token travels with the registration; updateNotificationPushToken then
     * returns early.
     */
    suspend fun createAccount(email: String, password: String): Result<LoggedUser> {
        return if (checkInternetConnection(context)) {
            showProgress()
            val request = RegisterRequest()
            request.email = email
            request.password = password
            request.deviceType = mDeviceType
            request.notificationPushToken = getPushToken() ?: ""
            if (!TextUtils.isEmpty(getPushToken())) {
                pushTokenUpdated()
            }
            mApiHelper.create(request)
        } else {
            // The snackbar has already been shown by checkInternetConnection, so the error carries
            // no message.
            Result.Error(Exception(""))
        }
    }

    /**
     * Same flow as createAccount, with the email sent as username and rememberMe always false; the
     * push token flag is again set before the login result is known.
     */
    suspend fun login(email: String, password: String): Result<LoggedUser> {
        return when {
            checkInternetConnection(context) -> {
                showProgress()
                val loginRequest = LoginRequest().apply {
                    username = email
                    this.password = password
                    rememberMe = false
                    deviceType = mDeviceType
                    notificationPushToken = getPushToken() ?: ""
                }
                if (!TextUtils.isEmpty(getPushToken())) {
                    pushTokenUpdated()
                }
                mApiHelper.login(loginRequest)
            }
            else -> {
                Result.Error(Exception(""))

            }
        }
    }

    /**
     * The server logout runs first, then logoutApp runs whatever the result; by the time the
     * result is returned the activity has already been finished and the login screen started.
     */
    suspend fun logout(): Result<APISuccess> {
        return if (checkInternetConnection(context)) {
            showProgress()
            val result = mApiHelper.logout()
            logoutApp()
            result
        } else
            Result.Error(Exception(""))
    }

    /**
     * Reads the push token straight from KEY_DEVICE_TOKEN, the key getPushToken uses, but unlike
     * createAccount and login it does not set the push-token-updated flag, so
     * updateNotificationPushToken may send the same token again later.
     */
    suspend fun socialLogin(
        socialId: String,
        email: String,
        source: String,
        firstName: String,
    )
            : Result<LoggedUser> {
        return if (checkInternetConnection(context)) {
            showProgress()
            val request = SocialLoginRequest()
            request.email = email
            request.socialId = socialId
            request.signUpSource = source
            request.firstName = firstName
            request.deviceType = mDeviceType
            request.notificationPushToken = appSharedPreference.getStringValue(AppSharedPreferences.KEY_DEVICE_TOKEN, "") ?: ""
            mApiHelper.socialLogin(request)
        } else
            Result.Error(Exception(""))
    }

    /**
     * Sends only the email in an EmailRequest; the progress view stays up until the caller hides
     * it.
     */
    suspend fun forgotPassword(email: String): Result<APISuccess> {
        return if (checkInternetConnection(context)) {
            showProgress()
            val request = EmailRequest()
            request.email = email
            mApiHelper.forgotPassword(request)
        } else
            Result.Error(Exception(""))
    }

    /**
     * Takes no arguments; the questionnaire is fetched for the user whose token is in mApiHelper.
     */
    suspend fun fetchQuestionnaire(): Result<GetQuestionnaire> {
        return if (checkInternetConnection(context)) {
            showProgress()
            mApiHelper.fetchQuestionnaire()
        } else
            Result.Error(Exception(""))
    }

    /**
     * Offline, this also writes a debug log before returning the empty error.
     */
    suspend fun saveQuestionnaireJson(saveQuestionRequest: SaveQuestionRequest): Result<APISuccess> {
        return if (checkInternetConnection(context)) {
            showProgress()
            mApiHelper.saveQuestionnaire(saveQuestionRequest)
        } else {
            AppUtility.debugLog(TAG, " saveQuestionnaireJson errr")
            Result.Error(Exception(""))
        }
    }

    /**
     * Not suspending; called by logout, and by deleteAccount only after a successful delete. The
     * steps run in order inside one try, so an exception in any step skips all later ones, for
     * example leaving preferences uncleared if signOut throws.
     */
    fun logoutApp() {
        try {
            context.application?.let { (it as AppApplication).repository }
            // Cancels all work queued with WorkManager, so scheduled jobs do not run for the user
            // who is logging out.
            WorkManager.getInstance().cancelAllWork()
            ProgressView.hideProgress()
            GoogleLogin.signOut()
            val appSharedPreference = AppSharedPreferences(context)
            // The clear wipes every stored value, including the access token, push token flag and
            // session counters, before is_watched is written back as true; reversing the two lines
            // would lose that flag.
            appSharedPreference.clearSharedPreference()
            appSharedPreference.putBooleanValue("is_watched", true)
            ProgressView.clearProgress()
            val intentToLogin = Intent(context, RegisterActivity::class.java)
            // CLEAR_TASK together with NEW_TASK starts the login screen on an empty back stack, so
            // back cannot return to screens of the logged-out user.
            intentToLogin.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intentToLogin)
            context.finish()
        } catch (e: Exception) {
            // Errors are only printed, so a failed logout gives the caller no signal.
            e.printStackTrace()
        }

    }

    /**
     * Uploads an already built multipart part; building the body is up to the caller.
     */
    suspend fun savePhoto(imgBody: MultipartBody.Part): Result<APISuccess> {
        return if (checkInternetConnection(context)) {
            showProgress()
            mApiHelper.savePhoto(imgBody)
        } else
            Result.Error(Exception(""))
    }

    /**
     * Converts the user's plan into Session and SessionDetail rows. The progress view is hidden on
     * both success and failure, as noted below, which sets this apart from most calls here.
     */
    suspend fun fetchMyPlanSessions(): Result<MySessionDBResponse> {
        return if (checkInternetConnection(context)) {
            showProgress()
            val mySessionResponse = mApiHelper.fetchPlanSessions()
            val sessionList = ArrayList<Session>()
            val sessionDetailList = ArrayList<SessionDetail>()
            if (mySessionResponse is Result.Success) {
                // A successful request hides the progress view here.
                ProgressView.hideProgress()
                // The payload sits two levels deep: the Result's data, then the response's data
                // field.
                val mySessionData = mySessionResponse.data.data
                val sessionPlanOfflineVMList = mySessionData.sessionPlanOfflineVMList
                val customSession = mySessionData.customSession
                // A custom session becomes one Session with numberOfSteps 1 and one SessionDetail.
                // Example: duration 600 and stretchDuration 300 give Session duration 10,
                // stretchDuration 5 and a detail segment duration of (600 + 300) / 60 = 15.
                if (customSession != null) {
                    val session = Session()
                    // The custom session's id serves as both log id and session id.
                    session.sessionLogId = customSession.id
                    session.sessionId = customSession.id
                    session.duration = customSession.duration / 60
                    session.stretchDuration = customSession.stretchDuration / 60
                    session.sessionName = customSession.sessionName
                    session.applicator = customSession.applicator
                    session.lowIntensity = customSession.lowIntensityRange
                    session.highIntensity = customSession.highIntensityRange
                    session.numberOfSteps = 1
                    session.downloadType = DownloadEvent.Downloaded_Custom
                    session.sessionType = CustomSession.SessionType.CUSTOM
                    sessionList.add(session)

                    val sessionDetail = SessionDetail()
                    sessionDetail.waveForm = customSession.waveForm
                    sessionDetail.sessionId = customSession.id
                    sessionDetail.waveformSegmentDuration =
                        (customSession.duration + customSession.stretchDuration) / 60
                    sessionDetailList.add(sessionDetail)
                }
                AppUtility.debugLog(TAG, " size " + sessionPlanOfflineVMList.size)
                // Each plan entry becomes a Session whose sessionLogId is the entry's own id while
                // sessionId is the session it refers to; the step rows are linked to it by
                // sessionId, not by log id.
                for (counter in 0 until sessionPlanOfflineVMList.size) {
                    val sessionPlanVM = sessionPlanOfflineVMList[counter] as MySession
                    AppUtility.debugLog(
                        TAG,
                        sessionPlanVM.sessionId.toString() + " - " + sessionPlanVM.sessionName + " - size " + sessionPlanOfflineVMList.size
                    )
                    val session = Session()
                    session.sessionLogId = sessionPlanVM.id
                    session.sessionId = sessionPlanVM.sessionId
                    session.duration = sessionPlanVM.duration / 60
                    // Null strings from the server become "", and a null autoFlag or disableStatus
                    // becomes false, so the rows never hold nulls for these fields.
                    session.sessionDesc = sessionPlanVM.description ?: ""
                    session.sessionName = sessionPlanVM.sessionName ?: ""
                    session.imageUrl = sessionPlanVM.imageUrl ?: ""
                    session.startDate = sessionPlanVM.startDate ?: ""
                    session.status = sessionPlanVM.status ?: ""
                    session.autoFlag = sessionPlanVM.autoFlag ?: false
                    // Plan sessions start as InProgress, unlike the custom session, which is
                    // marked Downloaded_Custom.
                    session.downloadType = DownloadEvent.InProgress
                    session.applicator = sessionPlanVM.sessionPlanDetailVMList.applicator
                    session.lowIntensity = sessionPlanVM.sessionPlanDetailVMList.lowIntensity
                    session.highIntensity = sessionPlanVM.sessionPlanDetailVMList.highIntensity
                    session.numberOfSteps = sessionPlanVM.sessionPlanDetailVMList.numberOfSteps
                    session.sessionType = CustomSession.SessionType.PREDEFINE
                    session.disableStatus = sessionPlanVM.disableStatus ?: false
                    AppUtility.debugLog(
                        TAG,
                        session.sessionId.toString() + " - " + session.sessionName
                    )
                    sessionList.add(session)
                    // One SessionDetail per step, copied field by field; a protocol of null
                    // becomes "", while the other step fields are copied as they are.
                    for (sessionPlanDetail in sessionPlanVM.sessionPlanDetailVMList.sessionPlanDetailListVMList) {
                        val sessionDetail = SessionDetail()
                        sessionDetail.sessionId = sessionPlanVM.sessionId
                        sessionDetail.tutorialId = sessionPlanDetail.id
                        sessionDetail.stepNumber = sessionPlanDetail.stepNumber
                        sessionDetail.protocol = sessionPlanDetail.protocol ?: ""
                        sessionDetail.tutorialFile = sessionPlanDetail.tutorialFile
                        sessionDetail.tutorialName = sessionPlanDetail.tutorialName
                        sessionDetail.tutorialFileName = sessionPlanDetail.tutorialFileName
                        sessionDetail.action = sessionPlanDetail.action
                        sessionDetail.waveForm = sessionPlanDetail.waveForm
                        sessionDetail.waveformSegmentDuration =
                            sessionPlanDetail.waveformSegmentDuration
                        sessionDetailList.add(sessionDetail)
                    }
                }

            }
            // A failed request hides the progress view and passes the error on to the caller.
            if (mySessionResponse is Result.Error) {
                // On failure the lists built so far are discarded and only the exception is
                // returned.
                ProgressView.hideProgress()
                Result.Error(mySessionResponse.exception)
            } else {
                // Success returns the lists even when both are empty, for example when the plan
                // holds no sessions and no custom session.
                Result.Success(MySessionDBResponse(sessionList, sessionDetailList))
            }
        } else {
            Result.Error(Exception(""))
        }
    }

    /**
     * Fetches one page of the catalogue for a search string and the stored device version (or ""
     * when none is stored). Unlike fetchMyPlanSessions, it never hides the progress view itself.
     */
    suspend fun fetchAllSessions(page: Int, search: String): Result<MySessionDBResponse> {
        return if (checkInternetConnection(context)) {
            showProgress()
            val mySessionResponse =
                mApiHelper.fetchAllSessions(page, search, getPelredorDeviceVersion() ?: "")
            val sessionList = ArrayList<Session>()
            val sessionDetailList = ArrayList<SessionDetail>()
            // These defaults survive when the request fails: the method then still returns
            // Result.Success with empty lists, recordCount 0 and null disabledSessions.
            var recordCount = 0
            var updateSessionList: List<Long>? = null
            if (mySessionResponse is Result.Success) {
                val mySessionData = mySessionResponse.data.data
                // The total on the server, used by callers for paging, not the size of this page.
                recordCount = mySessionData.totalRecord
                updateSessionList= mySessionData.update.disabledSessions
                val sessionPlanOfflineVMList =
                    if (recievedSessionUpdate) {
                        mySessionData.update.updatedSessions
                    } else {
                        if (updateSessionList.isNotEmpty() && recievedSessionUpdate)
                            ArrayList<MySession>()
                        else {
                            // Unlike fetchMyPlanSessions, the custom session here gets two detail
                            // rows, LIFT then STRETCH, each with NEXT_AUTO and raw durations not
                            // divided by 60. Example: duration 600 and stretch 300 give Session
                            // duration 10 and stretchDuration 5, but LIFT 600 and STRETCH 300 on
                            // the detail rows.
                            val customSession = mySessionData.customSession
                            if (customSession != null) {
                                val session = Session()
                                session.sessionLogId = customSession.id
                                session.sessionId = customSession.id
                                session.duration = customSession.duration / 60
                                session.stretchDuration = customSession.stretchDuration / 60
                                session.sessionName = customSession.sessionName
                                session.applicator = customSession.applicator
                                session.lowIntensity = customSession.lowIntensityRange
                                session.highIntensity = customSession.highIntensityRange
                                session.numberOfSteps = 1
                                session.downloadType = DownloadEvent.Downloaded_Custom
                                session.sessionType = CustomSession.SessionType.CUSTOM
                                sessionList.add(session)

                                var sessionDetail = SessionDetail()
                                sessionDetail.waveForm = "LIFT"
                                sessionDetail.sessionId = customSession.id
                                sessionDetail.waveformSegmentDuration = customSession.duration
                                sessionDetail.action = SegmentAction.NEXT_AUTO
                                val sessionDetail2 = SessionDetail()
                                sessionDetail2.waveForm = "STRETCH"
                                sessionDetail2.sessionId = customSession.id
                                sessionDetail2.waveformSegmentDuration =
                                    customSession.stretchDuration
                                sessionDetail2.action = SegmentAction.NEXT_AUTO
                                sessionDetailList.add(sessionDetail)
                                sessionDetailList.add(sessionDetail2)
                            }
                            // The app-free-mode session is converted exactly like the custom
                            // session, with sessionType APP_FREE_MODE, so both can appear in the
                            // same list.
                            val appFreeModeSession = mySessionData.appFreeModeSession
                            if (appFreeModeSession != null) {
                                val session = Session()
                                session.sessionLogId = appFreeModeSession.id
                                session.sessionId = appFreeModeSession.id
                                session.duration = appFreeModeSession.duration / 60
                                session.stretchDuration = appFreeModeSession.stretchDuration / 60
                                session.sessionName = appFreeModeSession.sessionName
                                session.applicator = appFreeModeSession.applicator
                                session.lowIntensity = appFreeModeSession.lowIntensityRange
                                session.highIntensity = appFreeModeSession.highIntensityRange
                                session.numberOfSteps = 1
                                session.downloadType = DownloadEvent.Downloaded_Custom
                                session.sessionType = CustomSession.SessionType.APP_FREE_MODE
                                sessionList.add(session)

                                var sessionDetail = SessionDetail()
                                sessionDetail.waveForm = "LIFT"
                                sessionDetail.sessionId = appFreeModeSession.id
                                sessionDetail.waveformSegmentDuration = appFreeModeSession.duration
                                sessionDetail.action = SegmentAction.NEXT_AUTO
                                val sessionDetail2 = SessionDetail()
                                sessionDetail2.waveForm = "STRETCH"
                                sessionDetail2.sessionId = appFreeModeSession.id
                                sessionDetail2.waveformSegmentDuration =
                                    appFreeModeSession.stretchDuration
                                sessionDetail2.action = SegmentAction.NEXT_AUTO
                                sessionDetailList.add(sessionDetail)
                                sessionDetailList.add(sessionDetail2)

                            }
                            // The value of the if-else branch is this list, which the loop below
                            // converts.
                            mySessionData.session
                        }
                    }

                // Same mapping as the plan loop in fetchMyPlanSessions, except that sessionLogId
                // is not assigned, so it keeps Session's default.
                for (counter in 0 until sessionPlanOfflineVMList.size) {
                    val sessionPlanVM = sessionPlanOfflineVMList[counter]
                    val session = Session()
                    session.sessionId = sessionPlanVM.sessionId
                    session.duration = sessionPlanVM.duration / 60
                    session.sessionDesc = sessionPlanVM.description ?: ""
                    session.sessionName = sessionPlanVM.sessionName ?: ""
                    session.imageUrl = sessionPlanVM.imageUrl ?: ""
                    session.startDate = sessionPlanVM.startDate ?: ""
                    session.status = sessionPlanVM.status ?: ""
                    session.autoFlag = sessionPlanVM.autoFlag ?: false
                    session.downloadType = DownloadEvent.InProgress
                    session.disableStatus = sessionPlanVM.disableStatus ?: false
                    session.applicator = sessionPlanVM.sessionPlanDetailVMList.applicator
                    session.lowIntensity = sessionPlanVM.sessionPlanDetailVMList.lowIntensity
                    session.highIntensity = sessionPlanVM.sessionPlanDetailVMList.highIntensity
                    session.numberOfSteps = sessionPlanVM.sessionPlanDetailVMList.numberOfSteps
                    session.sessionType = CustomSession.SessionType.PREDEFINE
                    AppUtility.debugLog(
                        TAG,
                        session.sessionId.toString() + " - " + session.sessionName
                    )
                    sessionList.add(session)
                    for (sessionPlanDetail in sessionPlanVM.sessionPlanDetailVMList.sessionPlanDetailListVMList) {
                        val sessionDetail = SessionDetail()
                        sessionDetail.apply {
                            sessionId = sessionPlanVM.sessionId
                            tutorialId = sessionPlanDetail.id
                            stepNumber = sessionPlanDetail.stepNumber
                            protocol = sessionPlanDetail.protocol ?: ""
                            tutorialFile = sessionPlanDetail.tutorialFile
                            tutorialName = sessionPlanDetail.tutorialName
                            tutorialFileName = sessionPlanDetail.tutorialFileName
                            action = sessionPlanDetail.action
                            waveForm = sessionPlanDetail.waveForm
                            waveformSegmentDuration = sessionPlanDetail.waveformSegmentDuration
                        }
                        sessionDetailList.add(sessionDetail)
                    }
                }

            }
            // The flag is read from preferences again at each use here and below, not cached in a
            // local.
            AppUtility.debugLog(TAG, " getRecievedSessionUpdate() $recievedSessionUpdate")

            // Besides the rows, the response carries recordCount, whether this was an update page,
            // and the disabled session ids, which can be null when the request failed.
            val dbResponse = MySessionDBResponse(sessionList, sessionDetailList).apply {
                this.recordCount = recordCount
                updatedSession = recievedSessionUpdate
                disabledSessions = updateSessionList
            }
            Result.Success(dbResponse)
        } else {
            Result.Error(Exception(""))
        }
    }

    /**
     * Same request type as saveAppFreeModeSession; only the endpoint differs.
     */
    suspend fun saveCustomSession(customSessionRequest: CustomSessionRequest): Result<CustomSessionResponse> {
        return if (checkInternetConnection(context)) {
            showProgress()
            mApiHelper.saveCustomSession(customSessionRequest)
        } else
            Result.Error(Exception(""))
    }

    suspend fun saveAppFreeModeSession(customSessionRequest: CustomSessionRequest): Result<CustomSessionResponse> {
        return if (checkInternetConnection(context)) {
            showProgress()
            mApiHelper.saveAppFreeModeSession(customSessionRequest)
        } else
            Result.Error(Exception(""))
    }

    /**
     * The online treatment save; it shows the progress view.
     */
    suspend fun saveTreatmentSession(list: ArrayList<SaveTreatment>): Result<PostAssessmentResponse> {
        return if (checkInternetConnection(context)) {
            showProgress()
            mApiHelper.saveTreatment(list)
        } else
            Result.Error(Exception(""))
    }

    /**
     * Same endpoint as saveTreatmentSession but without the progress view; offline it still shows
     * the snackbar and returns an error, so nothing is queued here.
     */
    suspend fun saveOfflineTreatmentSession(list: ArrayList<SaveTreatment>): Result<PostAssessmentResponse> {
        return if (checkInternetConnection(context)) {
            mApiHelper.saveTreatment(list)
        } else
            Result.Error(Exception(""))
    }

    /**
     * In-memory copy of the stored MAC address, filled lazily by getDeviceMacAddress.
     */
    private var deviceMacAddress: String? = null

    /**
     * Writes the memory copy and the stored value together, so later reads need no preferences
     * lookup.
     */
    fun setDeviceMacAddress(macAddress: String) {
        this.deviceMacAddress = macAddress
        appSharedPreference.putStringValue(
            "com.pelredor.myoliftqt.data.KEY_DEVICE_MAC_ADDRESS",
            macAddress
        )
    }

    /**
     * Reads preferences only while the cached value is null; once a value, even "", has been read,
     * later calls return the cache and ignore changes made by other instances.
     */
    fun getDeviceMacAddress(): String? {
        if (deviceMacAddress == null) {
            deviceMacAddress = appSharedPreference.getStringValue(
                "com.pelredor.myoliftqt.data.KEY_DEVICE_MAC_ADDRESS",
                ""
            )
        }
        return deviceMacAddress
    }

    suspend fun fetchProgressReviewQuestions(): Result<ReviewQuestionResponse> {
        return if (checkInternetConnection(context)) {
            showProgress()
            mApiHelper.fetchProgressReviewQuestions()
        } else
            Result.Error(Exception(""))
    }

    /**
     * Runs without the progress view; the time zone string is passed to the API as given.
     */
    suspend fun fetchInAppNotification(timeZone: String): Result<TipOfTheDayNotificationResponse> {
        return if (checkInternetConnection(context)) {
            mApiHelper.fetchInAppNotification(timeZone)
        } else
            Result.Error(Exception(""))
    }

    /**
     * Shows the progress view and returns the profile as parsed into ProfileResponse.
     */
    suspend fun fetchProfile(): Result<ProfileResponse> {
        return if (checkInternetConnection(context)) {
            showProgress()
            mApiHelper.fetchProfile()
        } else
            Result.Error(Exception(""))
    }

    suspend fun fetchSessionProgress(): Result<SessionProgressResponse> {
        return if (checkInternetConnection(context)) {
            showProgress()
            mApiHelper.fetchSessionProgress()
        } else
            Result.Error(Exception(""))
    }

    /**
     * Converts points to cash without the progress view; getRedeemCashValue below is the variant
     * that shows it.
     */
    suspend fun fetchCashValue(point: Int): Result<CashValueResponse> {
        return if (checkInternetConnection(context)) {
            mApiHelper.getPointToCashValue(point)
        } else
            Result.Error(Exception(""))
    }

    suspend fun updateProfileName(nameRequest: NameRequest): Result<APISuccess> {
        return if (checkInternetConnection(context)) {
            showProgress()
            mApiHelper.updateProfileName(nameRequest)
        } else
            Result.Error(Exception(""))
    }

    /**
     * Two overloads share this name and are chosen by argument type: SaveQuestion updates profile
     * answers, FocusAreaRequest goes to the focus-area endpoint.
     */
    suspend fun updateUserProfile(saveQuestion: SaveQuestion): Result<APISuccess> {
        return if (checkInternetConnection(context)) {
            showProgress()
            mApiHelper.updateUserProfile(saveQuestion)
        } else
            Result.Error(Exception(""))
    }

    suspend fun updateUserProfile(focusAreaRequest: FocusAreaRequest): Result<APISuccess> {
        return if (checkInternetConnection(context)) {
            showProgress()
            mApiHelper.updateFocusArea(focusAreaRequest)
        } else
            Result.Error(Exception(""))
    }

    /**
     * Unlike the other profile updates it returns LoggedUser, so the caller receives the updated
     * user data.
     */
    suspend fun updateUserProfilePhoto(imgBody: MultipartBody.Part): Result<LoggedUser> {
        return if (checkInternetConnection(context)) {
            showProgress()
            mApiHelper.updateUserProfilePic(imgBody)
        } else
            Result.Error(Exception(""))
    }

    /**
     * logoutApp runs only when the delete succeeds; on failure the user stays logged in and the
     * error is returned.
     */
    suspend fun deleteAccount(): Result<APISuccess> {
        return if (checkInternetConnection(context)) {
            showProgress()
            val result = mApiHelper.deleteAccount()
            if (result is Result.Success) {
                logoutApp()
            }
            result
        } else {
            Result.Error(Exception(""))
        }
    }

    /**
     * showProgress runs on the caller's dispatcher before the request is moved to Dispatchers.IO.
     */
    suspend fun fetchSessionStats(): Result<SessionStatsResponse> {
        return if (checkInternetConnection(context)) {
            showProgress()
            kotlinx.coroutines.withContext(Dispatchers.IO) {
                mApiHelper.fetchSessionStats()
            }
        } else {
            Result.Error(Exception(""))
        }
    }

    /**
     * Same as fetchSessionStats but calls the separate test endpoint.
     */
    suspend fun fetchSessionStatsTest(): Result<SessionStatsResponse> {
        return if (checkInternetConnection(context)) {
            showProgress()
            kotlinx.coroutines.withContext(Dispatchers.IO) {
                mApiHelper.fetchSessionStatsTest()
            }
        } else {
            Result.Error(Exception(""))
        }
    }

    /**
     * No progress view; the request runs on Dispatchers.IO.
     */
    suspend fun fetchGlobalSettings(): Result<GlobalSettingsResponse> {
        return if (checkInternetConnection(context)) {
            kotlinx.coroutines.withContext(Dispatchers.IO) {
                mApiHelper.fetchGlobalSettings()
            }
        } else {
            Result.Error(Exception(""))
        }
    }

    /**
     * Shows the progress view, then runs the history request on Dispatchers.IO.
     */
    suspend fun fetchHistory(): Result<SessionHistoryResponse> {
        return if (checkInternetConnection(context)) {
            showProgress()
            kotlinx.coroutines.withContext(Dispatchers.IO) {
                mApiHelper.fetchHistory()
            }
        } else {
            Result.Error(Exception(""))
        }
    }

    /**
     * No progress view; only reports the visit, on Dispatchers.IO.
     */
    suspend fun visitShop(): Result<APISuccess> {
        return if (checkInternetConnection(context)) {
            kotlinx.coroutines.withContext(Dispatchers.IO) {
                mApiHelper.visitShop()
            }
        } else {
            Result.Error(Exception(""))
        }
    }

    /**
     * On success the stored update time becomes "", the app-free-mode id 0 and the session count
     * 0, inside the IO block before the response is returned; a failed reset leaves all three
     * unchanged.
     */
    suspend fun resetSession(): Result<APISuccess> {
        return if (checkInternetConnection(context)) {
            showProgress()
            kotlinx.coroutines.withContext(Dispatchers.IO) {
                val response = mApiHelper.resetSession()
                if (response is Result.Success) {
                    setUpdatedSessionTime("")
                    setAppFreeModeId(0)
                    setSessionCount(0)
                }
                response
            }
        } else {
            Result.Error(Exception(""))
        }
    }

    /**
     * Backed by ALL_SESSION_UPDATED and read from preferences on each access; it decides which
     * list fetchAllSessions converts.
     */
    var recievedSessionUpdate: Boolean
        get() {
            return appSharedPreference.getBooleanValue(ALL_SESSION_UPDATED, false)
        }
        set(value) {
            appSharedPreference.putBooleanValue(ALL_SESSION_UPDATED, value)
        }

    /**
     * Backed by MY_SESSION_UPDATED; it is not read anywhere in this class.
     */
    var receivedMySessionUpdate: Boolean
        get() {
            return appSharedPreference.getBooleanValue(MY_SESSION_UPDATED, false)
        }
        set(value) {
            appSharedPreference.putBooleanValue(MY_SESSION_UPDATED, value)
        }

    /**
     * Returns "" when no time is stored or after resetSession.
     */
    fun getUpdatedSessionTime(): String? {
        return appSharedPreference.getStringValue(
            KEY_UPDATED_SESSION_TIME,
            ""
        )
    }

    fun setUpdatedSessionTime(sessionTime: String) {
        appSharedPreference.putStringValue(KEY_UPDATED_SESSION_TIME, sessionTime)
    }


    /**
     * Memory copy of the offline treatment; the stored JSON is written alongside it.
     */
    private var offlineTreatment: Treatment? = null

    /**
     * A non-null treatment is stored as JSON; null removes the stored key and clears the memory
     * copy.
     */
    fun setOfflineTreatment(offlineTreatment: Treatment?) {
        this.offlineTreatment = offlineTreatment
        if (offlineTreatment != null)
            appSharedPreference.putStringValue(
                KEY_OFFLINE_TREATMENT,
                Gson().toJson(offlineTreatment)
            )
        else
            appSharedPreference.remove(KEY_OFFLINE_TREATMENT)
    }

    /**
     * Defaults to 0 and is set back to 0 by resetSession.
     */
    fun getSessionCount(): Int {
        return appSharedPreference.getIntValue(KEY_TOTAL_SESSION_COUNT,0)
    }
    fun setSessionCount(count: Int) {
        appSharedPreference.putIntValue(KEY_TOTAL_SESSION_COUNT, count)
    }
    /**
     * Defaults to 0 and is set back to 0 by resetSession.
     */
    fun getAppFreeModeId(): Long {
        return appSharedPreference.getLongValue(KEY_APP_FREE_MODE_ID,0)
    }
    fun setAppFreeModeId(id: Long) {
        appSharedPreference.putLongValue(KEY_APP_FREE_MODE_ID, id)
    }

    /**
     * Fetches the firmware list on Dispatchers.IO without the progress view.
     */
    suspend fun getAllFirmwareVersions(): Result<FirmwareVersionResponse> {
        return if (checkInternetConnection(context)) {
            kotlinx.coroutines.withContext(Dispatchers.IO) {
                mApiHelper.fetchFirmwareVersionList()
            }
        } else {
            Result.Error(Exception(""))
        }
    }

    /**
     * Downloads one firmware file and reports its progress only through fileStageLD; nothing is
     * returned.
     */
    suspend fun downloadFirmware(
        state: MutableLiveData<ViewModelState>,
        firmwareVersion: FirmwareVersion,
    ) {
        AppUtility.debugLog(TAG, " download url ")
        val downloadUrl = firmwareVersion.localFile

        // The stage moves from DOWNLOADING to DOWNLOADED, then to SAVED or ERROR. If the request
        // fails, the stage moves to ERROR. If the body is null, it stays DOWNLOADED.
        fileStageLD.postValue(FirmwareFileStage.DOWNLOADING)
        // Must be set before the download because saveFirmwareFile builds the file name from it.
        currentlyDownloadingFirmware = firmwareVersion
        AppUtility.debugLog(TAG, " download url $downloadUrl")
        // The version's localFile value is used as the download URL.
        val response = mApiHelper.downloadFirmware(downloadUrl)
        if (response is Result.Success) {
            AppUtility.debugLog(TAG, " download url Success$downloadUrl")
            // body() can be null even on success; that case is handled in
            // onDownloadedFirmwareSuccess.
            onDownloadedFirmwareSuccess(response.data.body())
        } else {
            AppUtility.debugLog(TAG, " download url Failed$downloadUrl")
            fileStageLD.postValue(FirmwareFileStage.ERROR)
        }
    }

    /**
     * Posted with postValue, so it can be set from any thread; LiveData delivers only the last
     * value posted before the main thread runs, so an observer may see SAVED without ever seeing
     * DOWNLOADED.
     */
    private val fileStageLD: MutableLiveData<FirmwareFileStage> = MutableLiveData()
    fun getFileStageLD() = fileStageLD
    /**
     * Public and never cleared in this class, so it still holds the last version after the
     * download ends.
     */
    var currentlyDownloadingFirmware: FirmwareVersion? = null

    /**
     * SAVED or ERROR follows DOWNLOADED according to the Boolean returned by saveFirmwareFile.
     */
    private fun onDownloadedFirmwareSuccess(body: ResponseBody?) {
        fileStageLD.postValue(FirmwareFileStage.DOWNLOADED)
        body?.apply {
            if (saveFirmwareFile(this))
                fileStageLD.postValue(FirmwareFileStage.SAVED)
            else
                fileStageLD.postValue(FirmwareFileStage.ERROR)
        }
    }

    /**
     * Reads the whole body into memory with bytes() and saves it under the version name plus
     * ".zip", so version "2.1" becomes "2.1.zip". The !! throws if no version or version name is
     * set; nothing here catches it, so it propagates up through downloadFirmware.
     */
    private fun saveFirmwareFile(body: ResponseBody): Boolean {

        val fileLocation = FileManager.getFirmwareDownloadLocation(context)

        val isSaved = FileManager(context).saveFileToInternalStorage(
            body.bytes(),
            "${currentlyDownloadingFirmware?.versionName!!}.zip",
            fileLocation
        )
        return isSaved
    }

    /**
     * Offline, the error carries a message here, unlike the other calls.
     */
    suspend fun fetchAestheticianList(aestheticiansRequest: AestheticiansRequest): Result<AestheticiansResponse> {
        return if (checkInternetConnection(context)) {
            showProgress()
            kotlinx.coroutines.withContext(Dispatchers.IO) {
                mApiHelper.fetchAestheticianList(aestheticiansRequest)
            }
        } else {
            Result.Error(Exception(" error in fetchAestheticianList"))
        }
    }

    /**
     * Shows the progress view and sends the like request on Dispatchers.IO.
     */
    suspend fun likeAnExpert(expert: LikeAnExpert): Result<APISuccess> {
        return if (checkInternetConnection(context)) {
            showProgress()
            kotlinx.coroutines.withContext(Dispatchers.IO) {
                mApiHelper.likeAnExpert(expert)
            }
        } else {
            Result.Error(Exception(""))
        }
    }

    /**
     * Sends the stored push token only when one exists, it has not been sent yet and the network
     * is up, checked without a snackbar. Success sets the flag, so later calls return at once; a
     * failure is only logged and the next call tries again.
     */
    suspend fun updateNotificationPushToken() {
        if (TextUtils.isEmpty(getPushToken()) ||
            isPushTokenUpdated ||
            !checkInternetConnectionWithoutToast(context)
        )
            return

        val notificationRequest = NotificationRequest().apply {
            // The token is read from preferences again for the request.
            notificationPushToken = getPushToken()!!
        }
        when (val response = mApiHelper.updatePushNotificationToken(notificationRequest)) {
            is Result.Success -> {
                pushTokenUpdated()
            }
            else -> {
                AppUtility.debugLog(TAG, " updated notification error")
            }
        }
    }

    /**
     * Offline it returns silently. On success with non-null data it shows nothing unless update is
     * true: forceUpdate selects the popup with only the update button, otherwise the popup also
     * offers not now. Errors are only logged.
     */
    suspend fun checkForUpdate() {
        if (!checkInternetConnectionWithoutToast(context))
            return

        val response = mApiHelper.checkForUpdate()
        // The listener receives this repository so it can work with the stored settings.
        val checkForUpdateDialogListener = CheckForUpdateDialogListener(this)
        AppUtility.debugLog(TAG, " check for update called $response")
        if (response is Result.Success) {
            response.data.data?.apply {
                if (update) {
                    if (forceUpdate)
                        AppUtility.displayAlertPopupForceFully(
                            context,
                            R.string.app_name,
                            context.getString(R.string.forcefully_update_app),
                            false,
                            R.string.update, checkForUpdateDialogListener
                        )
                    else {
                        AppUtility.displayAlertPopup(
                            context,
                            R.string.app_name,
                            context.getString(R.string.update_app),
                            false,
                            R.string.update,
                            R.string.not_now,
                            checkForUpdateDialogListener
                        )
                    }
                }
            }
        } else if (response is Result.Error) {
            AppUtility.debugLog(TAG, " check for update called ${response.exception.localizedMessage}")
        }
    }

    /**
     * Returns "5" when no version is stored; fetchAllSessions sends this value to the server.
     */
    fun getPelredorDeviceVersion(): String? {
        return appSharedPreference.getStringValue(KEY_PELREDOR_DEVICE_VERSION, "5")
    }

    fun setPelredorDeviceVersion(version : String)
    {
        appSharedPreference.putStringValue(KEY_PELREDOR_DEVICE_VERSION, version)
    }

    /**
     * The null default lets callers tell that no device name has been stored.
     */
    fun getPelredorDeviceName(): String? {
        return appSharedPreference.getStringValue(KEY_PELREDOR_DEVICE_NAME, null)
    }

    fun setPelredorDeviceName(name : String)
    {
        appSharedPreference.putStringValue(KEY_PELREDOR_DEVICE_NAME, name)
    }

    /**
     * Checks the network silently and shows no progress view; the response is returned as it came
     * from ApiHelper.
     */
    suspend fun saveFirmwareInfo(firmwareInfo: FirmwareInfo): Result<SaveFirmwareInfo> {
        if (!checkInternetConnectionWithoutToast(context))
            return Result.Error(Exception(""))

        val response = mApiHelper.saveFirmwareInfo(firmwareInfo)
        if (response is Result.Success) {
            response.data.data.subscriptionPageStatus
        }
        return response
    }

    /**
     * Returns "" when no token is stored; used by createAccount, login and
     * updateNotificationPushToken.
     */
    private fun getPushToken(): String? {
        return appSharedPreference.getStringValue(AppSharedPreferences.KEY_DEVICE_TOKEN, "")
    }

    /**
     * Storing a token here leaves the push-token-updated flag unchanged, and
     * updateNotificationPushToken sends only while that flag is false.
     */
    fun setPushToken(pushToken : String)
    {
        appSharedPreference.putStringValue(AppSharedPreferences.KEY_DEVICE_TOKEN, pushToken)
    }

    /**
     * Only ever sets the flag to true; nothing in this class sets it back to false.
     */
    private fun pushTokenUpdated() {
        appSharedPreference.putBooleanValue(KEY_PUSH_TOKEN_UPDATED, true)
    }

    val isPushTokenUpdated: Boolean
        get() = appSharedPreference.getBooleanValue(KEY_PUSH_TOKEN_UPDATED, false)

    /**
     * Returns "" when no video URL has been stored.
     */
    fun getInformationVideo(): String? {
        return appSharedPreference.getStringValue(
            KEY_INFORMATION_VIDEO,
            ""
        )
    }

    fun setInformationVideo(url : String)
    {
        appSharedPreference.putStringValue(KEY_INFORMATION_VIDEO, url)
    }

    /**
     * Defaults to false until setWelcomeVideoDisplayed stores a value.
     */
    fun isWelcomeVideoDisplayed(): Boolean {
        return appSharedPreference.getBooleanValue(
            KEY_WELCOME_VIDEO_DISPLAYED, false
        )
    }
    fun setWelcomeVideoDisplayed(status: Boolean) {
        appSharedPreference.putBooleanValue(
            KEY_WELCOME_VIDEO_DISPLAYED, status
        )
    }

    /**
     * Returns "" when no UUID is stored; the setter accepts null and passes it on as it is.
     */
    fun getUserUUID(): String? = appSharedPreference.getStringValue(KEY_USER_UUID, "")
    fun setUserUUID(uuid: String?) {
        appSharedPreference.putStringValue(KEY_USER_UUID, uuid)
    }

    /**
     * Defaults to false until setSkipVersion stores a value.
     */
    fun isSkipVersion(): Boolean = appSharedPreference.getBooleanValue(KEY_IS_SKIP_VERSION, false)
    fun setSkipVersion(status: Boolean) {
        appSharedPreference.putBooleanValue(KEY_IS_SKIP_VERSION, status)
    }
    /**
     * Returns 0 when no plan id is stored.
     */
    fun getMyPlanId(): Long {
        return appSharedPreference.getLongValue(KEY_MY_PLAN_ID, 0L)
    }
    /**
     * Example: stored id 0, new value 42, completed 3, remaining 5; the new id is stored,
     * completed becomes 4 and remaining 4. Calling again with 42, or with 0, only rewrites the id.
     * Remaining is decremented with no lower bound, so 0 becomes -1.
     */
    fun setMyPlanId(value: Long) {
        AppUtility.debugLog(TAG, " log id " + value + " getMyPlanId " + getMyPlanId())
        // a new plan log id counts as one more completed session
        if ((value != 0L) && (value != getMyPlanId())) {
            appSharedPreference.putLongValue(KEY_MY_PLAN_ID, value)
            var totalCount = myCompletedSession
            myCompletedSession = ++totalCount
            totalCount = myRemainingSession
            myRemainingSession = --totalCount
        } else {
            appSharedPreference.putLongValue(KEY_MY_PLAN_ID, value)
        }
    }

    /**
     * Defaults to 0; setMyPlanId raises it by one for each new non-zero plan id.
     */
    var myCompletedSession: Int
        get() = appSharedPreference.getIntValue(KEY_MY_COMPLETED_SESSION, 0)
        set(id) {
            appSharedPreference.putIntValue(KEY_MY_COMPLETED_SESSION, id)
        }

    /**
     * Defaults to 0; setMyPlanId lowers it by one for each new non-zero plan id.
     */
    var myRemainingSession: Int
        get() = appSharedPreference.getIntValue(KEY_MY_REMAINING_SESSION, 0)
        set(id) {
            appSharedPreference.putIntValue(KEY_MY_REMAINING_SESSION, id)
        }

    /**
     * Defaults to 0 and is changed only through its setter.
     */
    var myALLSession: Int
        get() = appSharedPreference.getIntValue(KEY_MY_ALL_SESSION, 0)
        set(id) {
            appSharedPreference.putIntValue(KEY_MY_ALL_SESSION, id)
        }


    /**
     * Read from the default Locale at each call and not stored, for example "en".
     */
    fun getDeviceLanguage(): String {
        return Locale.getDefault().language
    }

    /**
     * Returns "en" when no session language has been stored.
     */
    fun getSessionLanguage(): String? {
        return appSharedPreference.getStringValue(KEY_SESSION_LANGUAGE, "en")
    }

    fun setSessionLanguage(lang : String)
    {
        appSharedPreference.putStringValue(KEY_SESSION_LANGUAGE, lang)
    }

    fun isVerifyShopifyEmail(): Boolean {
        return  appSharedPreference.getBooleanValue(KEY_SHOPIFY_EMAIL_VERIFIED, false)
    }

    /**
     * Reads through isVerifyShopifyEmail and writes the same key, so the function and the property
     * always agree.
     */
    var isVerifyShopifyEmailId: Boolean
        get() = isVerifyShopifyEmail()
        set(isVerify) {
            appSharedPreference.putBooleanValue(KEY_SHOPIFY_EMAIL_VERIFIED, isVerify)
        }

    /**
     * Defaults to false until setAllowPlayStoreRating stores a value.
     */
    val isAllowPlayStoreRating: Boolean
        get() {
            return appSharedPreference.getBooleanValue(KEY_ALLOW_PLAY_STORE_RATING, false)
        }
    fun setAllowPlayStoreRating(id: Boolean) {
        appSharedPreference.putBooleanValue(KEY_ALLOW_PLAY_STORE_RATING, id)
    }


    /**
     * Sends the email as a plain string, not as a request object, and shows the progress view.
     */
    suspend fun sendShopifyEmail(email: String): Result<APISuccess> {
        return if (checkInternetConnection(context)) {
            showProgress()
            mApiHelper.sentShopifyEmail(email)
        } else
            Result.Error(Exception(""))
    }

    /**
     * Both the subscription id and the purchase token are passed to the server as they are.
     */
    suspend fun purchaseSubscription(
        subscriptionId: String,
        purchaseToken: String,
    ): Result<APISuccess> {
        return if (checkInternetConnection(context)) {
            showProgress()
            mApiHelper.purchaseSubscription(subscriptionId, purchaseToken)
        } else
            Result.Error(Exception(""))
    }

    /**
     * Returns the same response type as saveFirmwareInfo.
     */
    suspend fun fetchActiveSubscription(): Result<SaveFirmwareInfo> {
        return if (checkInternetConnection(context)) {
            showProgress()
            mApiHelper.fetchActiveSubscription()
        } else
            Result.Error(Exception(""))
    }

    /**
     * Defaults to false until setSubscribe stores a value.
     */
    fun isUserSubscribe(): Boolean {
        return  appSharedPreference.getBooleanValue(KEY_IS_SUBSCRIBE, false)
    }

    fun setSubscribe(isSubscribe : Boolean)
    {
        appSharedPreference.putBooleanValue(KEY_IS_SUBSCRIBE, isSubscribe)
    }

    /**
     * Returns "" when no subscription type is stored.
     */
    fun subscriptionType(): String? {
        return appSharedPreference.getStringValue(KEY_SUBSCRIBE_TYPE,"")
    }

    fun setSubscribeType(type : String)
    {
        appSharedPreference.putStringValue(KEY_SUBSCRIBE_TYPE, type)
    }

    /**
     * Returns "" when no hardware tag is stored.
     */
    fun getHardwareTag(): String? {
        return appSharedPreference.getStringValue(KEY_HARDWARE_TAG,"")
    }

    fun setHardwareTag(tag : String)
    {
        appSharedPreference.putStringValue(KEY_HARDWARE_TAG, tag)
    }


    /**
     * Same conversion as fetchCashValue, but it shows the progress view and calls the redeem
     * endpoint.
     */
    suspend fun getRedeemCashValue(point: Int): Result<CashValueResponse> {
        return if (checkInternetConnection(context)) {
            showProgress()
            mApiHelper.getRedeemCashValue(point)
        } else
            Result.Error(Exception(""))
    }

    /**
     * Read from the unprefixed "full_name" key, which this class never writes.
     */
    fun getProfileName(): String? {
     return  appSharedPreference.getStringValue("full_name", "")
    }

    /**
     * Defaults to false until setMyPlanTrialPopupDisplay stores a value.
     */
    val isMyPlanTrailPopupDisplayed: Boolean
        get() {
            return appSharedPreference.getBooleanValue(KEY_TRIAL_DISPLAYED, false)
        }

    fun setMyPlanTrialPopupDisplay(isDisplayed : Boolean)
    {
        appSharedPreference.putBooleanValue(KEY_TRIAL_DISPLAYED, isDisplayed)
    }

    /**
     * Stored as a string, and returns "0" when nothing has been stored.
     */
    fun getDaysLeft(): String? {
        return appSharedPreference.getStringValue(KEY_DAYS_LEFT, "0")
    }

    fun setSubscriptionDaysLeft(daysLeft : String)
    {
        appSharedPreference.putStringValue(KEY_DAYS_LEFT, daysLeft)
    }

    /**
     * True only when a non-null, non-empty id is stored; the id itself is not returned.
     */
    fun androidSubscriptionId(): Boolean {
        return !appSharedPreference.getStringValue(KEY_SUBSCRIPTION_ID, "").isNullOrEmpty()
    }

    fun setAndroidSubscriptionId(daysLeft : String)
    {
            appSharedPreference.putStringValue(KEY_SUBSCRIPTION_ID, daysLeft)
    }

    /**
     * Uses the USER_IMAGE key defined by AppSharedPreferences; returns "" when none is stored.
     */
    fun getUserImage(): String? {
        return appSharedPreference.getStringValue(AppSharedPreferences.USER_IMAGE, "")
    }

    fun setUserImage(url : String)
    {
        appSharedPreference.putStringValue(AppSharedPreferences.USER_IMAGE, url)
    }

    /**
     * Uses the unprefixed "email" key; returns "" when none is stored.
     */
    fun getUserEmail(): String? {
        return appSharedPreference.getStringValue("email", "")
    }

    fun setUserEmail(email : String)
    {
        appSharedPreference.putStringValue("email", email)
    }

    /**
     * Parses the stored JSON again on each read; null or "" returns null, and malformed JSON makes
     * Gson throw.
     */
    val userFocusArea : FocusArea?
        get() {
            val focusArea = appSharedPreference.getStringValue(KEY_USER_FOCUS_AREA, null)
            if (!TextUtils.isEmpty(focusArea)) {
                return gsonObject.fromJson(focusArea, FocusArea::class.java)
            }
         return null
        }
    /**
     * A null argument leaves the previously stored focus area in place rather than removing it.
     */
    fun setUserFocusArea(img: FocusArea?) {
        img?.let {
            val value = gsonObject.toJson(img)
            appSharedPreference.putStringValue(KEY_USER_FOCUS_AREA, value)
        }
    }

    /**
     * Shows the progress view and returns the token response to the caller.
     */
    suspend fun fetchZoomJWTToken(): Result<ZoomJwtTokenResponse> {
        return if (checkInternetConnection(context)) {
                showProgress()
            mApiHelper.getZoomJwtToken()
        } else
            Result.Error(Exception(""))
    }

    /**
     * Returns the same response type as fetchZoomJWTToken, through a different endpoint.
     */
    suspend fun getScheduleZoomCall(): Result<ZoomJwtTokenResponse> {
        return if (checkInternetConnection(context)) {
            showProgress()
            mApiHelper.getscheduleZoomCall()
        } else
            Result.Error(Exception(""))
    }

}
