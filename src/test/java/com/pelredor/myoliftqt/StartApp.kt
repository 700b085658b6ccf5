package com.pelredor.myoliftqt

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (`mvn test -Dtest=StartApp`): starts the app the way a phone does, from the
 * manifest's launcher activity, lets the splash's timer run, follows each activity it starts and
 * saves a screenshot of each screen. Not a test: surefire's default names leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {
    @get:Rule
    val host = AppHost()

    @Test
    fun start() {
        val screens = File(System.getProperty("start.screens", "target/screens")).apply { mkdirs() }
        println("Screenshots go to ${screens.absolutePath}")
        var intent = host.app.packageManager.getLaunchIntentForPackage(host.app.packageName)
        var n = 0
        while (intent != null && n < 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            host.idle(1)
            val view = activity.window.decorView
            val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(shot))
            val file = File(screens, "${++n}-${type.simpleName}.png")
            file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen $n: ${type.simpleName} -> $file")
            host.idle(3)
            intent = shadowOf(host.app).nextStartedActivity
        }
    }
}
