// Stand-in for CameraX (not served here): a plain camera device; a picture is a generated frame written to the file asked for.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor

class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1

        @JvmField
        val DEFAULT_FRONT_CAMERA = CameraSelector(LENS_FACING_FRONT)

        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)
    }
}

/** A use case works while it is bound to a camera. */
open class UseCase {
    var camera: CameraSelector? = null
        private set

    internal open fun bound(camera: CameraSelector?) {
        this.camera = camera
    }
}

/** What the stand-in camera sees: a plain grey scene with a light oval in the middle. */
internal fun drawCameraFrame(canvas: Canvas, width: Float, height: Float) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    canvas.drawColor(Color.DKGRAY)
    paint.color = Color.LTGRAY
    canvas.drawOval(width * 0.3f, height * 0.2f, width * 0.7f, height * 0.8f, paint)
}

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)

class ImageCapture private constructor() : UseCase() {

    class Builder {
        fun build() = ImageCapture()
    }

    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }

    /** Writes a frame to the file (PNG when it is named .png, JPEG otherwise) and calls back on [executor]. */
    fun takePicture(outputFileOptions: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        if (camera == null) {
            executor.execute { callback.onError(ImageCaptureException(ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null)) }
            return
        }
        Thread {
            val file = outputFileOptions.file
            try {
                val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
                drawCameraFrame(Canvas(bitmap), WIDTH.toFloat(), HEIGHT.toFloat())
                val format = if (file.name.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                file.outputStream().use { if (!bitmap.compress(format, 95, it)) throw IOException("Can't encode the picture") }
                executor.execute { callback.onImageSaved(OutputFileResults(Uri.fromFile(file))) }
            } catch (e: IOException) {
                executor.execute { callback.onError(ImageCaptureException(ERROR_FILE_IO, "Can't write $file", e)) }
            }
        }.start()
    }

    companion object {
        const val ERROR_FILE_IO = 1
        const val ERROR_CAMERA_CLOSED = 3
        private const val WIDTH = 480
        private const val HEIGHT = 640
    }
}

class Preview private constructor() : UseCase() {
    /** Told when the camera starts or stops sending its picture to the preview. */
    fun interface SurfaceProvider {
        fun onStreaming(camera: CameraSelector?)
    }

    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
        provider?.onStreaming(camera)
    }

    override fun bound(camera: CameraSelector?) {
        super.bound(camera)
        surfaceProvider?.onStreaming(camera)
    }

    class Builder {
        fun build() = Preview()
    }
}
