/*
 * Walks the assessment in MainActivity one screen at a time. The walk list pairs each destination
 * with the answer this user gives there. The at helper signs in an unassessed user, waits for the
 * view model's skin list and replays the walk up to the wanted screen. Each test then checks the
 * screen's validation message, where the next button leads and what answer is kept. The last tests
 * cover the loader's upload and plan storage, the loader's refusal, the scan link, and the camera
 * path opened by coming_from 11.
 */
package com.pelredor.myoliftqt.ui.main

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.NumberPicker
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.api.request.SaveQuestion
import com.pelredor.myoliftqt.data.db.AppRoomDatabase
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.SessionType
import com.pelredor.myoliftqt.ui.session.ui.version.CheckVersionActivity
import com.pelredor.myoliftqt.ui.user.myProfile.stats.phototimeline.SharePhotoTimeFragment
import com.pelredor.myoliftqt.ui.user.spin
import com.pelredor.myoliftqt.ui.utils.rular.RulerValuePicker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork

/** The assessment on MainActivity, screen by screen, each test starting from a user at its screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val host = AppHost()
    private lateinit var ctl: ActivityController<MainActivity>
    /**
     * The activity held by the current controller, read again after the controller is rebuilt.
     */
    private val main get() = ctl.get()

    /** Each screen with the answer this user gives on it. */
    private val walk = listOf<Pair<Int, () -> Unit>>(
        R.id.homeFragment to { click(R.id.btn_send) },
        R.id.nameFragment to { nameField().setText("Ann"); next() },
        R.id.skinGoalFragment to { goal(0); goal(1); next() },
        R.id.focusAreaFragment to { cheeks(); next() },
        R.id.monthYearFragment to { spin(0, 3); spin(1, 1980); next() },
        R.id.waterFragment to { click(R.id.iv_increase); click(R.id.iv_increase); next() },
        R.id.weightFragment to { drag(100f); next() },
        R.id.skinTypeFragment to { click(R.id.cv_item2); next() },
        R.id.microCurrentFragment to { view<SeekBar>(R.id.seekBar).progress = 2; host.idle(); next() },
        R.id.mySkinConditionFragment to { click(R.id.cv_item3); next() },
        R.id.takePhotoFragment to { later() },
    )

    /** A user signed in without the assessment, on MainActivity, having answered up to [screen]. */
    private fun at(screen: Int) {
        // The assessment only runs for a signed-in user whose account is marked as not assessed.
        host.signIn(EMAIL, assessed = false)
        ctl = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The screens need the skin list from the backend before they can be answered.
        host.until { main.mainViewModel.skinList.value != null }
        // Each step answers its screen and moves on, so the user stops on screen without having
        // answered it.
        walk.takeWhile { it.first != screen }.forEach { it.second() }
        assertEquals(screen, here())
    }

    /**
     * The id of the nav destination the assessment is on.
     */
    private fun here() = main.mNavController.currentDestination!!.id
    private fun <T : View> view(id: Int) = main.findViewById<T>(id)
    private fun click(id: Int) { view<View>(id).performClick(); host.idle() }
    private fun next() = click(R.id.btn_continue)
    private fun snackbar() = host.snackbar(main.window.decorView)
    private fun title() = main.mbiding.tvQuestionTitle.text.toString()
    /**
     * The tap goes to the parent of the cheeks label, the view that reacts to taps.
     */
    private fun cheeks() { (view<View>(R.id.tv_cheeks).parent as View).performClick(); host.idle() }
    private fun nameField() = view<TextInputLayout>(R.id.filledTextField).editText!!
    /**
     * Ticks the goal checkbox in row i of the goals list; the rows must already be laid out.
     */
    private fun goal(i: Int) { view<RecyclerView>(R.id.rv_goals).getChildAt(i).findViewById<View>(R.id.cb_goal).performClick(); host.idle() }
    private fun spin(i: Int, value: Int) = (view<ViewGroup>(R.id.layout_month).getChildAt(i) as NumberPicker).spin(value)
    /**
     * Sends down, two moves and up 500 ms apart, moving dx pixels left from x = 300; drag(100f)
     * ends at x = 200.
     */
    private fun drag(dx: Float) {
        val ruler = view<RulerValuePicker>(R.id.rular_picker)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 300f - dx / 2, MotionEvent.ACTION_MOVE to 300f - dx,
            MotionEvent.ACTION_UP to 300f - dx).forEachIndexed { i, (action, x) ->
            ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 500L, action, x, 10f, 0))
        }
        host.idle()
    }
    /**
     * Do it later is a clickable span inside the text, so its onClick is called directly.
     */
    private fun later() {
        val text = view<TextView>(R.id.tv_do_it_later)
        (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java).single().onClick(text)
        host.idle()
    }
    /**
     * Depth-first search for the WebView inside the player view.
     */
    private fun webIn(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webIn(g.getChildAt(it)) } }
    /** The answer the assessment keeps for the next start, in slot [i]. */
    private fun kept(i: Int) = Gson().fromJson(AppSharedPreferences(host.app).getStringValue("assessment_answers", null),
        Array<SaveQuestion?>::class.java)[i]?.response

    @Test
    fun infoVideoIsCuedInThePlayer() {
        // As the login screen stores the video its user details name.
        AppSharedPreferences(host.app).putStringValue("com.pelredor.myoliftqt.data.KEY_INFORMATION_VIDEO", "introduction")
        // The home screen hides its image and shows the player when an information video name is
        // stored.
        at(R.id.homeFragment)
        assertEquals(View.GONE, view<View>(R.id.iv_home).visibility)
        val player = view<View>(R.id.youTubePlayerView)
        assertEquals(View.VISIBLE, player.visibility)
        // Android tells a new default-network callback at once that the network is there.
        val network = host.app.getSystemService(ConnectivityManager::class.java)
        // Tells each registered callback that a network is available, using a new network if the
        // shadow reports none active.
        shadowOf(network).networkCallbacks.forEach { it.onAvailable(network.activeNetwork ?: ShadowNetwork.newInstance(1)) }
        host.idle()
        val web = webIn(player)!!
        // The player's page reports itself ready, as the YouTube iframe does.
        (shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge).apply { sendYouTubeIFrameAPIReady(); sendReady() }
        host.idle()
        // Passes only if the player has cued the stored video name; on failure the URL is shown as
        // the message.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("cueVideo('introduction'"))
        click(R.id.btn_send)
        assertEquals(R.id.nameFragment, here())
    }

    @Test
    fun nameIsRequired() {
        at(R.id.nameFragment)
        assertEquals(main.getString(R.string.whats_your_name), title())
        next()
        // An empty name stops the walk with the name error and keeps the screen where it is.
        assertEquals(main.getString(R.string.err_name), snackbar())
        assertEquals(R.id.nameFragment, here())
        nameField().setText("Ann")
        next()
        assertEquals(R.id.skinGoalFragment, here())
        // The name is stored under full_name and shown in the next screen's title.
        assertEquals("Ann", AppSharedPreferences(host.app).getStringValue("full_name", ""))
        assertEquals("Ann, what would you like to achieve for your skin?", title())
    }

    @Test
    fun skinGoalsAreChosen() {
        at(R.id.skinGoalFragment)
        next()
        assertEquals(main.getString(R.string.err_goals_skin), snackbar())
        goal(0); goal(1)
        next()
        assertEquals(R.id.focusAreaFragment, here())
        // The first two goals are kept in slot 0 as their ids, joined by a comma.
        assertEquals("101,102", kept(0))
    }

    @Test
    fun focusAreaIsChosen() {
        at(R.id.focusAreaFragment)
        next()
        assertEquals(main.getString(R.string.err_focus_area), snackbar())
        cheeks()
        next()
        assertEquals(R.id.monthYearFragment, here())
        assertEquals("CHEEKS", kept(1))
    }

    @Test
    fun monthAndYearOfBirthAreChosen() {
        at(R.id.monthYearFragment)
        next()
        assertEquals(main.getString(R.string.err_dob), snackbar())
        spin(0, 3); spin(1, 1980)
        next()
        assertEquals(R.id.waterFragment, here())
        // Month 3 and year 1980 are kept as a date on the first of that month.
        assertEquals("1980-03-01", kept(2))
    }

    @Test
    fun waterIsCounted() {
        at(R.id.waterFragment)
        next()
        assertEquals(main.getString(R.string.err_water), snackbar())
        // Three ups and one down leave 2.
        click(R.id.iv_increase); click(R.id.iv_increase); click(R.id.iv_increase); click(R.id.iv_decrease)
        next()
        assertEquals(R.id.weightFragment, here())
        assertEquals("2", kept(3))
    }

    @Test
    fun weightIsPickedOnTheRuler() {
        at(R.id.weightFragment)
        drag(100f)
        // A 100 px drag on the ruler gives 160, and that value is also the answer in slot 4.
        assertEquals(160, main.mainViewModel.selectedWeight.value)
        next()
        assertEquals(R.id.skinTypeFragment, here())
        assertEquals("160", main.mainViewModel.saveQuestionList[4]?.response)
    }

    @Test
    fun skinTypeIsChosen() {
        at(R.id.skinTypeFragment)
        next()
        assertEquals(main.getString(R.string.err_skin_type), snackbar())
        assertEquals("Dry", view<TextView>(R.id.tv_name2).text.toString())
        click(R.id.cv_item2)
        next()
        assertEquals(R.id.microCurrentFragment, here())
        // The second skin type card is kept as 602.
        assertEquals("602", kept(5))
    }

    @Test
    fun microcurrentExperienceIsSlidTo() {
        at(R.id.microCurrentFragment)
        // Progress 3 gives Pro, kept as 703; the walk uses 2, which is kept as 702.
        view<SeekBar>(R.id.seekBar).progress = 3
        host.idle()
        assertEquals("Pro", main.mainViewModel.selectedMicroCurrent.value?.option)
        next()
        assertEquals(R.id.mySkinConditionFragment, here())
        assertEquals("703", kept(6))
    }

    @Test
    fun theSavedMicrocurrentAnswerComesBackOnTheNextStart() {
        at(R.id.mySkinConditionFragment)
        // Tears the activity down fully and builds a new one, so the microcurrent answer can only
        // come from what was kept.
        ctl.pause().stop().destroy()
        ctl = Robolectric.buildActivity(MainActivity::class.java).setup()
        host.until { main.mainViewModel.skinList.value != null }
        assertEquals(702, main.mainViewModel.selectedMicroCurrent.value?.id)
    }

    @Test
    fun skinConditionIsChosen() {
        at(R.id.mySkinConditionFragment)
        next()
        assertEquals(main.getString(R.string.err_skin_condition), snackbar())
        click(R.id.cv_item3)
        next()
        assertEquals(R.id.takePhotoFragment, here())
        assertEquals("803", kept(7))
    }

    @Test
    fun takePhotoOpensTheScanAndComesBackToTheLoader() {
        at(R.id.takePhotoFragment)
        ApiRepository(main).setUserUUID(host.backend.account(EMAIL)!!.uuid)  // as the login screen leaves it
        click(R.id.btn_ready)
        // The scan opens in a browser through an ACTION_VIEW intent that carries the user's uuid
        // as a query parameter.
        val scan = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, scan.action)
        assertEquals(host.backend.account(EMAIL)!!.uuid, scan.data!!.getQueryParameter("uuid"))
        assertEquals(R.id.takePhotoFragment, here())
        ctl.pause().resume()  // back from the browser
        host.idle()
        assertEquals(R.id.loaderFragment, here())
    }

    @Test
    fun loaderSavesTheAnswersAndStoresThePlan() {
        at(R.id.loaderFragment)
        // Polls one looper pass at a time until the loader starts the next activity.
        host.until { host.idle(1); shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(CheckVersionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        val account = host.backend.account(EMAIL)!!
        // The backend receives eight answers, keyed 1 to 8 in the same order as slots 0 to 7.
        assertEquals(mapOf(1 to "101,102", 2 to "CHEEKS", 3 to "1980-03-01", 4 to "2", 5 to "160", 6 to "602", 7 to "702", 8 to "803"),
            account.answers)
        assertEquals("Ann", account.name)
        val db = AppRoomDatabase.getDatabase(host.app)
        // Room DAO calls run on the IO dispatcher here.
        val stored = runBlocking(Dispatchers.IO) { db.sessionDao().getMyPlanSessions(SessionType.PREDEFINE) }
        assertEquals(account.plan.map { it.sessionId }.toSet(), stored.map { it.sessionId }.toSet())
        stored.forEach { s ->
            assertTrue(account.plan.any { it.id == s.sessionLogId && it.sessionId == s.sessionId })
            // Each stored session has as many stored steps as its numberOfSteps says.
            assertEquals(s.numberOfSteps.toInt(), runBlocking(Dispatchers.IO) { db.sessionDetailDao().getSessionSteps(s.sessionId) }.size)
        }
        // The assessment is only marked complete after the plan is stored.
        assertTrue(AppSharedPreferences(host.app).getBooleanValue(AppSharedPreferences.IS_ASSESSMENT_COMPLETE, false))
    }

    @Test
    fun loaderShowsTheRefusalAndGoesHome() {
        // Disabling session 3 on the backend makes the loader's request fail with the focus-area
        // message.
        host.backend.updateSession(3, disabled = true)
        at(R.id.loaderFragment)
        host.until { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("No treatment is found for the chosen focus area", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // On refusal, the backend records no answers.
        assertTrue(host.backend.account(EMAIL)!!.answers.isEmpty())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Several looper passes let the dismiss and the navigation back home run.
        host.idle(4)
        assertEquals(R.id.homeFragment, here())
    }

    @Test
    fun cameraTakesAndSubmitsThePhoto() {
        host.signIn(EMAIL, assessed = false)
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_MEDIA_LOCATION)
        // coming_from 11 opens MainActivity straight on the camera screen; camera and media
        // location are granted first, so no request stops it.
        ctl = Robolectric.buildActivity(MainActivity::class.java, Intent(host.app, MainActivity::class.java).putExtra("coming_from", 11)).setup()
        host.idle()
        assertEquals(R.id.customCameraFragment, here())
        assertEquals(main.getString(R.string.capture_photo), view<TextView>(R.id.tv_continue).text.toString())
        next()
        // The first press captures; the preview shows once the photo is ready, and the same button
        // then submits.
        host.until { view<View>(R.id.iv_display_image).visibility == View.VISIBLE }
        assertEquals(main.getString(R.string.submit_photo), view<TextView>(R.id.tv_continue).text.toString())
        next()
        // Submitting uploads the photo to the account, and a photo timeline dialog is then shown.
        host.until { host.backend.account(EMAIL)!!.photos.isNotEmpty() }
        host.until { main.supportFragmentManager.findFragmentByTag("PhotoTimeLineDialogFragment") is SharePhotoTimeFragment }
        (main.supportFragmentManager.findFragmentByTag("PhotoTimeLineDialogFragment") as SharePhotoTimeFragment)
            .requireView().findViewById<View>(R.id.iv_close_photo_timeLine).performClick()
        host.idle()
        // Closing the timeline dialog goes on to SessionActivity.
        assertEquals(SessionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    companion object {
        /**
         * The email every test in this class signs in with and looks up on the backend.
         */
        const val EMAIL = "ann@example.com"
    }
}
