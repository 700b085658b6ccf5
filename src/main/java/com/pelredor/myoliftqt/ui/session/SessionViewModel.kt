/*
 * Backs the session screen by pulling the user's account and session state from the server and
 * uploading treatment sessions that were stored locally. When it is created it starts the in-app
 * notification fetch and the app update check, and shows the last stored reward total.
 * fetchInAppNotification copies the response into shared preferences, ApiRepository fields,
 * LiveData and EventBus events, and may reset cached session data. fetchSavedSession sends
 * incomplete database sessions in one batch, marking their status as "Sending", then "Completed"
 * or "Saved", with onlineSyncing stopping a second upload while one is running. Both paths read
 * and write the REWARD_POINT preference, which fetchSavedSession uses to work out how many points
 * an upload earned.
 */
package com.pelredor.myoliftqt.ui.session

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.api.request.SaveTreatment
import com.pelredor.myoliftqt.data.api.responses.InAppNotificationData
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.eventbus.MessageEvent
import com.pelredor.myoliftqt.eventbus.UpdateEvent
import com.pelredor.myoliftqt.service.localnotification.NotificationUtils
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseSessionViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.DOBUtils
import com.pelredor.myoliftqt.ui.utils.ProgressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.TimeZone

class SessionViewModel(
    val application: AppApplication, val apiRepository: ApiRepository,
    val dbRepository: DBRepository?
) :
    BaseSessionViewModel(application, apiRepository, dbRepository) {

    /**
     * Set to true only when the server sends a first-time notification in place of the tip of the
     * day. Nothing here sets it back to false.
     */
    var isFirstTimeNotification: Boolean = false
    var sessionCompletedCount: Int = 0

    enum class NotificationType {
        TIP_OF_THE_DAY,
        QUOTE_OF_THE_DAY,
        SKIN_FACTS,
        COMPLETE_TREATMENT
    }

    var mCustomTabOpened: Boolean = false
    val tipOfDay = MutableLiveData<InAppNotificationData>()
    /**
     * Starts at 0. The init block then posts the stored total, and server responses replace it.
     */
    val rewardPoint = MutableLiveData(0)
    val isSessionUpdated = MutableLiveData(false)
    val appSharedPreferences = AppSharedPreferences(application.applicationContext)
    /**
     * Volatile because fetchSavedSession sets it on the calling thread and clears it from IO and
     * Main coroutines.
     */
    @Volatile
    var onlineSyncing = false
    /**
     * Defaults to true. Each successful upload then sets it from the response, and a null value
     * there also counts as true.
     */
    var isAssignmentComplete = MutableLiveData(true)
    /**
     * Read from ApiRepository once at construction. After that only updateHeader changes it, along
     * with subscriptionType.
     */
    val isSubscribe = MutableLiveData(apiRepository.isUserSubscribe())
    val subscriptionType = MutableLiveData(apiRepository.subscriptionType())
    val isTrial = MutableLiveData<Boolean>()
    val planName = MutableLiveData<String>()

    val daysLeft = MutableLiveData<String>("")

    /**
     * Both calls launch coroutines, so the stored reward total is posted before the network
     * responses that replace it arrive.
     */
    init {
        fetchInAppNotification()
        checkForAppUpdate()
        rewardPoint.postValue(
            appSharedPreferences.getIntValue(AppSharedPreferences.REWARD_POINT, 0)
        )
        AppUtility.debugLog(
            TAG,
            " info url " + apiRepository.getInformationVideo()
        )
    }

    /**
     * Sends the device's default time zone ID. A result that is not Result.Success is ignored and
     * leaves every value as it was.
     */
    private fun fetchInAppNotification() {
        val zone = TimeZone.getDefault()
        viewModelScope.launch(Dispatchers.Main) {
            when (val fetchInAppNotificationResponse =
                apiRepository.fetchInAppNotification(zone.id)) {
                is Result.Success -> {
                    ProgressView.hideProgress()
                    val responseData = fetchInAppNotificationResponse.data
                    // A first-time notification wins over the tip of the day. If there is none,
                    // the tip is posted even when it is null.
                    responseData.getData()?.getFirstTimeNotification()?.let { data ->
                        isFirstTimeNotification = true
                        tipOfDay.postValue(data)
                    } ?: run { tipOfDay.postValue(responseData.getData()?.getTipOfTheDayNotification()) }

                    // START_AT must be written before reminderNotification runs, because that
                    // method reads it back from preferences.
                    appSharedPreferences.putStringValue(
                        AppSharedPreferences.JWT_TOKEN,
                        responseData.getData()?.getIdToken()
                    )
                    appSharedPreferences.putStringValue(
                        AppSharedPreferences.START_AT,
                        responseData.getData()?.getZoomLimit()?.getStartAt()
                    )
                    apiRepository.setUserFocusArea(responseData.getData()?.getUserFocusArea())

                    Log.d("testing", "DATA IS=========" + responseData.getData()?.getZoomLimit()?.getStartAt())
                    reminderNotification(application.applicationContext)
                    val rewardIds = responseData.getData()?.getRewardPoint() ?: 0
                    rewardPoint.postValue(rewardIds)
                    isSessionUpdated.postValue(responseData.getData()?.isSessionUpdated())
                    planName.postValue(responseData.getData()?.getSubscriptionPlanName())

                    // An update is needed if a tip is present or the server flags the session as
                    // updated. A language mismatch forces one as well. The comparison is
                    // case-sensitive, so "en" and "EN" count as different.
                    var isUpdate =
                        responseData.getData()?.getTipOfTheDayNotification() != null || responseData.getData()?.isSessionUpdated() == true
                    if (!apiRepository.getSessionLanguage().equals(
                            apiRepository.getDeviceLanguage(),
                            ignoreCase = false
                        )
                    ) isUpdate = true

                    AppUtility.debugLog(TAG, " session need to update $isUpdate")
                    // Clears the free mode ID, session count and update time, tells the plan
                    // screen to refresh, and deletes the app cache directory.
                    if (isUpdate) {
                        apiRepository.setAppFreeModeId(0)
                        apiRepository.setSessionCount(0)
                        apiRepository.setUpdatedSessionTime("")
                        EventBus.getDefault().post(MessageEvent(UpdateEvent.MY_PLAN))
                        apiRepository.recievedSessionUpdate = responseData.getData()?.isSessionUpdated() == true
                        apiRepository.receivedMySessionUpdate = responseData.getData()?.isSessionUpdated() == true
                        deleteCache(application.baseContext)
                    }
                    val completedSession = responseData.getData()?.getCompletedSession() ?: 0
                    val sessionCount = responseData.getData()?.getSessionCount() ?: 0
                    val completedRatingSession =
                        responseData.getData()?.getCountCompletedSessionRating() ?: 0
                    // Asks for a rating when the user has not rated and has at least 10 rated
                    // sessions, or has rated and has at least 5. For example, a count of 7 prompts
                    // only if isCompletedSessionRating is true. Nothing is posted when
                    // isAllowPlayStoreRating is set.
                    if ((responseData.getData()?.isCompletedSessionRating() == false && completedRatingSession >= 10) ||
                        (responseData.getData()?.isCompletedSessionRating() == true && completedRatingSession >= 5)
                    ) {
                        if (!apiRepository.isAllowPlayStoreRating) {
                            EventBus.getDefault()
                                .post(MessageEvent(UpdateEvent.IN_APP_DISPLAY_RATING))
                        }
                    }
                    apiRepository.myCompletedSession = completedSession
                    apiRepository.myALLSession = sessionCount
                    // Missing counts default to 0. For example, 20 sessions with 8 completed
                    // leaves 12 remaining.
                    apiRepository.myRemainingSession = sessionCount - completedSession
                    AppUtility.debugLog(
                        TAG,
                        " subscribe type " + responseData.getData()?.subscriptionType + " hardware " + responseData.getData()?.hardwareTag
                    )
                    responseData.getData()?.getUserUuid()?.let {
                        apiRepository.setUserUUID(it)
                    }
                    // Stores the photo and posts UPDATE_IMAGE only when it differs from the stored
                    // image.
                    responseData.getData()?.getUserPhoto()?.let {
                        if (it != apiRepository.getUserImage()) {
                            apiRepository.setUserImage(it)
                            EventBus.getDefault().post(MessageEvent(UpdateEvent.UPDATE_IMAGE))
                        }
                    }
                    // Missing fields fall back to an empty hardware tag, "NON_SUBSCRIBE", "0" days
                    // left and an empty subscription ID.
                    setSubscription(
                        responseData.getData()?.hardwareTag ?: "",
                        responseData.getData()?.subscriptionType ?: "NON_SUBSCRIBE",
                        responseData.getData()?.getSubscriptionDetail()?.daysLeft ?: "0",
                        responseData.getData()?.getSubscriptionDetail()?.androidSubscriptionID ?: "",
                    )
                    apiRepository.isVerifyShopifyEmailId =
                        responseData.getData()?.isShopifyEmailVerified() == true

                    EventBus.getDefault().post(MessageEvent(UpdateEvent.MY_PROGRESS))
                    // This stored total is the base that fetchSavedSession subtracts from to show
                    // offline reward gains.
                    appSharedPreferences.putIntValue(AppSharedPreferences.REWARD_POINT, rewardIds)
                }
                else -> {}
            }
        }

    }

    /**
     * Any exception from reading or deleting the cache directory is printed and swallowed.
     */
    private fun deleteCache(context: Context) {
        try {
            val dir: File = context.getCacheDir()
            AppUtility.deleteDir(dir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Runs only when no upload is in progress and the connectivity check passes. The flag is set
     * before the coroutine starts, so a second call made right away returns without doing
     * anything.
     */
    fun fetchSavedSession(sessionActivity: SessionActivity) {
        AppUtility.debugLog(TAG, " fetchSavedSession $onlineSyncing")
        if (!onlineSyncing && ApiRepository.checkInternetConnectionWithoutToast(application)) {
            onlineSyncing = true
            viewModelScope.launch(Dispatchers.IO) {
                val sessionSavedOnline = dbRepository?.getIncompleteSessions()
                // Cleared again when there is nothing to send, so an empty list never blocks a
                // later call.
                if (sessionSavedOnline == null || sessionSavedOnline.isEmpty()) onlineSyncing = false
                if (sessionSavedOnline != null && sessionSavedOnline.isNotEmpty()) {
                    AppUtility.debugLog(
                        TAG,
                        " incomplete list " + Gson().toJson(sessionSavedOnline)
                    )
                    // Collects the IDs of every session in the batch, used for each status update
                    // that follows.
                    val sessionSaved: ArrayList<Long> = ArrayList()
                    val saveTreatments = ArrayList<SaveTreatment>()
                    var isMyPlanTreatment = false
                    for (dbSession in sessionSavedOnline) {
                        sessionSaved.add(dbSession.sessionId)
                        val saveTreatment = SaveTreatment()
                        // A sessionLogId that differs from sessionId marks a plan treatment. One
                        // such session in the batch is enough to set isMyPlanTreatment.
                        if (dbSession.sessionId != dbSession.sessionLogId) {
                            saveTreatment.sessionLogId = dbSession.sessionLogId
                            isMyPlanTreatment = true
                        }
                        saveTreatment.sessionId = dbSession.sessionId
                        saveTreatment.sessionType = dbSession.sessionType.name
                        // Uses the device's current time at upload as the start timestamp, in the
                        // pattern given here, not a time stored with the session.
                        saveTreatment.startTimestamp =
                            DOBUtils.getCurrentDevice("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        saveTreatment.spentTime = dbSession.spentTime
                        // Sent with an empty review response list.
                        saveTreatment.progressReviewResponseSet = ArrayList()
                        saveTreatments.add(saveTreatment)
                    }

                    AppUtility.debugLog(
                        TAG,
                        " need to save list " + Gson().toJson(saveTreatments)
                    )
                    // The inner IO launch that marks sessions "Sending" is not awaited, so it runs
                    // alongside the upload call.
                    viewModelScope.launch(Dispatchers.Main) {
                        viewModelScope.launch(Dispatchers.IO) {
                            dbRepository?.updateSessionStatusList(
                                "Sending",
                                sessionSaved
                            )
                        }
                        when (val savedResponse =
                            apiRepository.saveOfflineTreatmentSession(saveTreatments)) {
                            is Result.Success -> {
                                // The flag is cleared on both the success path and the failure
                                // path, so a later call can upload again.
                                onlineSyncing = false
                                val reward = savedResponse.data.data?.rewardPoint ?: 0
                                rewardPoint.postValue(reward)
                                AppUtility.debugLog(
                                    TAG,
                                    " isAssessmentComplete  " + savedResponse.data.data?.isAssessmentComplete + " isMyPlanTreatment " + isMyPlanTreatment + " "
                                )
                                // REPLACE_MY_PLAN is posted and the plan ID reset only when the
                                // assessment is complete and the batch held a plan treatment.
                                if (savedResponse.data.data?.isAssessmentComplete == true) {
                                    if (isMyPlanTreatment) {
                                        EventBus.getDefault()
                                            .post(MessageEvent(UpdateEvent.REPLACE_MY_PLAN))
                                        apiRepository.setMyPlanId(0)
                                    }
                                    ProgressView.hideProgress()
                                }
                                isAssignmentComplete.postValue(
                                    savedResponse.data.data?.isAssessmentComplete ?: true
                                )

                                // Points earned since the last stored total
                                val rewardPointGain = reward - appSharedPreferences.getIntValue(
                                    AppSharedPreferences.REWARD_POINT, 0
                                )
                                // For example, a stored total of 40 and a server total of 55 shows
                                // 15. A drop or no change shows nothing.
                                if (rewardPointGain > 0)
                                    AppUtility.showSnackBar(
                                        sessionActivity.getString(
                                            R.string.offline_rewards, rewardPointGain
                                        ), sessionActivity as Activity
                                    )
                                viewModelScope.launch(Dispatchers.IO) {
                                    dbRepository?.updateSessionStatusList(
                                        "Completed",
                                        sessionSaved
                                    )
                                }
                                // A null assessment flag is stored as true, the same default used
                                // for isAssignmentComplete.
                                appSharedPreferences.putBooleanValue(
                                    AppSharedPreferences.IS_ASSESSMENT_COMPLETE,
                                    savedResponse.data.data?.isAssessmentComplete ?: true
                                )
                                // Written only after rewardPointGain has been computed. Storing it
                                // first would make the gain always 0.
                                appSharedPreferences.putIntValue(AppSharedPreferences.REWARD_POINT, reward)
                                // These thresholds are the reverse of those in
                                // fetchInAppNotification: at least 10 when the user has already
                                // rated, at least 5 when not. This path posts DISPLAY_RATING and
                                // does not check isAllowPlayStoreRating.
                                val completedRatingSession =
                                    savedResponse.data.data?.countCompletedSessionRating ?: 0
                                if ((savedResponse.data.data?.isCompletedSessionRating == true && completedRatingSession >= 10) ||
                                    (savedResponse.data.data?.isCompletedSessionRating == false && completedRatingSession >= 5)
                                ) {
                                    EventBus.getDefault()
                                        .post(MessageEvent(UpdateEvent.DISPLAY_RATING))
                                }
                            }

                            else -> {
                                // When the upload fails, the batch is set back to "Saved" status.
                                onlineSyncing = false
                                viewModelScope.launch(Dispatchers.IO) {
                                    dbRepository?.updateSessionStatusList("Saved", sessionSaved)
                                }
                            }
                        }


                    }
                }
            }
        }
    }

    /**
     * Runs the token update on the IO dispatcher, and its result is not used here.
     */
    fun updatePushNotificationToken() {
        viewModelScope.launch(Dispatchers.IO) {
            apiRepository.updateNotificationPushToken()
        }
    }

    /**
     * Launched on viewModelScope's default Main dispatcher, and also called from init.
     */
    fun checkForAppUpdate() {
        viewModelScope.launch {
            AppUtility.debugLog(TAG, " check for update called")
            apiRepository.checkForUpdate()
        }
    }


    /**
     * isTrial and subscriptionType are set directly, so this must run on the main thread.
     * isSubscribe and daysLeft are posted. isTrial is true for "TRIAL" or "COMPENSATION_DAYS".
     */
    fun updateHeader() {
        isSubscribe.postValue(apiRepository.isUserSubscribe())
        isTrial.value =
            apiRepository.subscriptionType() == "TRIAL" || apiRepository.subscriptionType() == "COMPENSATION_DAYS"
        daysLeft.postValue(apiRepository.getDaysLeft())
        subscriptionType.value = apiRepository.subscriptionType()
    }


    /**
     * Schedules a local reminder from the stored START_AT time after converting it with DOBUtils.
     * An empty or missing value schedules nothing.
     */
    private fun reminderNotification(mContext: Context) {
        val notificationUtils = NotificationUtils(mContext)
        val startTime = appSharedPreferences.getStringValue(AppSharedPreferences.START_AT, "")
        if (!startTime.isNullOrEmpty()) {
            notificationUtils.setReminder(DOBUtils.timeConvertForLocalNotification(startTime))
        }
    }

    companion object
}
