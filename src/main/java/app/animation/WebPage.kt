package app.animation

import android.content.Context
import com.bytedance.router.SmartRouter

/**
 * Opens url in the app's web page, through the web route.
 */
fun Context.openWebPage(url: String) {
    SmartRouter.buildRoute(this, "//applink-ecp.byted.edu/web/open").withParam("url", url).open()
}
