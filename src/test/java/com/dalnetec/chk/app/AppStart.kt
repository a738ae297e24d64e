package com.dalnetec.chk.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * The app's start command: `mvn -B test -Dtest=AppStart`. Starts the stand-in server, points the
 * API address setting at it, opens the manifest's launcher activity through the Application, then
 * follows each activity it starts, saving a screenshot of every screen under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("store.api.url", StandInServer.start())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val dir = File("target/screens").apply { mkdirs() }
        var count = 0
        while (intent != null && count < 8) {
            val component = intent.component ?: context.packageManager.resolveActivity(intent, 0)
                ?.activityInfo?.let { android.content.ComponentName(it.packageName, it.name) }
                ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent.setComponent(component)).setup().get()
            // Two seconds of the app's clock, in steps that give the stand-in server time to answer
            repeat(20) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            count++
            val name = "%02d-%s.png".format(count, type.simpleName)
            screenshot(activity, File(dir, name))
            println("screen: $name")
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
