package app.animation

import android.content.Context
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.network.api.AppNetConstDel
import com.zalvolia.android.webview.api.WebItemData

/**
 * Opens url in the app's web page, through the web route; a path ("/...") is a page of the web
 * host (the app's host setting). fullScreen hides the status bar there.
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
    SmartRouter.buildRoute(this, "//applink-ecp.byted.edu/web/open").withParam("url", if (url.startsWith("/")) AppNetConstDel.getBaseH5Url() + url else url)
        .withParam("full_screen", fullScreen).withParamParcelableList("param_web_items_data", items).open()
}
