/*
 * Supplies the label for ShrinkHeader rows through LabeledAdapter. It uses the R.string.shrink
 * text, or the PatchProxy result when it reports isSupported.
 */
package app.contact.list.item

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getString

class ShrinkHeaderBinder : LabeledAdapter<ShrinkHeader>() {
    override fun getLabel(item: ShrinkHeader): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(item), this, null, false, 6854)
        // The same shrink string as the footer, whichever header item is passed.
        return if (result.isSupported) result.result as String else getString(R.string.shrink)
    }
}
