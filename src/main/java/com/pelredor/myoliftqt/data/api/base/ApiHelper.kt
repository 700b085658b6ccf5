package com.pelredor.myoliftqt.data.api.base

import android.text.TextUtils
import android.util.Log

import com.quariria.data.model.APISuccess
import com.pelredor.myoliftqt.data.api.request.AestheticiansRequest
import com.pelredor.myoliftqt.data.api.request.CheckForUpdates
import com.pelredor.myoliftqt.data.api.request.CustomSessionRequest
import com.pelredor.myoliftqt.data.api.request.DummyRequest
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
import com.pelredor.myoliftqt.data.api.request.SaveTreatmentRequest
import com.pelredor.myoliftqt.data.api.request.SocialLoginRequest
import com.pelredor.myoliftqt.data.api.request.SubscriptionDetails
import com.pelredor.myoliftqt.data.api.responses.CheckForUpdateResponse
import com.pelredor.myoliftqt.data.api.responses.FirmwareVersionResponse
import com.pelredor.myoliftqt.data.api.responses.GlobalSettingsResponse
import com.pelredor.myoliftqt.data.api.responses.LoggedUser
import com.pelredor.myoliftqt.data.api.responses.ReviewQuestionResponse
import com.pelredor.myoliftqt.data.api.responses.SaveFirmwareInfo
import com.pelredor.myoliftqt.data.api.responses.TipOfTheDayNotificationResponse
import com.pelredor.myoliftqt.data.api.responses.aestheticians.AestheticiansResponse
import com.pelredor.myoliftqt.data.api.responses.aestheticians.ZoomJwtTokenResponse
import com.pelredor.myoliftqt.data.api.responses.profile.CashValueResponse
import com.pelredor.myoliftqt.data.api.responses.profile.ProfileResponse
import com.pelredor.myoliftqt.data.api.responses.profile.SessionProgressResponse
import com.pelredor.myoliftqt.data.api.responses.profile.history.SessionHistoryResponse
import com.pelredor.myoliftqt.data.api.responses.profile.stats.SessionStatsResponse
import com.pelredor.myoliftqt.data.api.responses.questionnaire.GetQuestionnaire
import com.pelredor.myoliftqt.data.api.responses.session.AllSessionResponse
import com.pelredor.myoliftqt.data.api.responses.session.CustomSessionResponse
import com.pelredor.myoliftqt.data.api.responses.session.MySessionResponse
import com.pelredor.myoliftqt.data.api.responses.session.PostAssessmentResponse
import com.pelredor.myoliftqt.data.api.responses.session.SessionDetailResponse
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView

import java.io.IOException

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Make a command for calling all the api.
 * @property apiService object is used inorder to  make retrofit calling easy.
 */
class ApiHelper(private val apiService: ApiService, private val token: String) {

    /**
     * Every call in this class hides the shared ProgressView only on failure; on success, hiding
     * it is left to the caller. All failures are caught as Throwable and returned as a Result, so
     * nothing is rethrown. Unlike most calls here, login hands back the caught exception itself
     * rather than wrapping it in an IOException.
     */
    suspend fun login(request: LoginRequest): Result<LoggedUser> {
        return try {
            val response = apiService.login(request)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(e as Exception)
        }
    }

    /**
     * Make api call for social login.
     * @param request Object holding the social login details
     * @return User object response in case of success otherwise an error result
     */

    suspend fun socialLogin(request: SocialLoginRequest): Result<LoggedUser> {
        return try {
            val response = apiService.registerWithSocial(request)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            // Callers get a fixed message here, and the same texts are reused across several
            // methods. The underlying failure is kept only as the cause.
            Result.Error(IOException("Error logging in", e))
        }
    }

    /**
     * Make api call for user registration.
     * @param request Object holding the user registration details
     * @return User object response in case of success otherwise an error result
     */

    suspend fun create(request: RegisterRequest): Result<LoggedUser> {
        return try {
            val response = apiService.signUp(request)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error logging in", e))
        }
    }

    /**
     * Make api call to get the forgot password link on email
     * @param request object holding the user's email
     * @return APISuccess object in success otherwise an error result
     */

