/*
 * Drives the web route's page container under Robolectric and checks how it answers a page's file
 * input. Each test opens the route through the router, builds the started activity from the
 * captured intent, then calls the web view's chrome client directly with a stub params object. The
 * chooser is read back as the activity's next started-for-result intent. The test feeds that
 * intent a result through the shadow, and the activity hands the picked Uri list, or null, to the
 * page's callback, which records every answer in order.
 */
package com.zalvolia.android.ecp.webview

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.test.core.app.ApplicationProvider
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A page's file input opens the system chooser from the web route, and the picked file (or none) goes back to the page. */
@RunWith(RobolectricTestRunner::class)
class FileChooserTest {
    /**
     * The application context the router starts from; the activity the route starts is caught on
     * this context's shadow rather than launched.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Fixed params with only the mode and one accept type set; createIntent returns null, so the
     * test does not rely on the platform building an intent from these params.
     */
    private fun params(mode: Int, accept: String) = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = mode
        override fun getAcceptTypes() = arrayOf(accept)
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent(): Intent? = null
    }

    /**
     * A multi-file input limited to images; the first test expects EXTRA_ALLOW_MULTIPLE to be true
     * on the innermost intent.
     */
    private val multiple = params(WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE, "image/*")

    /**
     * A single-file input with an empty accept type, used to check that multiple selection stays
     * off and that the camera is offered.
     */
    private val single = params(WebChromeClient.FileChooserParams.MODE_OPEN, "")

    @Test
    fun pickedFileGoesBackToThePageAndACancelAnswersNone() {
        // Opening the route only records a started intent on the application's shadow; the next
        // line builds the activity from that intent through setup, so the web view exists before
        // its client is fetched.
        SmartRouter.buildRoute(app, "//applink-ecp.byted.edu/web/open").withParam("url", "https://school.example/form").open()
        val activity = Robolectric.buildActivity(WebxWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val webView = activity.getWebView()!!
        // The shadow exposes the chrome client the activity installed; calling it directly stands
        // in for the engine.
        val chrome = shadowOf(webView).webChromeClient
        val answers = ArrayList<List<Uri>?>()
        // A null result is stored as null rather than an empty list, so a cancel can be told apart
        // from a pick.
        val callback = ValueCallback<Array<Uri>> { answers.add(it?.toList()) }

        // True means the container has taken the callback and will answer it.
        assertTrue(chrome.onShowFileChooser(webView, callback, multiple))
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(51426, chooser.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        // The chooser offers the page's own chooser intent: any file, several at once, or the camera.
        val offered = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser wraps an intent that itself wraps the GET_CONTENT request, so EXTRA_INTENT
        // is read twice, one level each time.
        val inner = offered.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, inner.action)
        assertTrue(inner.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        val picked = Uri.parse("content://media/external/images/1")
        // Passing the chooser's own intent lets the shadow route the result to that request; the
        // picked Uri travels as the result's data, giving a one-element answer.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(listOf(picked), answers.single())

        // The user backs out of the chooser: the page is told no file was picked.
        assertTrue(chrome.onShowFileChooser(webView, callback, multiple))
        // A cancel with no result intent still answers the callback, here with null, which becomes
        // the second entry in answers.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(2, answers.size)
        assertNull(answers[1])
    }

    @Test
    fun aSingleFileInputOffersAnyFileAsWellAsTheCamera() {
        SmartRouter.buildRoute(app, "//applink-ecp.byted.edu/web/open").withParam("url", "https://school.example/form").open()
        val activity = Robolectric.buildActivity(WebxWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val webView = activity.getWebView()!!
        val answers = ArrayList<List<Uri>?>()

        assertTrue(shadowOf(webView).webChromeClient.onShowFileChooser(webView, ValueCallback<Array<Uri>> { answers.add(it?.toList()) }, single))
        val chooser = shadowOf(activity).nextStartedActivityForResult
        val offered = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val inner = offered.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, inner.action)
        assertFalse(inner.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        // Exactly one extra initial intent sits beside the chooser's list, and its action is image
        // capture; single() fails on none or several.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, offered.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.map { (it as Intent).action }.single())
        val picked = Uri.parse("content://media/external/file/7")
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(listOf(picked), answers.single())
    }
}
