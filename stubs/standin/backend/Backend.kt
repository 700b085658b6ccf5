// Stand-in for the app's backend server (not served here): answers every /api/ path of ApiService from in-memory state, on an OkHttp MockWebServer at 127.0.0.1.

package standin.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/** One user of the backend. Tests read here what the app sent. */
class Account(val id: Int, val email: String, var password: String?, val source: String, val socialId: String) {
    val uuid = UUID.randomUUID().toString()
    var name = ""
    /** Profile picture address; empty until update-profile-pic. */
    var photo = ""
    /** Questionnaire answers: question id to response, as the app sends them. */
    val answers = linkedMapOf<Int, String>()
    var assessmentComplete = false
    val plan = mutableListOf<PlanEntry>()
    /** Each SaveTreatment as received, plus "date" (when it arrived). */
    val treatments = mutableListOf<JsonObject>()
    /** Progress photos (save-user-pic): address to upload date. */
    val photos = mutableListOf<Pair<String, String>>()
    var treatmentsAtLastPhoto = 0
    var rewardPoints = 0
    var giftCardBalance: Double? = null
    var custom: JsonObject? = null
    var appFree: JsonObject? = null
    var pushToken = ""
    val likes = mutableSetOf<Long>()
    var shopEmail = ""
    /** Set by whoever follows the verification mail; a test here. */
    var shopEmailVerified = false
    var shopVisits = 0
    /** subscription-purchase requests as received; none of them makes the user paid. */
    val purchases = mutableListOf<JsonObject>()
    /** Test-only: a purchase the app reports never changes this. */
    var subscriptionType = "NON_SUBSCRIBE"
    /** The last save-firmware-info request. */
    var device: JsonObject? = null
    var zoomToken: String? = null
    var zoomCallAt: Long? = null
    var seenRevision = 0
    var notified = false
    var lastTipDay = ""
}

class PlanEntry(val id: Long, val sessionId: Long, val startDate: String) {
    var done = false
}

class Backend private constructor() {
    private val server = MockWebServer()
    private val gson = Gson()
    private val catalog = JsonParser.parseString(CATALOG).asJsonObject
    private val media = mutableMapOf<String, ByteArray>()
    private val tokens = mutableMapOf<String, Account>()
    private var nextId = 1000L
    private var revision = 0
    lateinit var url: String
        private set

    /** Accounts by lower-case email. */
    val accounts = linkedMapOf<String, Account>()
    /** Emails that asked for a password reset, in order. */
    val resetRequests = mutableListOf<String>()
    var latestAppVersion = "2.19"
    var forceUpdate = false

    fun account(email: String) = accounts[email.lowercase()]

    /** Whether [email]'s account holds a token the backend still accepts (logout drops it). */
    @Synchronized
    fun signedIn(email: String) = tokens.values.any { it === account(email) }

    /**
     * For tests: an account signed up by email (password "Secret#123") that, when [assessed], has
     * answered each question with its first option and has its plan; and a token for it.
     */
    @Synchronized
    fun signedUp(email: String, assessed: Boolean = true): Pair<Account, String> {
        val a = account(email) ?: create(email, "Secret#123", "EMAIL", "")
        if (assessed) {
            allQuestions.forEach { q ->
                q["options"]?.asJsonArray?.firstOrNull()?.let { a.answers[q["id"].asInt] = it.asJsonObject.str("option") }
            }
            a.assessmentComplete = true
            fillPlan(a)
        }
        return a to issue(a)
    }
    fun shutdown() = server.shutdown()

    /** Changes a plan session (or disables it); users see it in the next all-sessions update block. */
    @Synchronized
    fun updateSession(sessionId: Long, disabled: Boolean = false, edit: (JsonObject) -> Unit = {}) {
        val s = session(sessionId) ?: error("no session $sessionId")
        edit(s)
        s.addProperty("disableStatus", disabled)
        s.addProperty("revision", ++revision)
    }

    private fun list(key: String) = catalog[key].asJsonArray.map { it.asJsonObject }
    private val sessions get() = list("sessions")
    private fun session(id: Long?) = sessions.firstOrNull { it["sessionId"].asLong == id }
    private fun questions(group: String) = catalog["questionnaire"].asJsonObject[group].asJsonArray.map { it.asJsonObject }
    private val allQuestions get() = listOf("goals", "personal", "skin").flatMap(::questions)
    private fun question(id: Int?) = allQuestions.firstOrNull { it["id"].asInt == id }
    private fun typed(type: String) = allQuestions.first { it.str("type") == type }
    private val focusQuestion get() = typed("Other/Face")
    private val levelQuestion get() = typed("Tab")

    // ---------------------------------------------------------------- routes