    suspend fun forgotPassword(request: EmailRequest): Result<APISuccess> {
        return try {
            val response = apiService.forgot(request)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error logging in", e))
        }
    }

    /**
     * Make api call to get the questionnaire
     * @return GetQuestionnaire object holding the questionnaire data otherwise an error result
     */

    suspend fun fetchQuestionnaire(): Result<GetQuestionnaire> {
        return try {
            val response = apiService.fetchQuestionnaire()
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error logout", e))
        }
    }

    /**
     * Make api call to save the answers of questionnaire
     * @return APISuccess object in success otherwise an error result
     */

    suspend fun saveQuestionnaire(saveQuestionRequest: SaveQuestionRequest): Result<APISuccess> {
        return try {
            val response = apiService.saveQuestionnaireJson(saveQuestionRequest)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            // This call keeps the cause's own localized message instead of a fixed text, and that
            // message may be null.
            Result.Error(IOException(e.localizedMessage, e))
        }
    }

    /**
     * Make api call to logout from current session
     * @return APISuccess object in success otherwise an error result
     */

    suspend fun logout(): Result<APISuccess> {
        return try {
            val response = apiService.logout()
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error logout", e))
        }
    }

    /**
     * Make api call to save the captured photo
     * @param imgBody multipart object holding the file for photo
     * @return APISuccess object in success otherwise an error result
     */

    suspend fun savePhoto(imgBody: MultipartBody.Part): Result<APISuccess> {
        return try {
            // The multipart part is sent exactly as built by the caller, so its part name and
            // content type are set there.
            val response = apiService.savePhoto(imgBody)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error save photo", e))
        }
    }

    /**
     * Make api call to get the my sessions plan data
     * @return MySessionResponse object holding the my sessions data otherwise an error result
     */

    suspend fun fetchPlanSessions(): Result<MySessionResponse> {
        return try {
            val response = apiService.fetchMyPlanSession()
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error fetch my session offline ", e))
        }
    }

    /**
     * Make api call to get all the sessions data
     * @return AllSessionResponse object holding all the sessions data otherwise an error result
     */

    suspend fun fetchAllSessions(page: Int, search: String, version: String): Result<AllSessionResponse> {
        return try {
            val response = if (!TextUtils.isEmpty(search)) {
                apiService.fetchAllSessions(version, page)
            } else {
                apiService.fetchAllSessions(version, page)
            }
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error fetch my session offline ", e))
        }
    }

    /**
     * Make api call to get a session details
     * @param sessionId session id to get particular session
     * @return SessionDetailResponse object holding details for a particular session otherwise an error result
     */

    suspend fun fetchSessionDetail(sessionId: Long): Result<SessionDetailResponse> {
        // The session id is sent as is, with no range check.
        return try {
            val response = apiService.fetchSessionDetail(sessionId)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error fetch my session offline ", e))
        }
    }

    /**
     * @param customSessionRequest request data for custom start your session
     */
    suspend fun saveCustomSession(customSessionRequest: CustomSessionRequest) : Result<CustomSessionResponse> {
        // This and saveAppFreeModeSession take the same CustomSessionRequest type but call
        // different endpoints.
        return try {
            val response = apiService.saveCustomSession(customSessionRequest)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error save photo", e))
        }
    }

    /**
     * @param customSessionRequest request data for the app free mode session
     */
    suspend fun saveAppFreeModeSession(customSessionRequest: CustomSessionRequest) : Result<CustomSessionResponse> {
        return try {
            val response = apiService.saveAppFreeModeSession(customSessionRequest)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error save photo", e))
        }
    }

    /**
     * @param saveTreatmentList treatments to save
     */
    suspend fun saveTreatment(saveTreatmentList: List<SaveTreatment?>?) : Result<PostAssessmentResponse> {
        return try {
            // The list is assigned to the request as given, including a null list or null entries.
            // No filtering or emptiness check happens here.
            val saveTreatmentRequest = SaveTreatmentRequest()
            saveTreatmentRequest.data = saveTreatmentList
            val response = apiService.sessionResponse(saveTreatmentRequest)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error save photo", e))
        }
    }

