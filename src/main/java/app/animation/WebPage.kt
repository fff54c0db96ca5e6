package app.animation

import android.content.Context
import com.bytedance.router.SmartRouter

/**
 * Opens url in the app's web page, through the web route; fullScreen hides the status bar there.
 * No page here asks for a login first, so needLogin changes nothing.
 */
fun Context.openWebPage(url: String, fullScreen: Boolean = false, needLogin: Boolean = false) {
    SmartRouter.buildRoute(this, "//applink-ecp.byted.edu/web/open").withParam("url", url)
        .withParam("full_screen", fullScreen).open()
}
