package com.pelredor.myoliftqt.ui.utils.masking

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

object BitmapUtils {
    /**
     * Keeps the pixels of src that fall inside path, which is in src's own coordinates; the rest of
     * the result, the same size as src, is transparent.
     */
    fun getCroppedBitmap(src: Bitmap, path: Path): Bitmap? {
        val output = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawPath(path, paint)
        // SRC_IN draws src only where the mask path was painted.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(src, 0f, 0f, paint)
        return output
    }
}
