/*
 * Opens the link of the tapped application in the fragment's application card. Positions past the
 * end of the list are ignored, as are items with a null or empty jump target. The target is parsed
 * as a URI. Schemes other than http and https go to the schema URL handler as an app link. http
 * and https targets are routed to an in-app web page, with the URL and the application info passed
 * as parameters.
 */
package app.home.listeners

import android.net.Uri
import android.view.View
import android.widget.AdapterView
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.basecomponent.SchemaFromType
import com.zalvolia.android.ecp.basecomponent.SchemaUrlHandleDelegate
import com.zalvolia.android.ecp.home.fragment.BaseChildFragment

class AppItemClickListener(val  fragment:BaseChildFragment):AdapterView.OnItemClickListener{
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        if (position < fragment.applicationCard.applicationList.size) {
            val info = fragment.applicationCard.applicationList[position]
            val jumpTarget = info.jumpTarget
            if (!jumpTarget.isNullOrEmpty()) {
                val uri = Uri.parse(info.jumpTarget)
                // Non-web schemes are handled as in-app schema links
                if (uri.scheme != "https" && uri.scheme != "http") {
                    // The schema handler needs a context, so a click on a fragment that has no
                    // context is dropped silently.
                    val context = fragment.context
                    if (context != null) {
                        SchemaUrlHandleDelegate.handleSchemaUrl(context, Uri.parse(info.jumpTarget), SchemaFromType.Applink)
                    }
                } else {
                    SmartRouter.buildRoute(fragment.context, "//applink-ecp.byted.edu/web/open")
                        .withParam("url", info.jumpTarget).withParam("apps_info", info).open()
                }
            }
        }
    }

}
