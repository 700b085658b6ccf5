package com.pelredor.myoliftqt.ui.user

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.request.ProgressReview
import com.pelredor.myoliftqt.data.api.request.SaveTreatment
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.user.myProfile.MyProfileFragment
import com.pelredor.myoliftqt.ui.utils.ProgressView
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The signed-in user's SessionActivity, as the app opens it once the user has allowed media access. */
fun AppHost.openSession(): SessionActivity {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION)
    return Robolectric.buildActivity(SessionActivity::class.java).setup().get().also { idle(1) }
}

/** The destination the session screen's navigation shows. */
val SessionActivity.shown: Fragment?
    get() = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        .childFragmentManager.primaryNavigationFragment

/** Taps the header's photo, which opens My profile, and waits for its progress to load. */
fun AppHost.openMyProfile(session: SessionActivity): MyProfileFragment {
    session.findViewById<View>(R.id.iv_user_photo).performClick()
    until { (session.shown as? MyProfileFragment)?.viewModel?.apiCalled?.value == true }
    idle()
    return session.shown as MyProfileFragment
}

/** Saves a finished treatment on the backend the way the session screens do, with its review answers (question id to option id). */
fun treated(session: FragmentActivity, sessionId: Long, spentSeconds: Long, start: String, vararg reviews: Pair<Long, Int>) = runBlocking {
    val treatment = SaveTreatment().apply {
        this.sessionId = sessionId
        sessionType = "MY_PLAN"
        startTimestamp = start
        spentTime = spentSeconds
        progressReviewResponseSet = reviews.map { (q, option) -> ProgressReview().apply { progressQuestionId = q; progressResponseId = option } }
    }
    check(ApiRepository(session).saveOfflineTreatmentSession(arrayListOf(treatment)) is Result.Success)
}

/** Uploads a progress photo the way the photo screen does. */
fun photoSaved(session: FragmentActivity) = runBlocking {
    val file = File(session.cacheDir, "progress.jpg")
    file.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    val part = MultipartBody.Part.createFormData("userPhoto", file.name, file.asRequestBody("image/jpeg".toMediaType()))
    check(ApiRepository(session).savePhoto(part) is Result.Success)
    ProgressView.hideProgress()
}

/** The texts of the shown text views under [view]. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The message of the dialog shown last, if it is showing. */
fun shownDialogMessage(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** The views under this one, depth first. */
fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

/** Turns the picker to [value] as a finger does: its change listener hears of it. */
fun NumberPicker.spin(value: Int) {
    val old = this.value
    this.value = value
    shadowOf(this).onValueChangeListener.onValueChange(this, old, value)
}
