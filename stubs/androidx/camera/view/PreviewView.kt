// Stand-in for CameraX's PreviewView (not served here): shows the stand-in camera's plain scene while a camera streams to it.
package androidx.camera.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.drawCameraFrame

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var camera: CameraSelector? = null

    init {
        setWillNotDraw(false)
    }

    val surfaceProvider = Preview.SurfaceProvider { camera ->
        this.camera = camera
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (camera == null) return
        drawCameraFrame(canvas, width.toFloat(), height.toFloat())
    }
}
