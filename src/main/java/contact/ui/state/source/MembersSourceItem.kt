/*
 * A picker item that may open a deeper member level. When createMembersLoader returns null there
 * is no deeper level, and MemberListAdapter then hides its marker.
 */
package contact.ui.state.source

import contact.picker.click.PickerItem
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader

interface MembersSourceItem : PickerItem {
    fun createMembersLoader(): MembersLoader?
}
