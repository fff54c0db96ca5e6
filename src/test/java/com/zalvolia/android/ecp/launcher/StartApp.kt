/*
 * Runs as a JUnit test under Robolectric, with native graphics and a fixed screen size, so the
 * launcher is really drawn. It starts TestBackend, builds the launcher from a launcher intent and
 * idles the main looper. It then draws the window, and any dialog that is showing, into one bitmap
 * and prints the visible texts of each.
 */
package com.zalvolia.android.ecp.launcher

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import network.TestBackend

/**
 * The start command (see README): starts the backend stand-in on loopback and the app as Android
 * does (the manifest's Application, then the launcher activity), writes the screen to
 * target/start-screen.png and prints its texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        println("Backend stand-in at ${TestBackend.start().baseUrl()}")
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        // The activity's window comes first and a showing dialog second. The bitmap takes the
        // first one's size.
        val screens = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        val root = screens.first()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        screens.forEachIndexed { i, view ->
            canvas.save()
            // Each view after the first gets a translucent dark layer over what is drawn so far
            // and is centred on the window, the way a dialog appears over its activity.
            if (i > 0) {
                canvas.drawColor(0x99000000.toInt())
                canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
            }
            view.draw(canvas)
            canvas.restore()
        }
        val png = File("target/start-screen.png")
        // The quality value of 100 has no effect on PNG, which is lossless. The target directory
        // must already exist, or outputStream throws FileNotFoundException.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        println("Screen written to ${png.absolutePath}")
        println("Texts on screen:")
        screens.forEach { printTexts(it) }
    }

    private fun printTexts(view: View) {
        // Views that are invisible or gone are skipped together with everything under them, so
        // only texts a user could see are printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
