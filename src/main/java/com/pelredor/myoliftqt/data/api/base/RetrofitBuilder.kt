/*
 * Holds the relative endpoint paths, the header and parameter keys and the status enums the API
 * layer uses, and builds Retrofit ApiService instances. SERVER_TYPE is read when the object
 * initialises to pick the API base URL, the CMS page links and the CANDLEY_URL prefix. getRetrofit
 * reads it again to choose the log level. getApiService is the only public function: it calls
 * getRetrofit, which combines the base URL, the timeouts and both interceptors into a fresh
 * client. Retrofit resolves the endpoint constants against that base URL.
 */
package com.pelredor.myoliftqt.data.api.base

import androidx.fragment.app.FragmentActivity
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {
    //Server Type
    /**
     * SERVER_TYPE = 1 (Local)
     * SERVER_TYPE = 2 (QA)
     * SERVER_TYPE = 3 (Stage)
     * SERVER_TYPE = 4 (Production)
     */
    const val SERVER_TYPE = 4
    private const val BASE_URL_LOCAL = "https://local-tunnel.example/"
    private const val BASE_URL_DEV =
        "http://203.0.113.10:6060/"
    private const val BASE_URL_QA = "http://203.0.113.10:7070/"
    private const val BASE_URL_STAGE_D = "https://testapi.vendor.example:9090/"

    private const val BASE_URL_STAGE = "http://203.0.113.10:9090/"
    private const val BASE_URL_PROD = "https://api.site.example/"
    private const val BASE_URL = "http://203.0.113.10"
    private const val CANDLEY_TEST = "http://203.0.113.10/qa/#/calendly"
    private const val CANDLEY_LIVE = "https://site.example/#/calendly"

    private const val CMS_QA = "http://203.0.113.10/qa"
    private const val CMS_STAGE = "http://203.0.113.10/qa"
    private const val CMS_PROD = "https://site.example"
    private const val REQUEST_CMS_URL = "https://site.example"

    const val AI_URL_PROD = "https://scan.vendor.example/"
    const val AI_URL = "https://ai.agency.example/"
    /**
     * Any value outside 1 to 4 falls through to BASE_URL. With SERVER_TYPE 4, BASE_URL_PROD is
     * chosen.
     */
    private val REQUEST_URL =
        if (SERVER_TYPE == 1) BASE_URL_LOCAL else if (SERVER_TYPE == 2) BASE_URL_QA else if (SERVER_TYPE == 3) BASE_URL_STAGE else if (SERVER_TYPE == 4) BASE_URL_PROD else BASE_URL
    /**
     * API_EXTENSION is a const, so its value is inlined even though it is declared further down.
     * The result always ends in "/", which Retrofit requires of a base URL. With SERVER_TYPE 4 it
     * is BASE_URL_PROD + "api/".
     */
    private val API_URL = REQUEST_URL + API_EXTENSION + "/"


    const val DEVICE_VERSION = "deviceVersion"
    const val USER_NAME = "userName"
    const val USER_PHOTO = "userPhoto"

    /**
     * Types 1 and 2 both map to CMS_QA. Each page link is the chosen host plus a fixed fragment
     * path.
     */
    val PRIVACY_POLICY =
        (if(SERVER_TYPE == 1) CMS_QA else if(SERVER_TYPE == 2) CMS_QA else if (SERVER_TYPE == 3) CMS_STAGE else if(SERVER_TYPE == 4) CMS_PROD else BASE_URL) + "/#/cms/privacy-policy"
    val TERMS =
        (if(SERVER_TYPE == 1) CMS_QA else if(SERVER_TYPE == 2) CMS_QA else if (SERVER_TYPE == 3) CMS_STAGE else if(SERVER_TYPE == 4) CMS_PROD else BASE_URL) + "/#/cms/terms-condition"
    val FAQ =
        (if(SERVER_TYPE == 1) CMS_QA else if(SERVER_TYPE == 2) CMS_QA else if (SERVER_TYPE == 3) CMS_STAGE else if(SERVER_TYPE == 4) CMS_PROD else BASE_URL) + "/#/faqmobile"

    /**
     * Every non-production type uses CANDLEY_TEST. The value ends in "?uuid=", so callers append
     * the identifier directly.
     */
    val CANDLEY_URL =
        (if(SERVER_TYPE == 1) CANDLEY_TEST else if(SERVER_TYPE == 2) CANDLEY_TEST else if (SERVER_TYPE == 3) CANDLEY_TEST else if(SERVER_TYPE == 4) CANDLEY_LIVE else BASE_URL) + "?uuid="
    private const val API_EXTENSION = "api"

    //------PREFERENCES------//

    const val PAGE= "page"
    const val SIZE= "size"
    const val SEARCH   = "search"
    // --- QUESTIONAIRE ----//
    const val FETCH_QUESTIONNAIRE = "mobile/fetch-questionnaire"
    const val SAVE_QUESTIONNAIRE = "mobile/save-questionnaire"
    const val SAVE_QUESTIONNAIRE_JSON = "mobile/save-questionnaire-json"

    //------ Sessions------//
    const val SESSION_RESPONSE="mobile/session-response"
    const val SESSION_PROGRESS_BAR="mobile/session-progress-bar"
    const val RESET_SESSION="mobile/reset-session"
    const val SESSION_STATS="mobile/session-stats"
    const val SESSION_STATS_TEST="mobile/session-stats-test"
    const val ZOOM_JWT_TOKEN="mobile/zoom/jwt/token"
    const val TALK_TO_AN_EXPERT="mobile/talk-to-an-expert"
    /**
     * Unlike the other paths, this one ends in "/", so anything appended to it becomes a further
     * path segment.
     */
    const val FETCH_SESSION_DETAIL="mobile/my-sessions-detail/"
    const val FETCH_ALL_SESSIONS="mobile/my-all-sessions"
    const val FETCH_COMPLETED_HISTORY="mobile/completed-session-history"
    const val CHECK_FOR_UPDATE="mobile/check-for-update"
    const val COUNT_MY_O_SHOP_VISIT="mobile/count-my-o-shop-visit"
    const val SENT_SHOPIFY_EMAIL_VERIFICATION="mobile/sent-shopify-email-verification"
    const val DELETE_ACCOUNT = "mobile/delete-account"

    const val SAVE_APP_FREE_MODE="mobile/app-free-mode"
    const val URL_API_GET_ALL_FIRMWARE_VERSIONS="mobile/firmware-list"
    const val URL_API_DOWNLOAD_FIRMWARE=""

    const val SAVE_FIRMWARE_INFORMATION="mobile/save-firmware-info"
    const val UPDATE_FOCUS_AREA="mobile/user-focus-area"
    const val QUESTIONS_PROGRESS_REVIEW="mobile/questions-progress-review"
    const val UPDATE_NOTIFICATION_TOKEN="mobile/update-user-data"
    const val UPDATE_PROFILE_PIC="mobile/update-profile-pic"
    const val UPDATE_USER_PROFILE_NAME="mobile/update-profile-name"
    const val FETCH_MY_PLAN="mobile/my-plan"
    const val FETCH_ACTIVE_SUBSCRIPTION="mobile/fetch-active-subscription"
    /**
     * The KEY_ constants are field names, not paths.
     */
    const val KEY_SESSION_ID="session_id"
    const val KEY_START_TIME_STAMP="start_time_stamp"
    const val KEY_SPENT_TIME="spent_time"
    const val KEY_POINT="point"
    const val KEY_SESSION_TYPE="session_type"
    const val KEY_SESSION_LOG_ID="session_log_id"
    const val SCHEDULE_ZOOM_CALL="mobile/schedule_zoom_call/limit"
    // API -- Response
    enum class ApiStatus(val value: Int) {
        API_SUCCESS(200),
        API_FAILURE(400),
        VERIFY_SHOPIFY_EMAIL(307),
        ASSESSMENT_COMPLETE(602),
        MOVE_TO_FRAGMENT(600),
        MOVED(601),
        NONE(603),
        DB_FETCH_SUCCESS(604),
        REVIEW_QUESTION_ERROR(605),
        MOVE_TO_OFFLINE(606),
        DOWNLOADED(607),
        DOWNLOADING(608),
        MOVE_TO_CUSTOM_FRAGMENT(609),
        MOVE_TO_APP_FREE_MODE(610),
        MOVE_TO_SHARE_PHOTO(611),
        USER_UNSUBSCRIBE(612),
    }
    enum class ApiFailureErrorCodes(val value: Int) {
        NO_TREATMENT_FOUND(10082),
        NO_RECORD_FOUND(10027)
    }
    /**
     * These carry no number, so only name and ordinal identify them, and reordering changes the
     * ordinals.
     */
    enum class SessionStatus {
        InProgress,
        Saved,
        Sending,
        Completed
    }


    //------PREFERENCE KEYS------//

    const val Authorization = "Authorization"

    const val HEADER_LANGUAGE = "Accept-Language"
    // API
    const val LOGIN = "user-authenticate"
    const val SOCIAL_LOGIN = "social-user-authenticate"
    const val SIGNUP = "signup"
    const val LOGOUT = "logout"

    /**
     * MOBILE is private, and the constants below build on it. SAVE_USER_PIC, for example, becomes
     * "mobile/save-user-pic", the same form as the literal paths above.
     */
    private const val MOBILE = "mobile/"

    // General

    const val STAGE = "stage"
    const val DEV = "dev"
    const val QA = "qa"

    const val SAVE_USER_PIC = MOBILE + "save-user-pic"
    const val USER_PROFILE = MOBILE + "user-profile"
    /**
     * Resolves to the same string as USER_PROFILE.
     */
    const val UPDATE_USER_PROFILE = MOBILE + "user-profile"
    /**
     * Has no MOBILE prefix, so it resolves directly under the API base.
     */
    const val FORGOT_PASSWORD = "user-account/reset-password/init"
    const val SUBSCRIPTION_PURCHASE = MOBILE + "subscription-purchase"
    const val SAVE_CUSTOM_SESSION = MOBILE + "custom-session"
    const val POINT_TO_CASH_VALUE = MOBILE + "point-to-cash-value"
    const val REDEEM_REWARD_CASH_CARD = MOBILE + "redeem-reward-cash-card"
    const val MY_SESSIONS_OFFLINE = MOBILE + "my-sessions-offline"
    const val LIKE_AN_EXPERT = MOBILE + "like-an-expert"
    const val FETCH_GLOBAL_SETTING=MOBILE+"global-settings"
    const val SENT_IN_APP_NOTIFICATION=MOBILE+"sent-in-app-notification"

    enum class SOCIAL(socialSource:String) {
        APPLE("Apple"),
        FACEBOOK("FACEBOOK"),
        GOOGLE("GOOGLE"),
        EMAIL("EMAIL");
    }
    /**
     * Resolves to "mobile/oauth/token".
     */
    const val URL_API_LOGIN =
        MOBILE + "oauth/token"



    /**
     * A new OkHttpClient and Retrofit are built on every call, so nothing is shared between
     * services. Interceptors run in the order added: the logger wraps UnauthorizedInterceptor
     * and, outside production, logs whatever that returns at BODY level. Connect, read and write
     * each time out after 60 seconds.
     */
    private fun getRetrofit(context: FragmentActivity): Retrofit {

        val interceptor = HttpLoggingInterceptor()
        // Production never logs request or response bodies. Every other server type logs them in
        // full.
        interceptor.level =
            if (SERVER_TYPE == 4) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BODY

        // Each call starts from a new OkHttpClient, so connection pools and settings are not
        // shared with earlier clients.
        val okHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .addInterceptor(UnauthorizedInterceptor(context))
            .build()

        // A system property named myoliftqt.api.url, when set, replaces API_URL. It must then also
        // end in "/".
        return Retrofit.Builder()
            .baseUrl(System.getProperty("myoliftqt.api.url") ?: API_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Each call builds a new client bound to the given activity. Callers that keep the returned
     * service keep that activity referenced.
     */
    fun getApiService(context: FragmentActivity): ApiService {
        return getRetrofit(context).create(ApiService::class.java)
    }

}
