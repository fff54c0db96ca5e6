/*
 * Opens the link of the tapped item in a card that is passed in rather than read from the
 * fragment. A target whose scheme is neither http nor https goes to the schema URL handler as an
 * app link, which needs the fragment's context. http and https targets open through the router's
 * web route, with the URL and the item as parameters.
 */
package app.home.listeners

import android.net.Uri
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.basecomponent.SchemaFromType
import com.zalvolia.android.ecp.basecomponent.SchemaUrlHandleDelegate
import com.zalvolia.android.ecp.home.fragment.BaseChildFragment
import com.zalvolia.android.ecp.model.ApplicationCard

class CardItemClickListener (val card: ApplicationCard, val  fragment:BaseChildFragment):AdapterView.OnItemClickListener{
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val hostFragment: Fragment = fragment
        // The position is used as an index without a bounds check, so it must fall within the
        // card's application list.
        val info = card.applicationList[position]
        val uri = Uri.parse(info.jumpTarget)
        // Non-web schemes are handled as in-app schema links
        if (uri.scheme != "https" && uri.scheme != "http") {
            val context = hostFragment.context
            if (context != null) {
                SchemaUrlHandleDelegate.handleSchemaUrl(context, Uri.parse(info.jumpTarget), SchemaFromType.Applink)
            }
        } else {
            SmartRouter.buildRoute(hostFragment.context, "//applink-ecp.byted.edu/web/open")
                .withParam("url", info.jumpTarget).withParam("apps_info", info).open()
        }
    }
}
