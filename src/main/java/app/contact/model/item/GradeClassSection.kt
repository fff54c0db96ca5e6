/*
 * Represents one period's class grouping of a campus as an expandable member-source item for the
 * picker. Its children are the campus's classes in grades whose period matches, and member loading
 * is handed to a PeriodMembersLoader keyed by campus ID and period value. Every property is
 * recomputed from the constructor arguments on each read, so nothing is cached.
 */
package app.contact.model.item

import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.contact.impl.PickerGeneralOutputItem
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.PeriodMembersLoader
import com.zalvolia.android.ecp.model.CampusOrganization
import com.zalvolia.android.ecp.model.PeriodValue
import contact.ui.state.source.ExtendedMembersSourceItem

/**
 * 表示按学期展开分班（年级分班）
 */
class GradeClassSection(private val orgId: Long?, private val campus: CampusOrganization, private val periodValue: Int):
    ExtendedMembersSourceItem {

    override val type: String get() = "section"

    /**
     * Keeps grades whose periodValue equals this section's and flattens their classList, treating
     * null as empty. Each class is mapped to a "class" item. A null gradeList yields an empty
     * list, and a null orgId is sent as -1.
     */
    override val children: List<PickerGeneralOutputItem> get() {
        return campus.gradeList?.filter {
            it.periodValue == periodValue
        }?.flatMap {
            it.classList?: emptyList()
        }?.map {
            PickerGeneralOutputItem(
                id = it.classID,
                type = "class",
                name = it.name,
                orgId = orgId ?: -1,
            )
        } ?: emptyList()
    }

    override fun createMembersLoader(): MembersLoader {
        return PeriodMembersLoader(campus.campusID, periodValue)
    }

    /**
     * Joins campus ID and period, so campus 12 with period 3 gives "12_3". Sections of one campus
     * therefore differ by period.
     */
    override val id get() = "${campus.campusID}_$periodValue"

    override val title: String get() {
        // Converts the int to its PeriodValue and asks IClassManagementApi for the display text.
        return IClassManagementApi.valueTypePeriodDesc(PeriodValue.findByValue(periodValue))
    }

    override val count: Int get() {
        return R.drawable.ic_member_organization
    }

    override val description: String get() = ""

    override val subtitle: String get() = ""

}
