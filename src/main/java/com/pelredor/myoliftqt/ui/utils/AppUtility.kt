/*
 * Gathers app-wide helpers in the companion object of AppUtility: styled snackbars, alert and
 * subscription dialogs, input checks, mapping exceptions to messages, camera and gallery intents,
 * recursive file deletion and a parallel map over coroutines. The exception handlers and
 * showSnackBar all end in displayError1, so they share one snackbar style. createImageFile and
 * dispatchTakePictureIntent write the shared currentPhotoPath and currentPhotoURI fields, which
 * callers read after the camera returns. uTCToLocal is the only member outside the companion, so
 * it needs an AppUtility instance.
 */
package com.pelredor.myoliftqt.ui.utils

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.hardware.Camera
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.quariria.ui.base.OnSpannableListener
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.responses.ErrorResponse
import com.pelredor.myoliftqt.ui.aesthetician.base.DialogAction
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseFragment
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener

import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import retrofit2.HttpException

class AppUtility {
    companion object {
        /**
         * Set by createImageFile each time it runs, and overwritten by the next call. Reading it
         * before any call throws UninitializedPropertyAccessException, since it is lateinit.
         */
        lateinit var currentPhotoPath: String
        private val TAG: String = AppUtility::class.java.name
        /**
         * Set by dispatchTakePictureIntent only after it builds a photo file and a content Uri. It
         * keeps the value from the last capture request, and reading it before that throws, since
         * it is lateinit.
         */
        lateinit var currentPhotoURI: Uri
        /**
         * Worked out once, on first access through isProbablyRunningOnEmulator. Because && binds
         * tighter than ||, the first six Build checks must all hold together. The board check
         * counts only when the manufacturer is not Xiaomi in any case. Each other clause is enough
         * alone.
         */
        private val probablyRunningOnEmulator: Boolean by lazy {

            Build.FINGERPRINT.startsWith("google/sdk_gphone_")
                    && Build.FINGERPRINT.endsWith(":user/release-keys")
                    && Build.MANUFACTURER == "Google" && Build.PRODUCT.startsWith("sdk_gphone_") && Build.BRAND == "google"
                    && Build.MODEL.startsWith("sdk_gphone_")
                    || Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || "QC_Reference_Phone" == Build.BOARD && !"Xiaomi".equals(
                Build.MANUFACTURER,
                ignoreCase = true
            )
                    || Build.MANUFACTURER.contains("Genymotion")
                    || Build.HOST.startsWith("Build")
                    || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                    || "google_sdk" == Build.PRODUCT
        }

        /**
         * Starts one async per element on the dispatcher and waits for all of them. The results
         * keep the input order, and an empty iterable gives an empty list. Because of
         * coroutineScope, a failure in one block cancels the rest and is rethrown to the caller.
         */
        suspend fun <T, R> Iterable<T>.processInParallel(
            dispatcher: CoroutineDispatcher = Dispatchers.IO,
            processBlock: suspend (T) -> R
        ): List<R> =
            coroutineScope {
                map { elem ->
                    async(dispatcher) {
                        processBlock(elem)
                    }
                }.awaitAll()
            }

        /**
         * Does nothing if the activity or the message is null. Otherwise it attaches the snackbar
         * to the activity's root content view.
         */
        fun showSnackBar(message: String?, activity: Activity?) {
            if (activity != null && message != null) {
                val view: View = activity.findViewById(android.R.id.content)
                displayError1(view, message)
            }
        }

        /**
         * Builds a long snackbar with black 16sp text, up to 5 lines, an info icon and a custom
         * background. The snackbar's layout params must be FrameLayout.LayoutParams, or the cast
         * below throws. That is the case when no CoordinatorLayout lies above contextView and the
         * snackbar falls back to a FrameLayout parent.
         */
        fun displayError1(contextView: View, msg: String) {
            val snackbar = Snackbar.make(contextView, msg, Snackbar.LENGTH_LONG).setTextColor(Color.BLACK)
            val snackView = snackbar.view
            val snackText = snackView.findViewById<View>(R.id.snackbar_text) as TextView
            snackText.setTextColor(
                ContextCompat.getColor(
                    contextView.context,
                    R.color.black
                )
            )
            snackText.maxLines = 5
            // These padding and drawable padding values are raw pixels, not dp, so they look
            // different on different screen densities.
            snackText.setPadding(100, 100, 100, 100)
            snackText.typeface = ResourcesCompat.getFont(contextView.context, R.font.opensans_sb)
            snackText.textSize = 16f
            snackText.gravity = Gravity.CENTER_VERTICAL
            snackText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info, 0, 0, 0)
            snackText.compoundDrawablePadding = 50
            // Params are changed in place and assigned back below, so the view lays itself out
            // again with the centred gravity and the top margin.
            val params = snackView.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER_HORIZONTAL
            params.topMargin = 20

            snackView.background =
                ContextCompat.getDrawable(contextView.context, R.drawable.snack_bar_bg)
            snackView.layoutParams = params

            snackbar.animationMode = Snackbar.ANIMATION_MODE_SLIDE
            snackbar.show()
        }

