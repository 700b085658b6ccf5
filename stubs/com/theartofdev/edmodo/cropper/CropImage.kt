// Stand-in for Android Image Cropper (not served here): the crop screen shows no editor; it cuts the chosen image to the aspect ratio asked for and hands it back as a file.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.File

class CropImageView {
    enum class CropShape { RECTANGLE, OVAL }
}

object CropImage {
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203
    const val CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204
    internal const val EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE"
    internal const val EXTRA_ASPECT = "CROP_IMAGE_EXTRA_ASPECT"
    internal const val EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT"
    internal const val EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR"

    @JvmStatic
    fun activity(uri: Uri) = ActivityBuilder(uri)

    /** The crop screen's answer: the cropped image's file uri, or the error. */
    @JvmStatic
    fun getActivityResult(data: Intent?) = ActivityResult(
        data?.getParcelableExtra(EXTRA_RESULT) ?: Uri.EMPTY,
        data?.getSerializableExtra(EXTRA_ERROR) as? Exception
    )

    class ActivityResult(val uri: Uri, val error: Exception?)

    class ActivityBuilder internal constructor(private val source: Uri) {
        private var aspect: IntArray? = null
        fun setAspectRatio(x: Int, y: Int) = apply { aspect = intArrayOf(x, y) }
        // The stand-in shows no crop window, so its looks and editing options have no effect.
        fun setCropShape(shape: CropImageView.CropShape) = this
        fun setBorderLineThickness(thickness: Float) = this
        fun setBorderCornerLength(length: Float) = this
        fun setBorderCornerColor(color: Int) = this
        fun setInitialCropWindowPaddingRatio(ratio: Float) = this
        fun setAllowRotation(allow: Boolean) = this
        fun setAllowFlipping(allow: Boolean) = this

        fun start(context: Context, fragment: Fragment) {
            val intent = Intent(context, CropImageActivity::class.java).putExtra(EXTRA_SOURCE, source)
            aspect?.let { intent.putExtra(EXTRA_ASPECT, it) }
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }
}

/** Cuts the largest centred part with the aspect ratio asked for, saved as JPEG in the cache. */
class CropImageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(CropImage.EXTRA_SOURCE)
        val aspect = intent.getIntArrayExtra(CropImage.EXTRA_ASPECT)
        Thread {
            val result = Intent()
            try {
                val image = contentResolver.openInputStream(source!!).use { BitmapFactory.decodeStream(it) }
                    ?: throw IllegalArgumentException("Not an image: $source")
                var w = image.width
                var h = image.height
                if (aspect != null) {
                    if (w * aspect[1] > h * aspect[0]) w = h * aspect[0] / aspect[1] else h = w * aspect[1] / aspect[0]
                }
                val cropped = Bitmap.createBitmap(image, (image.width - w) / 2, (image.height - h) / 2, w, h)
                val file = File(cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
                file.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                result.putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file))
                runOnUiThread { setResult(RESULT_OK, result); finish() }
            } catch (e: Exception) {
                result.putExtra(CropImage.EXTRA_ERROR, e)
                runOnUiThread { setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result); finish() }
            }
        }.start()
    }
}
