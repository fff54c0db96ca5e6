/*
 * Gives member items a blank subtitle by default, which MemberListAdapter hides, and makes
 * selectability depend on IClassManagementApi.canAccess, evaluated on every read.
 */
package contact.ui.state.source

import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi

interface ExtendedMembersSourceItem : MembersSourceItem {
    override val subtitle: String
        get() = ""

    override val selectable: Boolean
        get() = IClassManagementApi.canAccess(this)
}