    @Synchronized
    private fun answer(r: RecordedRequest): MockResponse {
        val path = r.requestUrl!!.encodedPath.removePrefix("/api/")
        val body = if (r.getHeader("Content-Type")?.startsWith("application/json") == true)
            JsonParser.parseString(r.body.readUtf8()).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
        else JsonObject()
        val query = { name: String -> r.requestUrl!!.queryParameter(name) }
        when {
            path == "signup" -> return signUp(body)
            path == "user-authenticate" -> return login(body)
            path == "social-user-authenticate" -> return socialLogin(body)
            path == "user-account/reset-password/init" -> return forgotPassword(body.str("email"))
            path == "mobile/check-for-update" -> return checkForUpdate(body)
            path == "mobile/global-settings" -> return ok(catalog["settings"])
            path.startsWith("media/") || path.startsWith("firmware/") ->
                return media[path]?.let { MockResponse().setBody(Buffer().write(it)) } ?: fail("Not found", code = 404)
            path.startsWith("pages/") ->
                return MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body><h1>${path.substringAfter("/")}</h1></body></html>")
        }
        val token = r.headers.values("Authorization").map { it.removePrefix("Bearer").trim() }.firstOrNull { it in tokens }
        val a = token?.let { tokens[it] } ?: return fail("Full authentication is required to access this resource", code = 401)
        val route = "${r.method} $path"
        return when {
            route == "POST logout" -> { tokens.remove(token); done("You are logged out") }
            route == "GET mobile/fetch-questionnaire" -> ok(mapOf(
                "goals" to questions("goals").map { withAnswer(it, a) }, "goalsSize" to questions("goals").size,
                "personal" to questions("personal").map { withAnswer(it, a) }, "personalSize" to questions("personal").size,
                "skin" to questions("skin").map { withAnswer(it, a) }, "skinSize" to questions("skin").size))
            route == "POST mobile/save-questionnaire-json" -> saveQuestionnaire(a, body)
            route == "POST mobile/save-user-pic" -> {
                val photo = savePart(r) ?: return fail("No photo received")
                a.photos += photo to now()
                a.treatmentsAtLastPhoto = a.treatments.size
                ok(mapOf("beforePhoto" to a.photos.first().first, "userPhoto" to photo, "message" to "Your photo is saved"))
            }
            route == "GET mobile/my-sessions-offline" -> ok(mapOf(
                // one entry per session, its next pending one: the app stores a session's steps for each entry it gets
                "sessionPlanOfflineVMList" to a.plan.filter { !it.done }.distinctBy { it.sessionId }.map { served(session(it.sessionId)!!, it) },
                "customSession" to a.custom, "sessionProgressBar" to progress(a)))
            route == "GET mobile/my-all-sessions" -> allSessions(a, query("deviceVersion")?.toIntOrNull() ?: 5, query("page")?.toIntOrNull() ?: 0)
            path.startsWith("mobile/my-sessions-detail/") ->
                session(path.substringAfterLast("/").toLongOrNull())?.let { ok(it["sessionPlanDetailVMList"]) }
                    ?: fail("No record found", NO_RECORD_FOUND)
            route == "POST mobile/custom-session" -> saveCustom(a, body, false)
            route == "POST mobile/app-free-mode" -> saveCustom(a, body, true)
            route == "POST mobile/session-response" -> saveTreatments(a, body)
            route == "GET mobile/questions-progress-review" -> ok(mapOf("reviewQuestionList" to catalog["reviewQuestions"]))
            route == "GET mobile/sent-in-app-notification" -> inAppNotification(a)
            route == "GET mobile/session-progress-bar" -> ok(progress(a))
            route == "GET mobile/point-to-cash-value" -> {
                val point = query("point")?.toIntOrNull() ?: 0
                ok(mapOf("rewardPoint" to a.rewardPoints, "cashValue" to cash(point), "message" to "", "giftCardBalance" to giftCard(a)))
            }
            route == "POST mobile/redeem-reward-cash-card" -> redeem(a, query("point")?.toIntOrNull() ?: 0)
            route == "GET mobile/user-profile" -> ok(profile(a))
            route == "PUT mobile/update-profile-name" -> {
                val name = body.str("userName").trim()
                if (name.isEmpty()) return fail("Please enter your name")
                a.name = name
                done("Your profile is updated")
            }
            route == "PUT mobile/user-profile" -> {
                val q = question(body["questionId"]?.asInt) ?: return fail("No record found", NO_RECORD_FOUND)
                setAnswer(a, q, body.str("response")) ?: done("Your profile is updated")
            }
            route == "PUT mobile/user-focus-area" -> setAnswer(a, focusQuestion, body.str("focusArea")) ?: done("Your focus area is updated")
            route == "POST mobile/update-profile-pic" -> {
                a.photo = savePart(r) ?: return fail("No photo received")
                user(a, token, "Your profile picture is updated")
            }
            route == "DELETE mobile/delete-account" -> {
                accounts.remove(a.email.lowercase())
                tokens.values.removeAll { it === a }
                done("Your account is deleted")
            }
            route == "GET mobile/session-stats" || route == "GET mobile/session-stats-test" -> ok(stats(a))
            route == "GET mobile/completed-session-history" -> ok(mapOf("sessionHistory" to history(a)))
            route == "POST mobile/count-my-o-shop-visit" -> { a.shopVisits++; done("") }
            route == "POST mobile/reset-session" -> {
                a.answers.clear(); a.plan.clear(); a.treatments.clear(); a.photos.clear()
                a.treatmentsAtLastPhoto = 0
                a.assessmentComplete = false
                done("Your journey is reset")
            }
            route == "POST mobile/firmware-list" -> ok(mapOf("totalRecord" to list("firmware").size, "blogsList" to catalog["firmware"]))
            route == "POST mobile/save-firmware-info" -> { a.device = body; ok(subscription(a, "Device information saved")) }
            route == "POST mobile/talk-to-an-expert" -> experts(a, body)
            route == "POST mobile/like-an-expert" -> {
                val expert = list("experts").firstOrNull { it["id"].asLong == body["expertId"]?.asLong }
                    ?: return fail("No record found", NO_RECORD_FOUND)
                val like = body["trueLikeOrFalseDislike"]?.asBoolean == true
                if (like) a.likes += expert["id"].asLong else a.likes -= expert["id"].asLong
                ok(mapOf("isLike" to like, "likeCount" to likes(expert), "message" to ""))
            }
            route == "PUT mobile/update-user-data" -> { a.pushToken = body.str("notificationPushToken"); done("") }
            route == "POST mobile/sent-shopify-email-verification" -> {
                val email = body.str("email").trim()
                if (!email.matches(EMAIL)) return fail("Please enter a valid email address")
                a.shopEmail = email
                a.shopEmailVerified = false
                done("A verification email is sent to $email")
            }
            route == "POST mobile/subscription-purchase" -> { a.purchases += body; done("Your purchase is received") }
            route == "GET mobile/fetch-active-subscription" -> ok(subscription(a, ""))
            route == "GET mobile/zoom/jwt/token" -> {
                a.zoomToken = UUID.randomUUID().toString()
                json(200, mapOf("status" to 200, "idToken" to a.zoomToken))
            }
            route == "GET mobile/schedule_zoom_call/limit" -> {
                if (zoomLimit(a)["status"] == true) return fail("You already have a call scheduled")
                a.zoomCallAt = (System.currentTimeMillis() / HOUR + 24) * HOUR
                json(200, mapOf("status" to 200))
            }
            else -> fail("No such path: $route", code = 404)
        }
    }

