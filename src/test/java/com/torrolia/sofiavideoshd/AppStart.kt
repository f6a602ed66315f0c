package com.torrolia.sofiavideoshd

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (`mvn -q test -Dtest=AppStart`), left out of the default test run. It does a
 * device's part and no more: Robolectric creates MyApp from the manifest, this sets up the
 * manifest's content provider, launches the launcher activity, idles until the ad SDK's init
 * callback has run (its offline load failure is logged), prints the visible texts and saves a
 * screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        setUpInitializationProvider()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { adLoadFailures().isNotEmpty() }
        adLoadFailures().forEach { println("log 123321: ${it.msg}") }

        val root = activity.window.decorView
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/splash.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView) println("${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
