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

    override fun getType(): String  = "section"

    /**
     * Only grades whose periodValue matches become children. A null gradeList or classList yields
     * an empty list rather than failing, and a missing orgId is sent as -1.
     */
    override fun getChildren(): List<PickerGeneralOutputItem> {
        return campus.gradeList?.filter {
            it.periodValue == periodValue
        }?.flatMap {
            it.classList?: emptyList()
        }?.map {
            PickerGeneralOutputItem(
                id = it.classID,
                objectType = "class",
                objectName = it.name,
                orgId = orgId ?: -1,
            )
        } ?: emptyList()
    }

    /**
     * Members load by campus and period only; orgId plays no part here.
     */
    override fun createMembersLoader(): MembersLoader {
        return PeriodMembersLoader(campus.campusID, periodValue)
    }

    /**
     * Campus 12 with period 3 gives "12_3", so the same period under different campuses stays
     * distinct.
     */
    override fun getId() = "${campus.campusID}_$periodValue"

    override fun getTitle() : String {
        return IClassManagementApi.ClassManagementUtils.getPeriodName(PeriodValue.findByValue(periodValue))
    }

    override fun getIcon() : Int {
        return R.drawable.ic_member_organization
    }

    override fun getDescription(): String = ""

    override fun getSubtitle(): String = ""

}