        /**
         * Styled like displayError1, but it needs a CoordinatorLayout parent, because it casts to
         * CoordinatorLayout.LayoutParams, and it uses a top margin of 10 instead of 20.
         */
        fun displayErrorMain(contextView: View, msg: String) {
            val snackbar =
                Snackbar.make(contextView, msg, Snackbar.LENGTH_LONG).setTextColor(Color.BLACK)
            val snackView = snackbar.view
            val snackText = snackView.findViewById<View>(R.id.snackbar_text) as TextView
            snackText.setTextColor(
                ContextCompat.getColor(
                    contextView.context,
                    R.color.black
                )
            )
            snackText.setPadding(100, 100, 100, 100)
            snackText.maxLines = 5
            snackText.typeface = ResourcesCompat.getFont(contextView.context, R.font.opensans_sb)
            snackText.textSize = 16f
            snackText.gravity = Gravity.CENTER_VERTICAL
            snackText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info, 0, 0, 0)
            snackText.compoundDrawablePadding = 50
            val params = snackView.layoutParams as CoordinatorLayout.LayoutParams
            params.gravity = Gravity.CENTER_HORIZONTAL
            params.topMargin = 10

            snackView.background =
                ContextCompat.getDrawable(contextView.context, R.drawable.snack_bar_bg)
            snackView.layoutParams = params


