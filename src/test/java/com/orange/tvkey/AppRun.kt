package com.orange.tvkey

import android.app.Activity
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app in its host, Robolectric, with a V1 and a V2 stand-in key and the stand-in servers: creates the manifest's
 * lifecycle provider as the device does and launches the manifest's launcher activity (the app starts its own
 * discovery), goes past the splash, prints the key list and saves the screen to target/screen.png.
 * Not in the test run: `mvn -B -o surefire:test -Dtest=AppRun`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {

    @get:Rule
    val servers = StandInServers()

    private val v1 = v1Key()
    private val v2 = v2Key()

    @get:Rule
    val keys = KeysOnNetwork(v1, v2, foundAtStart = false)

    private fun launch(intent: Intent): Activity =
            Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        System.setProperty("ocast.discovery.urls", "${v1.descriptionUrl},${v2.descriptionUrl}")
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        val main = launch(shadowOf(splash).nextStartedActivity)
        val list = main.findViewById<ViewGroup>(R.id.recyclerview)
        waitFor(20_000) { list.childCount == 2 }
        println("${main.javaClass.simpleName}, key list:")
        (0 until list.childCount).forEach { println("  " + texts(list.getChildAt(it)).joinToString(" - ")) }

        val screen = main.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
    }
}
