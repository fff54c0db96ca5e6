/*
 * Collects interest classes under one picker source item with a fixed literal title. Children are
 * read directly from each ClassEntry's ClassOrganization. The loader takes no arguments, so it
 * does not depend on the wrapped classes.
 */
package app.contact.model.item

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.PickerGeneralOutputItem
import com.zalvolia.android.ecp.contact.impl.ui.member.data.InterestClassEntryMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader
import contact.ui.state.source.ExtendedMembersSourceItem

class InterestClassEntry(
    private val organizationId: Long?,
    private val classes: List<ClassEntry>
) : ExtendedMembersSourceItem {
    /**
     * Kotlin prints a null organizationId as "null", giving "nullinterest_class"; with 5 the ID is
     * "5interest_class".
     */
    override val id: String
        get() = "${organizationId}interest_class"
    override val type: String
        get() = "interest_class_entry"
    override val title: String
        get() = "兴趣小班"
    override val subtitle: String
        get() = ""
    override val count: Int
        get() = R.drawable.ic_member_organization
    override val description: String
        get() = ""
    override val children: List<PickerGeneralOutputItem>
        get() = classes.map {
            val cs = it.classOrganization
            PickerGeneralOutputItem(
                id = cs.classID,
                type = "class",
                name = cs.name,
                orgId = organizationId ?: -1
            )
        }

    override fun createMembersLoader(): MembersLoader {
        return InterestClassEntryMembersLoader()
    }
}
