/*
 * Bottom-anchored dialog that shows a before and after treatment photo and can share a capture of
 * them. Image URLs come from the fragment arguments and are posted into the activity-scoped
 * StatsViewModel. Observers on that LiveData start Glide loads, and the two listener classes
 * finish them. The share button draws layoutShare into a bitmap, stores it in MediaStore, and
 * sends the resulting URI through a chooser.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.stats.phototimeline

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.databinding.FragmentSharePhotoTimeBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility

import java.io.ByteArrayOutputStream

class SharePhotoTimeFragment : DialogFragment() {

    private val TAG = SharePhotoTimeFragment::class.java.name
    private lateinit var statsViewModel: StatsViewModel

    /**
     * Not private because the image load listeners reach into it to hide the loading spinners.
     */
    lateinit var mBinding: FragmentSharePhotoTimeBinding
    /**
     * Optional; the close handler checks isInitialized before calling it.
     */
    lateinit var mCloseListener: CloseListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentSharePhotoTimeBinding.inflate(inflater)

        getData()
        return mBinding.root
    }

    fun setOnCloseListener(closeListener: CloseListener) {
        this.mCloseListener = closeListener
    }

    private fun getData() {
        activity?.run {

            // The ViewModel is scoped to the host activity, so its LiveData is shared with other
            // fragments of that activity; if activity is null, statsViewModel stays uninitialised
            // and the later accesses throw.
            statsViewModel =
                ViewModelProvider(this, AppViewModelFactory(this)).get(StatsViewModel::class.java)

            mBinding.viewModel = statsViewModel
        }

        mBinding.lifecycleOwner = viewLifecycleOwner

        // postValue delivers asynchronously on the main thread, so the observers set up in
        // observeViewModel still receive these values.
        arguments?.run {
            statsViewModel.beforeImage.postValue(this.getString("before_image"))
            statsViewModel.afterImage.postValue(this.getString("after_image"))
        }

        AppUtility.debugLog(TAG, " before image " + statsViewModel.beforeImage + " after " + statsViewModel.afterImage)

        mBinding.ivClosePhotoTimeLine.setOnClickListener {
            val arg = arguments
            if (null != arg) {
                // When a "coming_from" argument is present, the dialog closes only if a close
                // listener was registered, and that listener is notified first.
                if (arg.containsKey("coming_from")) {
                    if (this::mCloseListener.isInitialized) {
                        mCloseListener.onClose()
                        dismiss()
                    }
                } else {
                    dismiss()
                }
            } else {
                dismiss()
            }
        }

        mBinding.tvShare.setOnClickListener {
            shareIntent()
        }

        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog

        // System resources give the full display size. On a 1080x2340 screen, the window becomes
        // 1026x1521 pixels.
        val displayHeight = Resources.getSystem().displayMetrics.heightPixels
        val displayWidth = Resources.getSystem().displayMetrics.widthPixels

        dialog?.window?.setLayout((displayWidth * 0.95).toInt(), (displayHeight * 0.65).toInt())

        dialog?.window?.setGravity(Gravity.BOTTOM)
        context?.let {
            val d = ContextCompat.getDrawable(it, R.drawable.rounded_top_corner)
            dialog?.window?.setBackgroundDrawable(d)
        }

        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate and not
        // in onStart.
        setStyle(STYLE_NO_TITLE, R.style.Custom_Dialog)
    }

    private fun observeViewModel() {

        statsViewModel.beforeImage.observe(viewLifecycleOwner, { beforeImage ->
            val currentImageView = mBinding.ivBeforeTreatment
            // TextUtils.isEmpty treats null as empty, so a missing argument hides the image
            // through the visibility flag.
            statsViewModel.isImageBeforeVisible.postValue(!TextUtils.isEmpty(beforeImage))
            if (!TextUtils.isEmpty(beforeImage)) {
                // The view is hidden and the spinner shown until BeforeImageLoadListener reverses
                // both.
                currentImageView.visibility = View.GONE
                mBinding.pbLoading2.visibility = View.VISIBLE
                Glide.with(currentImageView.context)
                    .load(beforeImage)
                    .error(R.mipmap.ic_def_session)
                    .fitCenter()
                    .addListener(BeforeImageLoadListener(this@SharePhotoTimeFragment, currentImageView))
                    .into(currentImageView)
            } else {
                currentImageView.setImageResource(R.mipmap.ic_def_session)
            }
        })

        // to download after image
        statsViewModel.afterImage.observe(viewLifecycleOwner, { afterImage ->
            statsViewModel.isImageAfterVisible.postValue(!TextUtils.isEmpty(afterImage))
            val currentImg = mBinding.ivAfterTreatment
            if (!TextUtils.isEmpty(afterImage)) {
                currentImg.visibility = View.GONE
                mBinding.pbLoading3.visibility = View.VISIBLE
                Glide.with(currentImg.context)
                    .load(afterImage)
                    .error(R.mipmap.ic_def_session)
                    .fitCenter()
                    .addListener(AfterImageLoadListener(this@SharePhotoTimeFragment, currentImg))
                    .into(currentImg)
            } else {
                currentImg.setImageResource(R.mipmap.ic_def_session)
            }
        })

    }

    /**
     * Renders the view into an off-screen bitmap at its measured size. If the view has not been
     * measured, the zero size makes createBitmap throw; the catch logs it and null is returned.
     */
    private fun getScreenShotFromView(v: View): Bitmap? {
        // create a bitmap object
        var screenshot: Bitmap? = null
        try {
            // create the bitmap with the measured width and height
            // of the view and the ARGB_8888 config
            screenshot = Bitmap.createBitmap(
                v.measuredWidth,
                v.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            // Now draw the view on a canvas backed by this bitmap
            val canvas = Canvas(screenshot)
            v.draw(canvas)
        } catch (e: Exception) {
            AppUtility.debugLog(TAG, "Failed to capture screenshot because:" + e.message)
        }

        // return the bitmap
        return screenshot
    }

    /**
     * The default argument captures layoutShare at call time, so it reflects whatever is currently
     * displayed.
     */
    private fun getImageUri(inContext: Context, inImage: Bitmap? = getScreenShotFromView(mBinding.layoutShare)): Uri {
        return if (inImage != null) {
            val bytes = ByteArrayOutputStream()
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            // insertImage writes the bitmap to the shared image store and returns a content URI
            // string, or null on failure. The title is the app name plus the current time in
            // tenths of a second.
            val path = MediaStore.Images.Media.insertImage(
                inContext.contentResolver, inImage,
                getString(R.string.app_name) + System.currentTimeMillis() / 100, null
            )
            // A null path gives an empty URI, so the share intent still launches.
            Uri.parse(path ?: "")
        } else {
            Uri.parse("")
        }

    }

    private fun shareIntent() {
        context?.run {
            // getImageUri runs synchronously on the click thread, before the chooser opens.
            val bmpUri: Uri = getImageUri(this)
            val share = Intent()
            share.apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, bmpUri)
                putExtra(Intent.EXTRA_TEXT,getString(R.string.app_name))
                type = "image/*"
            }
            this@SharePhotoTimeFragment.startActivity(
                Intent.createChooser(
                    share,
                    resources.getText(R.string.share_button_alt)
                )
            )
        }
    }
}
