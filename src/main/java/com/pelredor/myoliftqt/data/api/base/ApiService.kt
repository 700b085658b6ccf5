/*
 * Declares the backend's REST endpoints as Retrofit suspend functions. Retrofit builds the
 * implementation from these annotations: paths come from RetrofitBuilder's constants, request
 * bodies from the request classes, and query, path, header and multipart values from the marked
 * parameters. Callers must invoke these from a coroutine. Each call suspends until the answer
 * arrives and then yields the body converted to the declared response type. getFirmwareVersions is
 * the only endpoint that takes an Authorization header as an argument; downloadFirmware is the
 * only one that takes its whole address as an argument.
 */
package com.pelredor.myoliftqt.data.api.base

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
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The backend's endpoints, relative to RetrofitBuilder's API base URL. Each call returns the
 * parsed body and throws on a non-2xx answer, except downloadFirmware, which hands back the raw
 * Response.
 */
interface ApiService {

    /**
     * Login, social login and sign-up all answer with a LoggedUser, so callers can treat the three
     * entry flows the same way once the call returns.
     */
    @POST(RetrofitBuilder.LOGIN)
    suspend fun login(@Body request: LoginRequest): LoggedUser

    @POST(RetrofitBuilder.SOCIAL_LOGIN)
    suspend fun registerWithSocial(@Body request: SocialLoginRequest): LoggedUser

    @POST(RetrofitBuilder.SIGNUP)
    suspend fun signUp(@Body request: RegisterRequest): LoggedUser

    @POST(RetrofitBuilder.FORGOT_PASSWORD)
    suspend fun forgot(@Body request: EmailRequest): APISuccess

    /**
     * POST with no request body; only the path and whatever headers the client adds are sent.
     */
    @POST(RetrofitBuilder.LOGOUT)
    suspend fun logout(): APISuccess

    @GET(RetrofitBuilder.FETCH_QUESTIONNAIRE)
    suspend fun fetchQuestionnaire(): GetQuestionnaire

    @POST(RetrofitBuilder.SAVE_QUESTIONNAIRE_JSON)
    suspend fun saveQuestionnaireJson(@Body request: SaveQuestionRequest): APISuccess

    @Multipart
    @POST(RetrofitBuilder.SAVE_USER_PIC)
    suspend fun savePhoto(@Part imgBody: MultipartBody.Part): APISuccess

    @GET(RetrofitBuilder.MY_SESSIONS_OFFLINE)
    suspend fun fetchMyPlanSession(): MySessionResponse

    /**
     * Both query keys come from RetrofitBuilder constants. For example, page 2 adds the PAGE key
     * with value 2 next to the device version, so callers fetch further pages by raising page.
     */
    @GET(RetrofitBuilder.FETCH_ALL_SESSIONS)
    suspend fun fetchAllSessions(
        @Query(RetrofitBuilder.DEVICE_VERSION) version: String,
        @Query(RetrofitBuilder.PAGE) page: Int
    ): AllSessionResponse

    /**
     * The id is placed right after FETCH_SESSION_DETAIL. Any separator between the constant and
     * the id must already be part of the constant. For example, id 42 fills {sessionId} with 42.
     */
    @GET(RetrofitBuilder.FETCH_SESSION_DETAIL + "{sessionId}")
    suspend fun fetchSessionDetail(@Path("sessionId") sessionId: Long): SessionDetailResponse

    @POST(RetrofitBuilder.SAVE_CUSTOM_SESSION)
    suspend fun saveCustomSession(@Body request: CustomSessionRequest): CustomSessionResponse

    @POST(RetrofitBuilder.SAVE_APP_FREE_MODE)
    suspend fun saveAppFreeModeSession(@Body request: CustomSessionRequest): CustomSessionResponse

    @POST(RetrofitBuilder.SESSION_RESPONSE)
    suspend fun sessionResponse(@Body request: SaveTreatmentRequest): PostAssessmentResponse

    @GET(RetrofitBuilder.QUESTIONS_PROGRESS_REVIEW)
    suspend fun fetchProgressReviewQuestions(): ReviewQuestionResponse

    /**
     * The time-zone string is URL-encoded by Retrofit and sent as the timeZone query value.
     */
    @GET(RetrofitBuilder.SENT_IN_APP_NOTIFICATION)
    suspend fun fetchInAppNotification(@Query("timeZone") timeZone: String): TipOfTheDayNotificationResponse

    @GET(RetrofitBuilder.SESSION_PROGRESS_BAR)
    suspend fun getSessionProgress(): SessionProgressResponse

    /**
     * Read-only lookup. The point count goes out as the KEY_POINT query value, and the answer is
     * the cash value for that many points.
     */
    @GET(RetrofitBuilder.POINT_TO_CASH_VALUE)
    suspend fun getPointToCashValue(@Query(RetrofitBuilder.KEY_POINT) point: Int): CashValueResponse

    /**
     * Same KEY_POINT query as getPointToCashValue, but sent as a POST with no body, so the amount
     * rides in the URL rather than in a JSON body.
     */
    @POST(RetrofitBuilder.REDEEM_REWARD_CASH_CARD)
    suspend fun redeemRewardCashCard(@Query(RetrofitBuilder.KEY_POINT) point: Int): CashValueResponse

