/*
 * Labels the expand control for the department section in the same format as the class one: the
 * expand_more string followed by expandedCount in parentheses, such as "(0)" for zero.
 */
package app.contact.list.item

import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.extension.getString

class ExpandDepartmentAdapter : LabeledAdapter<ExpandDepartmentState>() {
    override fun getLabel(item: ExpandDepartmentState) : String {
        val result = PatchProxy.proxy(arrayOf(item),this, null, false, 6845)
        if(result.isSupported) {
            return result.result as String
        }
        return "${getString(R.string.expand_more)}(${item.expandedCount})"
    }
}