    /**
     * Make api call to get progress review questions
     * @return ReviewQuestionResponse object holding the progress review questions otherwise an error result
     */

    suspend fun fetchProgressReviewQuestions(): Result<ReviewQuestionResponse> {
        return try {
            val response = apiService.fetchProgressReviewQuestions()
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error fetch my session offline ", e))
        }
    }

    /**
     * Make api call to get in app notification
     * @return TipOfTheDayNotificationResponse object holding the in app notification otherwise an error result
     */
    suspend fun fetchInAppNotification(timeZone: String): Result<TipOfTheDayNotificationResponse> {
        // The time zone string is passed through as given; no format check happens here.
        return try {
            val response = apiService.fetchInAppNotification(timeZone)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            // The cause's message is logged before wrapping, because the returned IOException
            // carries only a fixed message.
            Log.e("testing", "DATA IS=========" + e.localizedMessage)
            Result.Error(IOException("Error fetch my session offline ", e))
        }
    }

    /**
     * Make api call to get the session progress
     * @return SessionProgressResponse object otherwise an error result
     */
    suspend fun fetchSessionProgress(): Result<SessionProgressResponse> {
        return try {
            val response = apiService.getSessionProgress()
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error fetchSessionProgress ", e))
        }
    }

    /**
     * Make api call to calculate number of points to cash value
     * @param point integer object holds number of points
     * @return CashValueResponse object holding number otherwise an error result
     */
    suspend fun getPointToCashValue(point: Int): Result<CashValueResponse> {
        return try {
            // The point count goes to the server unchanged; zero or negative values are not
            // checked here.
            val response = apiService.getPointToCashValue(point)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error fetchSessionProgress ", e))
        }
    }

    /**
     * Make api call to get user profile data
     * @return ProfileResponse object holding the user profile data otherwise an error result
     */
    suspend fun fetchProfile(): Result<ProfileResponse> {
        return try {
            val response = apiService.fetchProfile()
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error fetch my session offline ", e))
        }
    }

    /**
     * Make api call to update user name
     * @param nameRequest object holding name details
     * @return APISuccess object if there is no error otherwise an error result
     */
    suspend fun updateProfileName(nameRequest: NameRequest): Result<APISuccess> {
        return try {
            val response = apiService.updateUserProfileName(nameRequest)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error update name", e))
        }
    }

    /**
     * Make api call to update user profile
     * @param saveQuestion object holding user details
     * @return APISuccess object if there is no error otherwise an error result
     */
    suspend fun updateUserProfile(saveQuestion: SaveQuestion): Result<APISuccess> {
        return try {
            val response = apiService.updateUserProfile(saveQuestion)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error update name", e))
        }
    }

    /**
     * Make api call to update focus area data
     * @param focusAreaRequest object holding user's focus areas
     * @return APISuccess object if there is no error otherwise an error result
     */
    suspend fun updateFocusArea(focusAreaRequest: FocusAreaRequest): Result<APISuccess> {
        return try {
            val response = apiService.updateFocusArea(focusAreaRequest)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            // Like login, the caught exception is passed on as is, so callers see its original
            // type.
            Result.Error(e as Exception)
        }
    }

    /**
     * Make api call to update user's profile picture
     * @param imgBody object holding picture for profile picture
     * @return LoggedUser object if there is no error otherwise an error result
     */
    suspend fun updateUserProfilePic(imgBody: MultipartBody.Part): Result<LoggedUser> {
        return try {
            val response = apiService.updateProfilePhoto(imgBody)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error save photo", e))
        }
    }

    /**
     * Make api call to delete user account
     * @return APISuccess object if there is no error otherwise an error result
     */
    suspend fun deleteAccount(): Result<APISuccess> {
        return try {
            val response = apiService.deleteAccount()
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error save photo", e))
        }
    }

    /**
     * Make api call to get user session stats
     * @return SessionStatsResponse object if there is no error otherwise an error result
     */
    suspend fun fetchSessionStats(): Result<SessionStatsResponse> {
        return try {
            val response = apiService.getSessionStats()
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error fetchSessionStats ", e))
        }
    }