    @GET(RetrofitBuilder.USER_PROFILE)
    suspend fun fetchProfile(): ProfileResponse

    /**
     * The profile updates in this group use PUT with JSON bodies built from the request classes,
     * and each answers with an APISuccess.
     */
    @PUT(RetrofitBuilder.UPDATE_USER_PROFILE_NAME)
    suspend fun updateUserProfileName(@Body request: NameRequest): APISuccess

    @PUT(RetrofitBuilder.UPDATE_USER_PROFILE)
    suspend fun updateUserProfile(@Body request: SaveQuestion): APISuccess

    @PUT(RetrofitBuilder.UPDATE_FOCUS_AREA)
    suspend fun updateFocusArea(@Body request: FocusAreaRequest): APISuccess

    /**
     * Unlike savePhoto, which only returns APISuccess, this upload answers with a full LoggedUser,
     * so callers can take the updated user from the reply.
     */
    @Multipart
    @POST(RetrofitBuilder.UPDATE_PROFILE_PIC)
    suspend fun updateProfilePhoto(@Part imgBody: MultipartBody.Part): LoggedUser

    /**
     * DELETE with no body; the account is identified only by the request's authentication.
     */
    @DELETE(RetrofitBuilder.DELETE_ACCOUNT)
    suspend fun deleteAccount(): APISuccess

    @GET(RetrofitBuilder.SESSION_STATS)
    suspend fun getSessionStats(): SessionStatsResponse

    /**
     * Same response type as getSessionStats, read from a separate path.
     */
    @GET(RetrofitBuilder.SESSION_STATS_TEST)
    suspend fun getSessionStatsTest(): SessionStatsResponse

    @GET(RetrofitBuilder.FETCH_GLOBAL_SETTING)
    suspend fun fetchGlobalSettings(): GlobalSettingsResponse

    @GET(RetrofitBuilder.FETCH_COMPLETED_HISTORY)
    suspend fun fetchHistory(): SessionHistoryResponse

    @POST(RetrofitBuilder.COUNT_MY_O_SHOP_VISIT)
    suspend fun visitMyShop(): APISuccess

    @POST(RetrofitBuilder.RESET_SESSION)
    suspend fun resetSession(): APISuccess

    /**
     * The token is sent verbatim as the Authorization header value, so any scheme prefix has to be
     * part of the string. The DummyRequest is the POST body.
     */
    @POST(RetrofitBuilder.URL_API_GET_ALL_FIRMWARE_VERSIONS)
    suspend fun getFirmwareVersions(
        @Header(RetrofitBuilder.Authorization) token: String,
        @Body request: DummyRequest
    ): FirmwareVersionResponse

    /**
     * The firmware file's full address is passed as url; the body is streamed, not buffered.
     */
    @Streaming
    @GET(RetrofitBuilder.URL_API_DOWNLOAD_FIRMWARE)
    suspend fun downloadFirmware(@Url url: String): Response<ResponseBody?>

    /**
     * The firmware details go up as the JSON body, and the answer is parsed into SaveFirmwareInfo.
     */
    @POST(RetrofitBuilder.SAVE_FIRMWARE_INFORMATION)
    suspend fun saveFirmwareInfo(@Body request: FirmwareInfo): SaveFirmwareInfo

    /**
     * The caller's current version details go up in the CheckForUpdates body. The answer tells
     * whether an update is available.
     */
    @POST(RetrofitBuilder.CHECK_FOR_UPDATE)
    suspend fun checkForUpdate(@Body request: CheckForUpdates): CheckForUpdateResponse

    /**
     * The request body selects which aestheticians come back in the answer.
     */
    @POST(RetrofitBuilder.TALK_TO_AN_EXPERT)
    suspend fun fetchAestheticians(@Body request: AestheticiansRequest): AestheticiansResponse

    @POST(RetrofitBuilder.LIKE_AN_EXPERT)
    suspend fun likeAnExpert(@Body request: LikeAnExpert): APISuccess

    @PUT(RetrofitBuilder.UPDATE_NOTIFICATION_TOKEN)
    suspend fun updateNotificationToken(@Body request: NotificationRequest): APISuccess

    @POST(RetrofitBuilder.SENT_SHOPIFY_EMAIL_VERIFICATION)
    suspend fun sentShopifyEmail(@Body request: EmailRequest): APISuccess

    @POST(RetrofitBuilder.SUBSCRIPTION_PURCHASE)
    suspend fun purchaseSubscription(@Body request: SubscriptionDetails): APISuccess

    /**
     * The answer is parsed into the same SaveFirmwareInfo type that saveFirmwareInfo returns.
     */
    @GET(RetrofitBuilder.FETCH_ACTIVE_SUBSCRIPTION)
    suspend fun fetchActiveSubscription(): SaveFirmwareInfo

    /**
     * This endpoint and scheduleZoomCall both answer with ZoomJwtTokenResponse, from different
     * paths.
     */
    @GET(RetrofitBuilder.ZOOM_JWT_TOKEN)
    suspend fun fetchZoomJwtToken(): ZoomJwtTokenResponse

    @GET(RetrofitBuilder.SCHEDULE_ZOOM_CALL)
    suspend fun scheduleZoomCall(): ZoomJwtTokenResponse
}
