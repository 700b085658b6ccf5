/*
 * Drives the profile editing screens from the session screen, using the host's backend account as
 * the store of answers. openProfile goes through My profile to ProfileFragment and waits for its
 * load. editSheet taps an answer, optionally confirms a question dialog, and returns the sheet
 * tagged Edit_Profile. save checks that the sheet's save button lies below its input, then taps
 * it. Answers are read back from the account map by question number and from the texts the profile
 * shows. Further tests cover answers edited on their own screens, a new focus area, account
 * deletion, and photos taken from gallery or camera, cropped and uploaded.
 */
package com.pelredor.myoliftqt.ui.user.editProfile

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.databinding.DialogPhotoOptionBinding
import com.pelredor.myoliftqt.databinding.FragementWeightBinding
import com.pelredor.myoliftqt.databinding.FragmentMonthYearBinding
import com.pelredor.myoliftqt.databinding.NameFragmentBinding
import com.pelredor.myoliftqt.databinding.SkinGoalFragmentBinding
import com.pelredor.myoliftqt.ui.assesment.fragment.FocusAreaFragment
import com.pelredor.myoliftqt.ui.register.RegisterActivity
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.user.openMyProfile
import com.pelredor.myoliftqt.ui.user.openSession
import com.pelredor.myoliftqt.ui.user.shown
import com.pelredor.myoliftqt.ui.user.spin
import com.pelredor.myoliftqt.ui.user.texts
import com.theartofdev.edmodo.cropper.CropImageActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.LocalDate
import java.time.Period

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    @get:Rule
    val host = AppHost()

    /**
     * Waits until the profile view model reports its load done, then idles, so the answer list is
     * filled when callers search it.
     */
    private fun openProfile(session: SessionActivity): ProfileFragment {
        host.openMyProfile(session).binding.editPersonal.performClick()
        host.until { (session.shown as? ProfileFragment)?.viewModel?.isApiCalled?.value == true }
        host.idle()
        return session.shown as ProfileFragment
    }

    /** The answer's view in the profile list. */
    private fun answer(profile: ProfileFragment, text: String): TextView {
        val list = profile.binding.rvProfile
        // Only rows currently attached to the list are searched, so an answer outside the laid-out
        // rows is not found; first throws when no row shows exactly that text.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_profile_value) }.first { it.text == text }
    }

    /** Taps the answer [text] in the profile list, OK on its question when it [asks], and returns the edit sheet it opens. */
    private fun editSheet(session: SessionActivity, profile: ProfileFragment, text: String, asks: Boolean = false): EditProfileFragment {
        answer(profile, text).performClick()
        host.idle()
        // Some answers ask a question before opening their sheet; the positive button confirms it.
        if (asks) (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.idle(1)
        // The sheet is looked up by tag in the activity's fragment manager, not the profile's.
        return session.supportFragmentManager.findFragmentByTag("Edit_Profile") as EditProfileFragment
    }

    /** Saves the sheet; its save button sits under the sheet's [input], not over the question. */
    private fun save(sheet: EditProfileFragment, input: View) {
        val button = sheet.requireView().findViewById<View>(R.id.frame_save_changes)
        // On failure the message shows both coordinates, the save button's top against the input's
        // bottom.
        assertTrue("${button.top} < ${input.bottom}", button.top >= input.bottom)
        button.findViewById<View>(R.id.btn_save_changes).performClick()
    }

    /** The age the profile shows for a birth in [year] and [month]. */
    private fun age(year: Int, month: Int) = Period.between(LocalDate.of(year, month, 1), LocalDate.now().withDayOfMonth(1)).years.toString()

    private fun drag(view: View, dx: Float) {
        // Four events share one down time and are 500 ms apart: a down at x 200, then two moves
        // and an up at 200 + dx, all at y 10.
        val t = SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex())
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 500, action, 200f + if (i == 0) 0f else dx, 10f, 0))
    }

    @Test
    fun anEditedAnswerIsSavedAndShownAgain() {
        val account = host.signIn()
        // Answers are keyed by question number: 5 holds the weight and 3 the birth date as
        // year-month-day.
        account.answers[5] = "140"
        account.answers[3] = "1988-04-01"
        account.name = "Ann"
        val session = host.openSession()
        val profile = openProfile(session)
        val sheet = editSheet(session, profile, "140 lbs")
        val weight = sheet.viewBinding as FragementWeightBinding
        // A leftward drag of 100 dp is expected to raise 140 to 150, so on this ruler 10 dp is one
        // pound.
        drag(weight.rularPicker, -10 * 10 * session.resources.displayMetrics.density)
        save(sheet, weight.frameWeight)
        host.until { account.answers[5] == "150" && "150 lbs" in texts(profile.requireView()) }
        // Once saved, the sheet must be closing or already detached.
        assertTrue(sheet.isRemoving || !sheet.isAdded)

        val nameSheet = editSheet(session, profile, "Ann")
        val name = nameSheet.viewBinding as NameFragmentBinding
        name.edName.setText("Bea Lee")
        save(nameSheet, name.filledTextField)
        host.until { account.name == "Bea Lee" && "Bea Lee" in texts(profile.requireView()) }

        // The age row is found by the computed age, and it asks for confirmation before its month
        // and year pickers open.
        val ageSheet = editSheet(session, profile, age(1988, 4), asks = true)
        val date = ageSheet.viewBinding as FragmentMonthYearBinding
        // The pickers open on the stored birth month and year.
        assertEquals(4 to 1988, date.pickerMonth.value to date.pickerYear.value)
        // spin fires the change listener as a finger would; setting value alone does not notify
        // the sheet.
        date.pickerMonth.spin(7)
        date.pickerYear.spin(1990)
        save(ageSheet, date.cvMonthYear)
        // The backend stores the first day of the chosen month.
        host.until { account.answers[3] == "1990-07-01" }
        host.until { host.idle(1); shadowOf(session).peekNextStartedActivity() != null } // a new birth date opens the session screen again
        assertEquals(SessionActivity::class.java.name, shadowOf(session).nextStartedActivity.component?.className)
        // A fresh session screen and profile are opened to read the new age, since the old session
        // screen started a new one.
        assertTrue(age(1990, 7) in texts(openProfile(host.openSession()).requireView()))
    }

    @Test
    fun optionAnswersAreChosenInTheSheetOrOnTheirScreensAndShownAgain() {
        val account = host.signIn()
        val session = host.openSession()
        val profile = openProfile(session)
        val sheet = editSheet(session, profile, "Lift and tone")
        val goals = (sheet.viewBinding as SkinGoalFragmentBinding).rvGoals
        // Ticking the third goal adds it to the first one already chosen, so the answer becomes
        // both option ids joined by a comma.
        goals.getChildAt(2).findViewById<View>(R.id.cb_goal).performClick()
        host.idle()
        save(sheet, goals)
        host.until { account.answers[1] == "101,103" }
        host.until { "Lift and tone, Firm and tighten" in texts(profile.requireView()) }

        // Skin type and skin condition are edited on full navigation screens rather than in a
        // sheet; saving returns to ProfileFragment.
        answer(profile, "Normal").performClick()
        host.idle(1)
        val type = session.shown as UpdateSkinTypeFragment
        // The third card is option 603, shown as Oily.
        type.mBinding.cvItem3.performClick()
        type.requireView().findViewById<View>(R.id.btn_save_changes).performClick()
        host.until { account.answers[6] == "603" && session.shown is ProfileFragment }
        host.until { "Oily" in texts(session.shown!!.requireView()) }

        answer(session.shown as ProfileFragment, "Fine lines").performClick()
        host.idle(1)
        val condition = session.shown as UpdateSkinFragment
        // The second card is option 802, shown as Sagging.
        condition.mBinding.cvItem2.performClick()
        condition.requireView().findViewById<View>(R.id.btn_save_changes).performClick()
        host.until { account.answers[8] == "802" && session.shown is ProfileFragment }
        host.until { "Sagging" in texts(session.shown!!.requireView()) }
    }

    @Test
    fun aNewFocusAreaIsSavedAndTheSessionsStartAgain() {
        val account = host.signIn()
        val session = host.openSession()
        answer(openProfile(session), "FULL_FACE").performClick()
        host.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.idle()
        val focus = session.shown as FocusAreaFragment
        focus.mBinding.cvEyes.performClick()
        host.idle()
        focus.requireView().findViewById<View>(R.id.btn_save_changes).performClick()
        // Waits for the view model's API status, then idles once so the restart of SessionActivity
        // has been requested before it is read.
        host.until { focus.mainViewModel.apiStatus.value == RetrofitBuilder.ApiStatus.API_SUCCESS }
        host.idle(1)
        assertEquals("EYES", account.answers[2])
        assertEquals(SessionActivity::class.java.name, shadowOf(session).nextStartedActivity.component?.className)
    }

    @Test
    fun deletingTheAccountWipesItAndReturnsToRegister() {
        val account = host.signIn()
        val session = host.openSession()
        val profile = openProfile(session)
        profile.binding.tvDeleteAccount.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deletion ends with the session screen finishing; by then the backend account must be
        // gone, the stored access token must be empty and RegisterActivity must have been started.
        host.until { session.isFinishing }
        assertNull(host.backend.account(account.email))
        val prefs = AppSharedPreferences(session)
        assertEquals("", prefs.getStringValue("access_token", ""))
        assertEquals(RegisterActivity::class.java.name, shadowOf(session).nextStartedActivity.component?.className)
    }

    /** Picks a photo through the change-photo sheet's [option]; [answer] plays the camera or gallery app. */
    private fun changePhoto(session: SessionActivity, profile: ProfileFragment, option: (DialogPhotoOptionBinding) -> View, answer: (Intent) -> Intent) {
        // The flow has two activity results. First the picker or camera request is answered with
        // answer's intent. Then the crop request runs in a real CropImageActivity, and that
        // activity's own result code and intent are passed back to the session screen.
        profile.binding.tvChangePhoto.performClick()
        host.idle()
        val sheet = profile.parentFragmentManager.findFragmentByTag("Change Photo") as EditProfileFragment
        option(sheet.viewBinding as DialogPhotoOptionBinding).performClick()
        host.idle()
        // Taking nextStartedActivityForResult consumes the request, so the second call further
        // down gets the crop request.
        val pick = shadowOf(session).nextStartedActivityForResult
        shadowOf(session).receiveResult(pick.intent, Activity.RESULT_OK, answer(pick.intent))
        host.idle()
        val crop = shadowOf(session).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        // The cropper is polled until it finishes, after which its result code and intent are set.
        host.until { cropper.isFinishing }
        shadowOf(session).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
    }

    @Test
    fun aPhotoFromTheGalleryIsCroppedAndUploaded() {
        val account = host.signIn()
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        val session = host.openSession()
        val picked = File(session.cacheDir, "picked.jpg")
        // A 40 by 20 image is picked; the uploaded photo is expected back as 20 by 20, a square
        // cut from that source.
        picked.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        changePhoto(session, openProfile(session), { it.layoutGallery }) { Intent().setData(Uri.fromFile(picked)) }
        // The upload counts as done once the account has a photo URL and the same URL is saved in
        // preferences as USER_IMAGE.
        host.until { account.photo.isNotEmpty() && AppSharedPreferences(session).getStringValue(AppSharedPreferences.USER_IMAGE, "") == account.photo }
        // The photo is fetched from its URL and decoded to check the size of what was stored.
        assertEquals(20 to 20, OkHttpClient().newCall(Request.Builder().url(account.photo).build()).execute().body!!.bytes()
            .let { BitmapFactory.decodeByteArray(it, 0, it.size) }.let { it.width to it.height })
    }

    @Test
    fun aPhotoFromTheCameraIsCroppedAndUploaded() {
        val account = host.signIn()
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        // Registers a handler for ACTION_IMAGE_CAPTURE; without one the package manager resolves
        // no activity for the capture intent.
        shadowOf(host.app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Camera" } })
        val session = host.openSession()
        // The camera answer writes the image into the EXTRA_OUTPUT Uri the app supplied and
        // returns an empty intent, as a camera app does when given an output location.
        changePhoto(session, openProfile(session), { it.layoutCamera }) { asked ->
            session.contentResolver.openOutputStream(asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!)!!.use {
                Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            Intent()
        }
        host.until { account.photo.isNotEmpty() && AppSharedPreferences(session).getStringValue(AppSharedPreferences.USER_IMAGE, "") == account.photo }
    }
}