    /**
     * Make api call to get user session stats
     * @return SessionStatsResponse object if there is no error otherwise an error result
     */
    suspend fun fetchSessionStatsTest(): Result<SessionStatsResponse> {
        return try {
            val response = apiService.getSessionStatsTest()
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error fetchSessionStats ", e))
        }
    }

    /**
     * Make api call to get user global settings data
     * @return GlobalSettingsResponse object if there is no error otherwise an error result
     */
    suspend fun fetchGlobalSettings(): Result<GlobalSettingsResponse> {
        return try {
            val response = apiService.fetchGlobalSettings()
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error fetch my session offline ", e))
        }
    }


    /**
     * Make api call to get history of sessions
     * @return SessionHistoryResponse object if there is no error otherwise an error result
     */

    suspend fun fetchHistory(): Result<SessionHistoryResponse> {
        return try {
            val response = apiService.fetchHistory()
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error fetchHistory ", e))
        }
    }

    /**
     * Make api call to visit shop
     * @return APISuccess object if there is no error otherwise an error result
     */
    suspend fun visitShop(): Result<APISuccess> {
        return try {
            val response = apiService.visitMyShop()
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error fetchHistory ", e))
        }
    }

    /**
     * Resets the user's session on the server and returns APISuccess, or an error result on
     * failure.
     */
    suspend fun resetSession(): Result<APISuccess> {
        return try {
            val response = apiService.resetSession()
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error reset session", e))
        }
    }

    /**
     * To fetch Firmware version list data from server
     * @return If error returns exception with error message
     * If success return the Firmware version list
     */
    suspend fun fetchFirmwareVersionList(): Result<FirmwareVersionResponse> {
        return try {
            val dummyRequest = DummyRequest()
            // Only this call passes the token given to the constructor. It sends a DummyRequest
            // built with no arguments as the body.
            val response: FirmwareVersionResponse = apiService.getFirmwareVersions(token, dummyRequest)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error reset session", e))
        }
    }

    /**
     * The raw Retrofit Response is returned without checking its HTTP code, so a non-2xx reply
     * still arrives as Result.Success. The caller has to inspect the code and body itself.
     */
    suspend fun downloadFirmware(url: String): Result<Response<ResponseBody?>> {
        return try {
            val response = apiService.downloadFirmware(url)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            AppUtility.debugLog("downloadFirmware", " Error in downloadFirmware " + e.localizedMessage)
            Result.Error(IOException("Error in downloadFirmware", e))
        }
    }

    /**
     * To fetch Aestheticians list from server
     * @param aestheticiansRequest request for the aestheticians list
     * @return If error returns exception with error message
     * If success return the Aestheticians Response obj
     */
    suspend fun fetchAestheticianList(aestheticiansRequest: AestheticiansRequest): Result<AestheticiansResponse> {
        return try {
            val response = apiService.fetchAestheticians(aestheticiansRequest)
            Result.Success(response)
        } catch (e: Throwable) {
            AppUtility.debugLog("Error", " error in fetchAestheticianList " + e.localizedMessage)
            ProgressView.hideProgress()
            Result.Error(IOException("Error fetchAestheticianList", e))
        }
    }

    /**
     * Make api call to like an expert
     * @param expert the object for sending expert/aesthetician details or creating the object.
     * @return If error will return custom exception error else APISuccess object for handling success results
     */

    suspend fun likeAnExpert(expert: LikeAnExpert): Result<APISuccess> {
        return try {
            val response = apiService.likeAnExpert(expert)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error like an expert", e))
        }
    }

    /**
     * Make api call to save push notification token
     * @param request the object for sending token details or creating the object.
     * @return If error will return custom exception error else APISuccess object for handling success results
     */

    suspend fun updatePushNotificationToken(request: NotificationRequest): Result<APISuccess> {
        return try {
            val response = apiService.updateNotificationToken(request)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error updatePushNotificationToken", e))
        }
    }

    /**
     * To check for app update from server
     * @return If error returns exception with error message
     * If success return the update response
     */