    // ---------------------------------------------------------------- accounts

    private fun signUp(body: JsonObject): MockResponse {
        val email = body.str("email").trim()
        val password = body.str("password")
        if (!email.matches(EMAIL)) return fail("Please enter a valid email address")
        if (password.length < 8 || password.none { it.isUpperCase() } || password.all { it.isLetterOrDigit() })
            return fail("The password needs at least 8 characters, a capital letter and a special character")
        if (account(email) != null) return fail("An account with this email already exists")
        val a = create(email, password, "EMAIL", "")
        a.pushToken = body.str("notificationPushToken")
        return user(a, issue(a), "Your account is created")
    }

    private fun login(body: JsonObject): MockResponse {
        val a = account(body.str("username").trim())
        if (a != null && a.password == null)
            return fail("This email is signed up with ${a.source}. Continue to get a mail to set a password.", merged = true)
        if (a == null || a.password != body.str("password")) return fail("Invalid email or password")
        body.str("notificationPushToken").takeIf { it.isNotEmpty() }?.let { a.pushToken = it }
        return user(a, issue(a), "")
    }

    private fun socialLogin(body: JsonObject): MockResponse {
        val email = body.str("email").trim()
        if (!email.matches(EMAIL)) return fail("The sign-in service gave no email address")
        val a = account(email) ?: create(email, null, body.str("signUpSource"), body.str("socialId"))
            .also { it.name = body.str("firstName") }
        body.str("notificationPushToken").takeIf { it.isNotEmpty() }?.let { a.pushToken = it }
        return user(a, issue(a), "")
    }

    private fun forgotPassword(email: String): MockResponse {
        val a = account(email.trim()) ?: return fail("No account is registered with this email")
        resetRequests += a.email
        return done("A link to reset your password is sent to ${a.email}")
    }

    private fun create(email: String, password: String?, source: String, socialId: String) =
        Account(nextId++.toInt(), email, password, source, socialId).also { accounts[email.lowercase()] = it }

    private fun issue(a: Account) = UUID.randomUUID().toString().also { tokens[it] = a }

