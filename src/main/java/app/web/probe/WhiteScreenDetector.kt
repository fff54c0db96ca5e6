/*
 * Detects a blank WebView by drawing it into a cached bitmap on each run of a task posted to
 * TaskRunner.handler and counting exactly white pixels. On a white result the task stops, logs the
 * page URL and progress, and does not post itself again. Otherwise it posts itself again after
 * five seconds until stop() removes it. Every method first asks PatchProxy and returns early, with
 * the proxy's result where there is one, when the proxy reports the call as supported.
 */
package app.web.probe

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.webkit.WebView
import app.mainthread.TaskRunner
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import org.json.JSONObject

/**
 * Periodically renders the WebView into a bitmap and reports a white screen
 * when at least 90% of its pixels are white.
 */
class WhiteScreenDetector(var webView: WebView) {
    /**
     * Created on the first check with the WebView's size at that moment and reused afterwards, so
     * later size changes are not picked up.
     */
    private var snapshot: Bitmap? = null
    /**
     * Stays null until a bitmap has been made; its null state is what triggers the lazy creation.
     */
    private var snapshotCanvas: Canvas? = null
    /**
     * A single task instance is reused, so removeCallbacks in stop() matches every posted copy.
     */
    private val checkTask = WhiteScreenCheckTask()
    /**
     * Drawn behind the page during a snapshot so that transparent areas are counted as white.
     */
    private val whiteBackground = ColorDrawable(Color.WHITE)

    fun stop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 17076).isSupported) return
        // Removes only pending runs; a run that is already executing still finishes.
        TaskRunner.handler.removeCallbacks(checkTask)
    }

    private inner class WhiteScreenCheckTask : Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 17075).isSupported) return
            // stop() here removes any other queued runs, and the return skips the reschedule
            // below, so detection ends after the first white result.
            if (checkWhiteScreen()) {
                stop()
                val info = JSONObject()
                info.put("url", webView.url)
                info.put("progress", webView.progress)
                LogDelegator.d("WhiteScreenDetect", "white screen $info")
                return
            }
            // Without a white screen the check repeats every 5000 ms.
            TaskRunner.handler.postDelayed(checkTask, 5000)
        }
    }

    private fun checkWhiteScreen(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 17080)
        // When the call is patched, the proxy's result replaces the whole check.
        if (proxy.isSupported) return proxy.result as Boolean
        LogDelegator.d("WhiteScreenDetect", "checkWhiteScreen ")
        if (snapshotCanvas == null) {
            try {
                // createBitmap throws for a zero width or height, for example before layout. The
                // catch returns false and leaves the canvas null, so the next run tries again.
                snapshot = Bitmap.createBitmap(webView.width, webView.height, Bitmap.Config.ARGB_4444)
                snapshotCanvas = Canvas(snapshot!!)
            } catch (t: Throwable) {
                t.printStackTrace()
                return false
            }

        }
        val background = webView.background
        // The original background is restored right after draw, so the visible view is unchanged.
        webView.background = whiteBackground
        webView.draw(snapshotCanvas)
        webView.background = background
        // snapshot is non-null here because the canvas is only created after the bitmap.
        return innerCheckWhiteScreen(snapshot!!)
    }

    private fun innerCheckWhiteScreen(snapshot: Bitmap): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(snapshot), this, null, false, 17078)
        if (proxy.isSupported) return proxy.result as Boolean
        // Never zero here, since the bitmap was created with a positive size.
        val totalPixel = snapshot.width * snapshot.height
        LogDelegator.d("WhiteScreenDetect", "innerCheckWhiteScreen width ${snapshot.width} totalPixel $totalPixel ")
        var whitePixel = 0
        // Reads every pixel through getPixel; a 1080 by 1920 view means 2,073,600 calls per check.
        for (i in 0 until snapshot.width) {
            for (j in 0 until snapshot.height) {
                val pixel = snapshot.getPixel(i, j)
                // Only an exact opaque-white value counts; near-white or partly transparent pixels
                // do not.
                if (pixel == Color.WHITE) {
                    whitePixel++
                }
            }
        }
        // Example: 1,900,000 white pixels of 2,073,600 give about 0.916, which reaches the
        // threshold; 1,800,000 give about 0.868, which does not.
        val whitePixelRatio = 1.0 * whitePixel / totalPixel
        if (whitePixelRatio >= 0.9f) {
            return true
        } else {
            return false
        }
    }
}
