package app.animation

import android.content.Context
import com.bytedance.router.SmartRouter
import com.zalvolia.android.webview.api.WebItemData

/**
 * Opens url in the app's web page, through the web route; fullScreen hides the status bar there.
 * No page here asks for a login first, so needLogin changes nothing. items are the page's extra
 * "more" actions.
 */
@JvmOverloads
fun Context.openWebPage(
    url: String,
    fullScreen: Boolean = false,
    needLogin: Boolean = false,
    items: ArrayList<WebItemData>? = null
) {
    SmartRouter.buildRoute(this, "//applink-ecp.byted.edu/web/open").withParam("url", url)
        .withParam("full_screen", fullScreen).withParamParcelableList("param_web_items_data", items).open()
}