    private fun user(a: Account, token: String?, message: String) = ok(mapOf(
        "userDetails" to mapOf(
            "id" to a.id, "login" to a.email, "firstName" to a.name, "lastName" to "", "activated" to true,
            "langKey" to "en", "imageUrl" to a.photo, "userUuid" to a.uuid, "signUpSource" to a.source,
            "socialId" to a.socialId, "deviceType" to "Android", "assessmentComplete" to a.assessmentComplete,
            "subscriptionType" to a.subscriptionType, "hardwareTag" to (hardwareTag(a) ?: ""), "skipVersion" to false,
            "informationVideo" to url + "pages/introduction?v=introduction", "authorities" to listOf("ROLE_USER")),
        "idToken" to token, "message" to message))

    // ---------------------------------------------------------------- questionnaire and profile

    private fun chosen(option: JsonObject, answer: String?) =
        answer != null && (answer.split(",").map { it.trim() }.contains(option.str("id")) || answer == option.str("option"))

    private fun withAnswer(q: JsonObject, a: Account) = q.deepCopy().apply {
        this["options"].asJsonArray.forEach { it.asJsonObject.addProperty("selectStatus", chosen(it.asJsonObject, a.answers[q["id"].asInt])) }
    }

    private fun saveQuestionnaire(a: Account, body: JsonObject): MockResponse {
        val answers = linkedMapOf<Int, String>()
        for (dto in body["questionnaireResponseDTOS"]?.asJsonArray.orEmpty().filter { it.isJsonObject }.map { it.asJsonObject }) {
            val q = question(dto["questionId"]?.asInt) ?: return fail("No record found", NO_RECORD_FOUND)
            answers[q["id"].asInt] = dto.str("response")
        }
        if (plannable(answers[focusQuestion["id"].asInt]).isEmpty())
            return fail("No treatment is found for the chosen focus area", NO_TREATMENT_FOUND)
        a.answers.putAll(answers)
        body.str("userName").takeIf { it.isNotBlank() }?.let { a.name = it.trim() }
        a.assessmentComplete = true
        a.plan.clear()
        fillPlan(a)
        return done("Your treatment plan is ready")
    }

    /** Stores one answer; a new focus area or level rebuilds the plan's pending sessions. Null when it worked. */
    private fun setAnswer(a: Account, q: JsonObject, response: String): MockResponse? {
        if (q["id"] == focusQuestion["id"]) {
            if (q["options"].asJsonArray.none { it.asJsonObject.str("option") == response }) return fail("Please choose a focus area")
            if (plannable(response).isEmpty()) return fail("No treatment is found for the chosen focus area", NO_TREATMENT_FOUND)
        }
        a.answers[q["id"].asInt] = response
        if (a.assessmentComplete && (q["id"] == focusQuestion["id"] || q["id"] == levelQuestion["id"])) fillPlan(a)
        return null
    }

    private fun plannable(focus: String?) = sessions.filter { s ->
        s["disableStatus"]?.asBoolean != true && s["focusAreas"].asJsonArray.any { it.asString == focus }
    }

    private fun fillPlan(a: Account) {
        val sessions = plannable(a.answers[focusQuestion["id"].asInt]).ifEmpty { return }
        a.plan.removeAll { !it.done }
        var i = 0
        while (a.plan.size < PLAN_SIZE) a.plan += PlanEntry(nextId++, sessions[i++ % sessions.size]["sessionId"].asLong, today())
    }

    private fun level(a: Account) =
        levelQuestion["options"].asJsonArray.indexOfFirst { chosen(it.asJsonObject, a.answers[levelQuestion["id"].asInt]) }.coerceAtLeast(0)

    private fun focusArea(a: Account) = focusQuestion.deepCopy().apply { addProperty("answer", a.answers[focusQuestion["id"].asInt]) }

    private fun userPhoto(a: Account) = a.photo.ifEmpty { a.photos.lastOrNull()?.first ?: "" }

    private fun profile(a: Account): List<Any> {
        val rows = mutableListOf<Any>(
            mapOf("question" to "Name", "title" to "", "answer" to a.name),
            mapOf("question" to "Photo", "title" to "", "answer" to userPhoto(a)))
        for (q in allQuestions) {
            val answer = a.answers[q["id"].asInt] ?: continue
            val texts = q["options"].asJsonArray.map { it.asJsonObject }.filter { chosen(it, answer) }.map { it.str("option") }
            val shown = if (q.str("type") in listOf("Multiple", "Bubble", "Tab")) texts.joinToString(", ") else answer
            rows += withAnswer(q, a).apply { addProperty("title", ""); addProperty("answer", shown) }
        }
        rows += mapOf("question" to "Current Plan", "title" to "", "answer" to planName(a))
        rows += mapOf("question" to "Reward Point", "title" to "", "answer" to a.rewardPoints.toString())
        rows += mapOf("question" to "7E Cash", "title" to "", "answer" to String.format(Locale.US, "%.2f", cash(a.rewardPoints)))
        return rows
    }

    private fun planName(a: Account) = "${LEVELS[level(a)]} plan"

    // ---------------------------------------------------------------- sessions