    suspend fun checkForUpdate(): Result<CheckForUpdateResponse> {
        return try {
            AppUtility.debugLog("ApiHelper", "check for update called")
            val checkForUpdates = CheckForUpdates()
            // The device type is sent as the literal "ANDROID".
            checkForUpdates.deviceType = "ANDROID"
            // The reported version is fixed here rather than read from the build, so it has to be
            // kept in step with each release. "2.19" is parsed to the Float 2.19f; a non-numeric
            // string would throw NumberFormatException, which the catch below turns into
            // Result.Error.
            checkForUpdates.appVersion = "2.19".toFloat()
            val response = apiService.checkForUpdate(checkForUpdates)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error checkForUpdate", e))
        }
    }

    /**
     *
     * @param firmwareInfo the firmware info to save
     */
    suspend fun saveFirmwareInfo(firmwareInfo: FirmwareInfo): Result<SaveFirmwareInfo> {
        return try {
            val response = apiService.saveFirmwareInfo(firmwareInfo)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error update name", e))
        }
    }

    /**
     * The plain email string is wrapped in a new EmailRequest, the same request type used by
     * forgotPassword.
     */
    suspend fun sentShopifyEmail(emailId:String): Result<APISuccess> {
        return try {
           val request=EmailRequest()
            request.email=emailId
            val response = apiService.sentShopifyEmail(request)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error sent shopify email", e))
        }
    }


    /**
     * Make api call to purchases subscription
     * @param subscriptionId the string param for send subscription id  .
     * @param purchaseToken the string param for send token  .
     * @return If error will return custom exception error else APISuccess object for handling success results
     */

    suspend fun purchaseSubscription(subscriptionId : String, purchaseToken: String): Result<APISuccess> {
        return try {
            // SubscriptionDetails is built from positional arguments, so the order must match its
            // constructor: subscription id first, then purchase token.
            val requestBody = SubscriptionDetails(subscriptionId, purchaseToken)

            val response = apiService.purchaseSubscription(requestBody)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error purchase subscription", e))
        }
    }

    /**
     * The active subscription is read into the same SaveFirmwareInfo model that saveFirmwareInfo
     * returns.
     */
    suspend fun fetchActiveSubscription(): Result<SaveFirmwareInfo> {
        return try {
            val response: SaveFirmwareInfo = apiService.fetchActiveSubscription()
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error reset session", e))
        }
    }

    /**
     * Redeem failures are the only ones here that can come back as ErrorWithCode. The error body
     * is parsed, and if its status equals VERIFY_SHOPIFY_EMAIL, that status travels with the error
     * so the caller can tell this case apart. A null model or any other status falls back to a
     * plain Error with a fixed message.
     */
    suspend fun getRedeemCashValue(point: Int): Result<CashValueResponse> {
        return try {

            val response = apiService.redeemRewardCashCard(point)
            // The status is logged before the response is returned.
            AppUtility.debugLog("APiHelper"," result status"+response.status)
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            // The Throwable is wrapped in a new Exception before the error body is read from it.
            val errorModal = AppUtility.getApiErrorBodyCustomModelFromException(Exception(e))
            return if (errorModal != null && errorModal.status == RetrofitBuilder.ApiStatus.VERIFY_SHOPIFY_EMAIL.value
            )
                Result.ErrorWithCode(IOException(e), errorModal.status)
            else
                Result.Error(IOException("Error getRedeemCashValue", e))
        }
    }

    /**
     * Make api call to get the zoom jwt for meeting
     * @return If error will return custom exception error else ZoomJwtTokenResponse object holding the meeting details
     */
    suspend fun getZoomJwtToken(): Result<ZoomJwtTokenResponse>{
        return try {
            val response = apiService.fetchZoomJwtToken()
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error reset session", e))
        }
    }

    /**
     * Make api call to schedule a zoom call
     * @return If error will return custom exception error else ZoomJwtTokenResponse object holding the meeting details
     */
    suspend fun getscheduleZoomCall(): Result<ZoomJwtTokenResponse>{
        return try {
            val response = apiService.scheduleZoomCall()
            Result.Success(response)
        } catch (e: Throwable) {
            ProgressView.hideProgress()
            Result.Error(IOException("Error reset session", e))
        }
    }


}
