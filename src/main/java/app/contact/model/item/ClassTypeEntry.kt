/*
 * Groups the classes of one class type within a grade into a picker source item. Its children come
 * from the wrapped ClassEntry items, and its title is the class management API's description of
 * the type. Member loading uses only the grade ID and the type, not the class list.
 */
package app.contact.model.item

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.contact.impl.PickerGeneralOutputItem
import com.zalvolia.android.ecp.contact.impl.ui.member.data.ClassTypeMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader
import com.zalvolia.android.ecp.model.ClassTypeFieldScope
import contact.ui.state.source.ExtendedMembersSourceItem

class ClassTypeEntry(
    private val gradeId: Long,
    private val classType: Int,
    private val classes: List<ClassEntry>
) : ExtendedMembersSourceItem {
    /**
     * Combines grade and type, so grade 7 with type 2 gives "7_2".
     */
    override val id: String
        get() = "${gradeId}_$classType"
    override val type: String
        get() = "class_type"
    override val title: String
        get() = IClassManagementApi.userTypeFieldInClassDesc(
            ClassTypeFieldScope.findByValue(classType)
        )
    override val subtitle: String
        get() = ""
    override val count: Int
        get() = R.drawable.ic_member_organization
    override val description: String
        get() = ""
    /**
     * Each ClassEntry contributes exactly one item, so three classes give three items in list
     * order.
     */
    override val children: List<PickerGeneralOutputItem>
        get() {
            val items = mutableListOf<PickerGeneralOutputItem>()
            classes.forEach {
                items.addAll(it.children)
            }
            return items
        }

    override fun createMembersLoader(): MembersLoader {
        return ClassTypeMembersLoader(gradeId, classType)
    }
}