    /** A catalog session as MySession; a plan entry gives its log id, date and status. */
    private fun served(s: JsonObject, entry: PlanEntry? = null) = s.deepCopy().apply {
        addProperty("id", entry?.id ?: s["sessionId"].asLong)
        addProperty("startDate", entry?.startDate ?: "")
        addProperty("status", if (entry?.done == true) "Completed" else "Pending")
        addProperty("autoFlag", false)
        addProperty("disableStatus", s["disableStatus"]?.asBoolean == true)
    }

    private fun allSessions(a: Account, deviceVersion: Int, page: Int): MockResponse {
        val fitting = sessions.filter { it["deviceVersion"].asInt <= deviceVersion }
        val listed = fitting.filter { it["disableStatus"]?.asBoolean != true }
        val changed = fitting.filter { (it["revision"]?.asInt ?: 0) > a.seenRevision }
        if (page == 0) a.seenRevision = revision
        return ok(mapOf(
            "customSession" to a.custom, "appFreeModeSession" to a.appFree,
            "session" to listed.drop(page * PAGE_SIZE).take(PAGE_SIZE).map { served(it) },
            "update" to mapOf(
                "updatedSessions" to changed.filter { it["disableStatus"]?.asBoolean != true }.map { served(it) },
                "disabledSessions" to changed.filter { it["disableStatus"]?.asBoolean == true }.map { it["sessionId"].asLong }),
            "totalRecord" to listed.size))
    }

    private fun saveCustom(a: Account, body: JsonObject, appFree: Boolean): MockResponse {
        if (body.str("sessionName").isBlank()) return fail("Please enter a session name")
        body.addProperty("id", (if (appFree) a.appFree else a.custom)?.get("id")?.asLong ?: nextId++)
        if (appFree) a.appFree = body else a.custom = body
        val saved = mapOf(
            "id" to body["id"], "sessionName" to body["sessionName"], "duration" to body["duration"], "startDate" to today(),
            "applicator" to body["applicator"], "intensityRange" to body["highIntensityRange"], "waveForm" to body["waveForm"],
            "status" to "Saved", "startTime" to now())
        return ok(mapOf((if (appFree) "appFreeModeSession" else "customSession") to saved, "message" to "Your session is saved"))
    }

    /** Name, duration and applicator of a catalog, custom or app-free-mode session. */
    private fun describe(a: Account, id: Long): Triple<String, Long, String>? {
        session(id)?.let { return Triple(it.str("sessionName"), it["duration"].asLong, it["sessionPlanDetailVMList"].asJsonObject.str("applicator")) }
        val own = listOfNotNull(a.custom, a.appFree).firstOrNull { it["id"].asLong == id } ?: return null
        return Triple(own.str("sessionName"), own["duration"].asLong + (own["stretchDuration"]?.asLong ?: 0), own.str("applicator"))
    }

    private fun saveTreatments(a: Account, body: JsonObject): MockResponse {
        val received = body["data"]?.asJsonArray.orEmpty().filter { it.isJsonObject }.map { it.asJsonObject }
        if (received.isEmpty()) return fail("No treatment received")
        if (received.any { describe(a, it["sessionId"]?.asLong ?: -1) == null }) return fail("No record found", NO_RECORD_FOUND)
        for (t in received) {
            a.treatments += t.deepCopy().apply { addProperty("date", now()) }
            a.plan.firstOrNull { !it.done && it.id == t["sessionLogId"]?.asLong }?.done = true
            a.rewardPoints += POINTS_PER_TREATMENT
        }
        if (a.plan.isNotEmpty() && a.plan.all { it.done }) a.assessmentComplete = false
        val n = a.treatments.size
        val facts = list("skinFacts")
        val quotes = list("quotes")
        return ok(mapOf(
            "userPhoto" to userPhoto(a), "rewardPoint" to a.rewardPoints, "isAssessmentComplete" to a.assessmentComplete,
            "subscriptionType" to a.subscriptionType, "subscriptionDetail" to subscriptionDetail(a),
            "subscriptionPlanName" to subscriptionPlanName(a), "hardwareTag" to hardwareTag(a),
            "countSessionClickPhoto" to n - a.treatmentsAtLastPhoto, "isCompletedSessionRating" to false,
            "countCompletedSessionRating" to rated(a).size, "message" to "Your treatment is saved",
            "completedTreatmentNotification" to mapOf("message" to "Treatment $n completed. +$POINTS_PER_TREATMENT points"),
            if (n % 3 == 0) "skinFactNotification" to facts[n / 3 % facts.size] else "quoteOfTheDayNotification" to quotes[n % quotes.size]))
    }

    private fun reviews(t: JsonObject) = t["progressReviewResponseSet"]?.takeIf { it.isJsonArray }?.asJsonArray.orEmpty().map { it.asJsonObject }
    private fun rated(a: Account) = a.treatments.filter { reviews(it).isNotEmpty() }