            snackbar.animationMode = Snackbar.ANIMATION_MODE_SLIDE
            snackbar.show()
        }

        /**
         * The same as displayErrorMain except for a top margin of 20. contextView must resolve to
         * a CoordinatorLayout parent, or the cast throws ClassCastException.
         */
        fun displayError(contextView: View, msg: String) {
            val snackbar =
                Snackbar.make(contextView, msg, Snackbar.LENGTH_LONG).setTextColor(Color.BLACK)
            val snackView = snackbar.view
            val snackText = snackView.findViewById<View>(R.id.snackbar_text) as TextView
            snackText.setTextColor(
                ContextCompat.getColor(
                    contextView.context,
                    R.color.black
                )
            )
            snackText.setPadding(100, 100, 100, 100)
            snackText.maxLines = 5
            snackText.typeface = ResourcesCompat.getFont(contextView.context, R.font.opensans_sb)
            snackText.textSize = 16f
            snackText.gravity = Gravity.CENTER_VERTICAL
            snackText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info, 0, 0, 0)
            snackText.compoundDrawablePadding = 50
            val params = snackView.layoutParams as CoordinatorLayout.LayoutParams
            params.gravity = Gravity.CENTER_HORIZONTAL
            params.topMargin = 20
            snackView.background =
                ContextCompat.getDrawable(contextView.context, R.drawable.snack_bar_bg)
            snackView.layoutParams = params


            snackbar.animationMode = Snackbar.ANIMATION_MODE_SLIDE
            snackbar.show()
        }

        fun debugLog(tag: String, msg: String) {
            Log.d(tag, msg)
        }

        /**
         * create clickable txt in TextView
         * @param originalString is full string to display
         * @param search string to be clickable
         */
        fun setSpannable(
            view: View,
            originalString: String,
            search: String,
            isUnderLine: Boolean,
            color: Int,
            onSpannableListener: OnSpannableListener?
        ) {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Cancels pending taps and long presses on the view so that this click is not
                    // handled again by the view itself.
                    view.cancelPendingInputEvents()
                    if (onSpannableListener != null) {
                        // The listener always gets SELECT_VIEW_THERAPIST and an empty string,
                        // whatever search text was clicked.
                        onSpannableListener.onSpannableClick(
                            SelectSpannable.SELECT_VIEW_THERAPIST,
                            ""
                        )
                    }
                }

                override fun updateDrawState(@NonNull ds: TextPaint) {
                    // The super call applies the default link colour and underline first. The line
                    // below then sets underlining to the caller's choice, and the
                    // ForegroundColorSpan decides the final colour.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = isUnderLine
                }
            }
            val span = SpannableString(search)
            span.setSpan(clickableSpan, 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(ForegroundColorSpan(color), 0, span.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val result: CharSequence = TextUtils.expandTemplate(originalString, span)
            val txtV: TextView = view as TextView
            txtV.text = result
            // Without LinkMovementMethod, taps never reach the ClickableSpan.
            txtV.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * Returns true as soon as any one character from the set appears anywhere in the string.
         * An empty string returns false.
         */
        fun checkSpecialChar(string: String): Boolean {
            val pattern = Pattern.compile("[!&^%$#@()'*+-.;:<=>?,_`\\[\\]{}|~\"]")
            val matcher = pattern.matcher(string)
            return matcher.find()
        }

        /**
         * Requires at least one ASCII uppercase letter and at least one digit, in any position.
         * "Abc1" gives true, while "Abc" and "ABC" give false.
         */
        fun checkCapitalChar(string: String): Boolean {
            val patternCapital = Pattern.compile("[A-Z]")
            val patternDigit = Pattern.compile("[0-9]")

            val matcherCapital = patternCapital.matcher(string)
            val matcherDigit = patternDigit.matcher(string)

            return matcherCapital.find() && matcherDigit.find()
        }

        fun isEmailValid(username: String): Boolean {
            val pattern = Pattern.compile("^[\\w!#\$%&'*+/=?`{|}~^-]+(?:\\.[\\w!#\$%&'*+/=?`{|}~^-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}$")
            val matcher = pattern.matcher(username)
            return matcher.find()
        }

        /**
         * ConnectException is a subclass of SocketException, so it has to be tested first to get
         * its own "no connection" text. Any other exception falls back to its localized message.
         * If that is null, the snackbar text stays empty.
         */
        fun displayException(activity: FragmentActivity, e: Exception) {
            var cusMsg = ""
            if (e is ConnectException) {
                cusMsg = activity.getString(R.string.no_connection)
            } else if (e is SocketException) {
                cusMsg = activity.getString(R.string.server_not_responding)
            } else if (e is HttpException) {
                cusMsg = activity.getString(R.string.server_not_responding)
            } else if (e.localizedMessage != null) {

                cusMsg = e.localizedMessage
            }

            showSnackBar(cusMsg, activity)
        }

        /**
         * Maps exceptions to messages the same way as displayException. Kotlin picks this overload
         * over the Throwable one whenever the argument's static type is Exception.
         */
        fun handleException(activity: FragmentActivity, e: Exception) {
            var cusMsg = ""
            if (e is ConnectException) {
                cusMsg = activity.getString(R.string.no_connection)
            } else if (e is SocketException) {
                cusMsg = activity.getString(R.string.server_not_responding)
            } else if (e is HttpException) {
                cusMsg = activity.getString(R.string.server_not_responding)
            } else if (e.localizedMessage != null) {

                cusMsg = e.localizedMessage
            }

            showSnackBar(cusMsg, activity)
        }
        /**
         * Overload for Throwable values, such as coroutine or Rx errors, using the same checks in
         * the same order.
         */
        fun handleException(activity: FragmentActivity, e: Throwable) {
            var cusMsg = ""
            if (e is ConnectException) {
                cusMsg = activity.getString(R.string.no_connection)
            } else if (e is SocketException) {
                cusMsg = activity.getString(R.string.server_not_responding)
            } else if (e is HttpException) {
                cusMsg = activity.getString(R.string.server_not_responding)
            } else if (e.localizedMessage != null) {

                cusMsg = e.localizedMessage
            }

            showSnackBar(cusMsg, activity)
        }
        /**
         * File.createTempFile adds random characters after the timestamp prefix, so two calls
         * within the same second still get different files. If getExternalFilesDir returns null,
         * createTempFile uses the default temporary directory. The file is created on disk before
         * the camera writes to it.
         */
        @Throws(IOException::class)
        fun createImageFile(context: FragmentActivity): File {
            // Create an image file name
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            return File.createTempFile(
                "JPEG_${timeStamp}_", /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
            ).apply {
                currentPhotoPath = absolutePath
            }
        }

        /**
         * Always returns the capture intent. The output Uri and the camera-facing extras are added
         * only when some activity can handle the intent and the image file could be created, so
         * callers should not assume EXTRA_OUTPUT is present.
         */
        fun dispatchTakePictureIntent(activity: FragmentActivity): Intent {


            return Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                // Ensure that there's a camera activity to handle the intent
                takePictureIntent.resolveActivity(activity.packageManager)?.also {
                    // Create the File where the photo should go
                    val photoFile: File? = try {
                        createImageFile(activity)
                    } catch (ex: IOException) {
                        // Error occurred while creating the File
                        null
                    }
                    // Continue only if the File was successfully created
                    photoFile?.also {
                        // The authority must match a FileProvider declared with packageName +
                        // ".fileprovider", or getUriForFile throws IllegalArgumentException.
                        val photoURI: Uri = FileProvider.getUriForFile(
                            activity,
                            activity.packageName + ".fileprovider",
                            it
                        )
                        currentPhotoURI = photoURI
                        // Camera apps read these facing extras only as hints. From API 22 up to
                        // below 26 the code asks for the front camera. From 26 on, it also adds
                        // the USE_FRONT_CAMERA flag, and below 22 it asks for the back camera.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            takePictureIntent.putExtra(
                                "android.intent.extras.CAMERA_FACING",
                                Camera.CameraInfo.CAMERA_FACING_FRONT
                            )
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            takePictureIntent.putExtra(
                                "android.intent.extras.CAMERA_FACING",
                                Camera.CameraInfo.CAMERA_FACING_FRONT
                            );
                            takePictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                        } else {
                            takePictureIntent.putExtra(
                                "android.intent.extras.CAMERA_FACING",
                                Camera.CameraInfo.CAMERA_FACING_BACK
                            )
                        }
                        // The camera writes the full-size image to this Uri, which points at
                        // currentPhotoPath.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                    }
                }
            }
        }

        /**
         * Returns an ACTION_GET_CONTENT picker for any image MIME type, and the caller must start
         * it.
         */
        fun galleryAddPic(): Intent {
            return Intent().apply {
                type = "image/*"
                action = Intent.ACTION_GET_CONTENT
            }
        }


        /**
         * Masks screenLayout down to the size bits and counts both LARGE and XLARGE as a tablet.
         * NORMAL and SMALL screens return false.
         */
        fun isTablet(context: Context): Boolean {
            val xLarge =
                (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
                        == Configuration.SCREENLAYOUT_SIZE_XLARGE)
            val large =
                (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
                        == Configuration.SCREENLAYOUT_SIZE_LARGE)
            return xLarge || large
        }

        val isProbablyRunningOnEmulator: Boolean
            get() = probablyRunningOnEmulator

        /**
         * The positive button tells the listener POSITIVE with an empty string and then dismisses.
         * isCancellable decides whether back presses and outside touches close the dialog.
         */
        fun displayAlertPopup(context: Context, @StringRes dialogTitle: Int,
                              msg: String, isCancellable: Boolean,
                              @StringRes positiveText: Int,

                              onDialogActionListener: OnDialogActionListener
        ) {
            val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            builder.setTitle(dialogTitle)
            builder.setMessage(msg)
            builder.setPositiveButton(positiveText) { di, id ->
                onDialogActionListener.onAction(DialogAction.POSITIVE, "")
                di.dismiss()
            }
            builder.setCancelable(isCancellable)


            // display dialog
            builder.create().show()


        }
        /**
         * Its positive handler only notifies the listener and makes no explicit dismiss call.
         * Otherwise it is built the same way as displayAlertPopup.
         */
        fun displayAlertPopupForceFully(context: Context, @StringRes dialogTitle: Int,
                              msg: String, isCancellable: Boolean,
                              @StringRes positiveText: Int,

                              onDialogActionListener: OnDialogActionListener
        ) {
            val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            builder.setTitle(dialogTitle)
            builder.setMessage(msg)
            builder.setPositiveButton(positiveText) { di, id ->
                onDialogActionListener.onAction(DialogAction.POSITIVE, "")
            }
            builder.setCancelable(isCancellable)


            // display dialog
            builder.create().show()


        }

        /**
         * Passing 0 as negativeText leaves out the negative button, since 0 is never a valid
         * resource id. Otherwise that button reports NEGATIVE to the same listener and dismisses.
         */
        fun displayAlertPopup(context: Context, @StringRes dialogTitle: Int,
                              msg: String, isCancellable: Boolean,
                              @StringRes positiveText: Int,
                              @StringRes negativeText: Int,
                              onDialogActionListener: OnDialogActionListener
        ) {
            val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            builder.setTitle(dialogTitle)
            builder.setMessage(msg)
            builder.setPositiveButton(positiveText) { di, id ->
                onDialogActionListener.onAction(DialogAction.POSITIVE, "")
                di.dismiss()
            }
            if(negativeText!=0) {
                builder.setNegativeButton(negativeText) { di, id ->
                    onDialogActionListener.onAction(DialogAction.NEGATIVE,"")
                    di.dismiss()
                }
            }
            builder.setCancelable(isCancellable)


            // display dialog
            builder.create().show()


        }

        /**
         * Takes the text from the first '{' to the end of the exception message and parses it as
         * ErrorResponse with Gson. If the message has no '{', substring receives -1 and throws.
         * That error and any parse error are swallowed, and the method returns null. A null
         * message also ends in null.
         */
        fun getApiErrorBodyCustomModelFromException(exp: java.lang.Exception): ErrorResponse? {
            var customErrorResponse: ErrorResponse? = null
            try {
                var json = exp.message?.substring(
                    exp.message!!.indexOf('{'),
                    exp.message!!.length
                )
                json = json.toString()
                customErrorResponse =
                    Gson()
                        .fromJson(json, ErrorResponse::class.java)
            } catch (e: Exception) {
            }

            return customErrorResponse
        }

        /**
         * Deletes depth-first: the children first, then the directory itself. It stops and returns
         * false at the first child that cannot be deleted, so a failure can leave some items
         * already removed. Null, a path that does not exist, or a directory whose list() returns
         * null all give false.
         */
        fun deleteDir(dir: File?): Boolean {
            debugLog(
                TAG,
                " deleteDir called $dir"
            )
            if (dir != null && dir.isDirectory) {
                debugLog(
                    TAG,
                    " deleteDir is dir"
                )
                val children: Array<String>? = dir.list()

                if (children != null) {
                    debugLog(TAG, " deleteDir is dir not null ")
                    for (i in children.indices) {
                        debugLog(TAG, " indices $i ")
                        // Recursion handles nested folders. For a folder holding files a and b, it
                        // deletes a, then b, then the folder.
                        val success = deleteDir(File(dir, children[i]))
                        if (!success) {
                            return false
                        }
                    }
                    return dir.delete()
                }
                return false
            } else if (dir != null && dir.isFile) {
                debugLog(
                    TAG,
                    " deleteDir is file"
                )
                return dir.delete()
            }else {
                return false
            }


        }

        /**
         * For a trial, it shows the trial text, greets using title, and shows the flags image.
         * Otherwise the description depends on whether title equals the trial_expired string, and
         * the crown icon is shown.
         */
        fun displayExpiredSubscriptionDialog(
            context: Context,
            isTrial: Boolean, title: String?, isClose: Boolean, onClick: (Int) -> Unit
        ) {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_subscribe_plan_info)
            val window = dialog.window
            if (window != null) {
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            val tvPlanTitle: TextView = dialog.findViewById(R.id.tv_plan_title)
            val btnSkip: TextView = dialog.findViewById(R.id.btn_skip)
            val tvPlanDes: TextView = dialog.findViewById(R.id.tv_plan_desc)
            val ivPlan: ImageView = dialog.findViewById(R.id.iv_plan)


            val btnPremium: TextView = dialog.findViewById(R.id.btn_premium_plans)
            btnPremium.text = context.getString(R.string.show_plans)
            tvPlanDes.text = if (isTrial) {
                context.getString(R.string.trial_msg)
            } else {
                if(title==context.getString(R.string.trial_expired))
                    context.getString(R.string.trial_expired_msg)
                else
                    context.getString(R.string.premium_features_msg)
            }
            tvPlanTitle.text =
                if (isTrial)
                    context.getString(R.string.hello, title)
                else title
            ivPlan.setImageResource(
                if (isTrial) R.mipmap.ic_flags else R.drawable.ic_crown_black
            )
            // Only the premium button calls onClick, and it always passes 0. The skip button just
            // closes the dialog.
            btnPremium.setOnClickListener {
                dialog.dismiss()
                 onClick.invoke(0)
            }
            btnSkip.setOnClickListener {
                dialog.dismiss()
            }


            // With cancelling turned off, back presses and outside touches leave the dialog open,
            // so only the two buttons can close it.
            dialog.setCancelable(false)


            val attributes: WindowManager.LayoutParams? = dialog.window?.attributes
            attributes?.windowAnimations = R.style.DialogAnimation
            // A transparent window background lets the layout's own rounded or styled background
            // show instead of the default dialog frame.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }

        /**
         * Opens the store's subscription management page. If no app can handle the VIEW intent,
         * the error is only printed and nothing is shown to the user.
         */
        fun openPlayStoreAccount(context: Context) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Tells the listener which span was clicked in setSpannable. setSpannable always sends this
     * single value.
     */
    enum class SelectSpannable {
        SELECT_VIEW_THERAPIST
    }

    /**
     * Parses the input with the input pattern in UTC, then formats it with the output pattern in
     * the device's default time zone. For example, "10:00" with pattern "HH:mm" becomes "15:30" in
     * a UTC+5:30 zone. If parsing fails, the original string is returned unchanged.
     */
    fun uTCToLocal(dateFormatInPut: String?, dateFomratOutPut: String?, datesToConvert: String?): String? {
        var dateToReturn = datesToConvert
        val sdf = SimpleDateFormat(dateFormatInPut)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        var gmt: Date? = null
        val sdfOutPutToSend = SimpleDateFormat(dateFomratOutPut)
        sdfOutPutToSend.timeZone = TimeZone.getDefault()
        try {
            gmt = sdf.parse(dateToReturn)
            dateToReturn = sdfOutPutToSend.format(gmt)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return dateToReturn
    }
}