    private fun progress(a: Account): Map<String, Any?> {
        val done = a.plan.count { it.done }
        val tier = mapOf(
            "completedSession" to done, "leftSession" to a.plan.size - done,
            "percentage" to if (a.plan.isEmpty()) 0 else done * 100 / a.plan.size, "treatmentName" to planName(a),
            "applicator" to a.plan.firstOrNull()?.let { session(it.sessionId)!!["sessionPlanDetailVMList"].asJsonObject.str("applicator") })
        val level = level(a)
        return mapOf(
            "basic" to tier.takeIf { level == 0 }, "intermediate" to tier.takeIf { level == 1 }, "advance" to tier.takeIf { level == 2 },
            "focusArea" to focusArea(a), "userPhoto" to userPhoto(a), "subscriptionType" to a.subscriptionType,
            "subscriptionDetail" to subscriptionDetail(a), "subscriptionPlanName" to subscriptionPlanName(a),
            "hardwareTag" to (hardwareTag(a) ?: ""))
    }

    private fun stats(a: Account) = mapOf(
        "statsPhotoTimeline" to a.photos.mapIndexed { i, (photo, date) -> mapOf("id" to i + 1, "imageUrl" to photo, "uploadDate" to date) },
        "sessionStats" to mapOf("noOfSessions" to a.treatments.size, "totalSpentTime" to minutes(a.treatments.sumOf { it["spentTime"]?.asLong ?: 0 })),
        "statsBeforeAfterPhoto" to mapOf(
            "beforePhoto" to (a.photos.firstOrNull()?.first ?: ""),
            "afterPhoto" to (a.photos.takeIf { it.size > 1 }?.last()?.first ?: "")),
        "statsProgressGraph" to list("reviewQuestions").map { q ->
            val options = q["options"].asJsonArray.map { it.asJsonObject["id"].asInt }
            val points = rated(a).mapNotNull { t ->
                reviews(t).firstOrNull { it["progressQuestionId"]?.asLong == q["id"].asLong }
                    ?.let { options.indexOf(it["progressResponseId"]?.asInt ?: -1) + 1 to t.str("date") }
            }
            mapOf("questionTitle" to q.str("question"),
                "progressGraphMapperVMS" to points.mapIndexed { i, (v, date) -> mapOf("id" to i + 1, "reviewNumber" to "$v", "reviewDate" to date) },
                "progressGraphReview" to points.map { it.first })
        })

    /** Completed treatments by day (yyyy-MM-dd), newest day first. */
    private fun history(a: Account) = a.treatments.withIndex()
        .map { (i, t) -> Triple(i, t, t.str("startTimestamp").take(10).takeIf { it.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) } ?: t.str("date").take(10)) }
        .sortedByDescending { it.third }
        .groupBy({ it.third }) { (i, t, _) ->
            val (name, duration, applicator) = describe(a, t["sessionId"].asLong) ?: Triple("", 0L, "")
            mapOf("id" to i + 1, "sessionID" to t["sessionId"], "sessionName" to name, "duration" to duration, "applicator" to applicator,
                "startDate" to t.str("startTimestamp"), "spentTime" to minutes(t["spentTime"]?.asLong ?: 0))
        }

    // ---------------------------------------------------------------- rewards, notifications, subscription

    private fun giftCard(a: Account) = a.giftCardBalance?.let { balance ->
        mapOf("id" to a.id, "balance" to balance, "currency" to "USD", "last_characters" to a.uuid.takeLast(4), "expires_on" to today(365))
    }

    private fun redeem(a: Account, point: Int): MockResponse {
        if (point <= 0) return fail("You have no points to redeem", ZERO_POINTS)
        if (!a.shopEmailVerified) return fail("Please verify your shop email to redeem your points", VERIFY_EMAIL, code = 307)
        if (point > a.rewardPoints) return fail("You have ${a.rewardPoints} points")
        a.rewardPoints -= point
        a.giftCardBalance = (a.giftCardBalance ?: 0.0) + cash(point)
        return ok(mapOf("rewardPoint" to a.rewardPoints, "cashValue" to cash(point),
            "message" to "$point points are added to your gift card", "giftCardBalance" to giftCard(a)))
    }

    private fun inAppNotification(a: Account): MockResponse {
        val first = !a.notified
        a.notified = true
        val tips = list("tips")
        val tip = if (!first && a.lastTipDay != today()) tips[(System.currentTimeMillis() / DAY % tips.size).toInt()] else null
        a.lastTipDay = today()
        return ok(mapOf(
            "shopifyEmail" to a.shopEmail, "isShopifyEmailVerified" to a.shopEmailVerified, "userUuid" to a.uuid,
            "idToken" to a.zoomToken, "userPhoto" to userPhoto(a), "userFocusArea" to focusArea(a),
            "isCompletedSessionRating" to false, "subscriptionType" to a.subscriptionType,
            "subscriptionDetail" to subscriptionDetail(a), "subscriptionPlanName" to subscriptionPlanName(a),
            "completedSession" to a.plan.count { it.done }, "countCompletedSessionRating" to rated(a).size,
            "sessionCount" to a.plan.size, "zoomLimit" to zoomLimit(a), "hardwareTag" to hardwareTag(a),
            "firstTimeNotification" to catalog["welcome"].takeIf { first }, "tipOfTheDayNotification" to tip,
            "rewardPoint" to a.rewardPoints, "isSessionUpdated" to (revision > a.seenRevision)))
    }

    private fun hardwareTag(a: Account) = a.device?.str("hardwareTag")

    private fun subscriptionPlanName(a: Account) = subscriptionDetail(a)?.get("description") ?: ""

    /** The record behind a paid subscription; null unless a test made the user SUBSCRIBED. */
    private fun subscriptionDetail(a: Account): Map<String, Any?>? {
        if (a.subscriptionType != "SUBSCRIBED") return null
        val p = a.purchases.lastOrNull()
        return mapOf("id" to a.id, "androidPackageName" to p?.str("androidPackageName"),
            "androidSubscriptionId" to p?.str("androidSubscriptionId"), "androidPurchasedToken" to p?.str("androidToken"),
            "quantity" to 1, "description" to (p?.str("description") ?: ""), "subscriptionStartDate" to today(),
            "subscriptionEndDate" to today(30), "subscriptionType" to a.subscriptionType, "activeStatus" to true, "daysLeft" to "30")
    }

    /** The user's subscription record; an unpaid user's has no Play ids and no days left. */
    private fun subscription(a: Account, message: String) = mapOf(
        "deviceType" to (a.purchases.lastOrNull()?.str("deviceType") ?: "ANDROID"), "subscriptionType" to a.subscriptionType,
        "subscriptionPageStatus" to (a.subscriptionType == "NON_SUBSCRIBE"), "message" to message,
        "subscriptionDetail" to (subscriptionDetail(a) ?: mapOf("id" to a.id, "quantity" to 0, "description" to "",
            "subscriptionStartDate" to "", "subscriptionEndDate" to "", "subscriptionType" to a.subscriptionType,
            "activeStatus" to false, "daysLeft" to "0")),
        "hardwareTag" to hardwareTag(a))

    private fun checkForUpdate(body: JsonObject): MockResponse {
        val update = (body["appVersion"]?.asFloat ?: 0f) < latestAppVersion.toFloat()
        return ok(mapOf("id" to 1, "appVersion" to latestAppVersion, "deviceType" to "ANDROID", "createdDate" to today(),
            "forceUpdate" to (update && forceUpdate), "update" to update))
    }

    // ---------------------------------------------------------------- experts

    private fun likes(expert: JsonObject) = expert["likes"].asLong + accounts.values.count { expert["id"].asLong in it.likes }

    private fun zoomLimit(a: Account): Map<String, Any> {
        val start = a.zoomCallAt?.takeIf { it + CALL > System.currentTimeMillis() } ?: return mapOf(
            "message" to "You can schedule one call with an expert", "joinUrl" to "", "startAt" to "", "endAt" to "", "status" to false)
        return mapOf("message" to "Your call is scheduled", "joinUrl" to url + "pages/call-${a.id}",
            "startAt" to utc(start), "endAt" to utc(start + CALL), "status" to true)
    }

    private fun experts(a: Account, body: JsonObject): MockResponse {
        val lat = body["latitude"]?.asDouble ?: 0.0
        val lon = body["longitude"]?.asDouble ?: 0.0
        val located = lat != 0.0 || lon != 0.0
        val search = body.str("search").trim()
        val wanted = body["expertise"]?.asJsonArray.orEmpty().map { it.asString }
        val radius = (body["radius"]?.asInt ?: 5) * 1609.34
        val found = list("experts")
            .map { it to if (located) meters(lat, lon, it["latitude"].asDouble, it["longitude"].asDouble) else 0.0 }
            .filter { (e, distance) ->
                (!located || distance <= radius) &&
                    (search.isEmpty() || e.str("name").contains(search, true) || e.str("expertise").contains(search, true)) &&
                    (wanted.isEmpty() || wanted.any { e.str("expertise").contains(it, true) })
            }
            .let { l -> if (body["trueDistanceOrFalseRating"]?.asBoolean == true) l.sortedBy { it.second } else l.sortedByDescending { likes(it.first) } }
            .map { (e, distance) ->
                e.deepCopy().apply {
                    addProperty("distanceInMeter", Math.round(distance).toDouble())
                    addProperty("totalLikes", likes(e))
                    addProperty("selfLike", e["id"].asLong in a.likes)
                }
            }
        return ok(mapOf("talkToAnFeaturedExpertList" to found.filter { it["featured"].asBoolean },
            "talkToAnExpertList" to found.filter { !it["featured"].asBoolean },
            "totalEstheticians" to found.size, "zoomLimit" to zoomLimit(a)))
    }

    private fun meters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val h = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2).let { it * it }
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h))
    }

    // ---------------------------------------------------------------- helpers

    /** Keeps the bytes of the first file part of a multipart upload; gives the address it is served at. */
    private fun savePart(r: RecordedRequest): String? {
        val boundary = r.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.ifEmpty { null } ?: return null
        MultipartReader(r.body, boundary).use { reader ->
            while (true) {
                val bytes = (reader.nextPart() ?: return null).body.readByteArray()
                if (bytes.isNotEmpty()) return "media/photo-${nextId++}.jpg".also { media[it] = bytes }.let { url + it }
            }
        }
    }

    private fun json(code: Int, body: Any) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun ok(data: Any?) = json(200, mapOf("data" to data, "status" to 200))

    private fun done(message: String) = ok(mapOf("message" to message))

    /** An error as UnauthorizedInterceptor and AppUtility read it (ErrorResponse). */
    private fun fail(message: String, error: Int = 0, code: Int = 400, merged: Boolean = false) = json(code, mapOf(
        "status" to code, "error" to error, "title" to if (code == 401) "Unauthorized" else "Bad Request", "message" to message,
        "error_message" to message, "isMergedUser" to merged, "timestamp" to now()))

    private fun cash(points: Int) = points / 100.0

    private fun minutes(seconds: Long) = "${seconds / 60}m:${seconds % 60}s"

    private fun utc(millis: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

    private fun now() = utc(System.currentTimeMillis())
    private fun today(plusDays: Int = 0) = utc(System.currentTimeMillis() + plusDays * DAY).take(10)

    private fun JsonObject.str(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    private fun JsonArray?.orEmpty(): List<JsonElement> = this?.toList() ?: emptyList()

    /** Makes the catalog's media/, pages/ and firmware/ addresses absolute, serving a small file at each. */
    private fun localize(e: JsonElement) {
        if (e.isJsonArray) e.asJsonArray.forEach(::localize)
        if (!e.isJsonObject) return
        for (entry in e.asJsonObject.entrySet()) {
            val text = entry.value.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
            if (text == null || !text.matches(Regex("(media|pages|firmware)/.*"))) { localize(entry.value); continue }
            entry.setValue(JsonPrimitive(url + text))
            when {
                text.endsWith(".png") -> media[text] = Base64.getDecoder().decode(PNG)
                text.endsWith(".gif") -> media[text] = Base64.getDecoder().decode(GIF)
                text.endsWith(".mp4") -> media[text] = Base64.getDecoder().decode(MP4)
                text.endsWith(".zip") -> media[text] = firmwareZip(text.substringAfter("/").removeSuffix(".zip"))
            }
        }
    }

    /** A DFU package: manifest plus application image. */
    private fun firmwareZip(version: String) = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("manifest.json"))
            zip.write("""{"manifest":{"application":{"bin_file":"application.bin","dat_file":"application.dat"}}}""".toByteArray())
            zip.putNextEntry(ZipEntry("application.dat"))
            zip.write(version.toByteArray())
            zip.putNextEntry(ZipEntry("application.bin"))
            zip.write(ByteArray(256) { it.toByte() })
        }
    }.toByteArray()

    companion object {
        /** The system property RetrofitBuilder reads for its base address. */
        const val PROPERTY = "myoliftqt.api.url"
        const val PLAN_SIZE = 6
        const val POINTS_PER_TREATMENT = 10
        private const val NO_RECORD_FOUND = 10027
        private const val NO_TREATMENT_FOUND = 10082
        private const val VERIFY_EMAIL = 10029
        private const val ZERO_POINTS = 10120
        private const val PAGE_SIZE = 1000
        private const val HOUR = 3_600_000L
        private const val DAY = 24 * HOUR
        private const val CALL = 30 * 60_000L
        private val LEVELS = listOf("Basic", "Intermediate", "Advance")
        private val EMAIL = Regex("^[\\w.!#%&'*+/=?`{|}~^-]+@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}$")
        /** One opaque purple pixel each: placeholder art that shows. */
        private const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGPIsu0HAAJLATce+XTkAAAAAElFTkSuQmCC"
        private const val GIF = "R0lGODlhAQABAIAAAGo9j////ywAAAAAAQABAAACAkQBADs="
        /** An MP4 file's type box alone: a video's first bytes, no frames. */
        private const val MP4 = "AAAAFGZ0eXBpc29tAAACAGlzb20="

        /** Starts the stand-in on 127.0.0.1 at a free port and points the app at it. */
        fun start(): Backend = Backend().apply {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    try { answer(request) } catch (e: RuntimeException) { fail(e.toString(), code = 500) }
            }
            server.start(InetAddress.getByName("127.0.0.1"), 0)
            url = "http://127.0.0.1:${server.port}/api/"
            localize(catalog)
            System.setProperty(PROPERTY, url)
        }
    }
}
