/*
 * Member source for one period on a campus. Its name is recomputed on every read by converting
 * periodValue with PeriodValue.findByValue and asking IClassManagementApi for that period's
 * description. The loader gets both the campus id and the period value.
 */
package contact.ui.state.source

import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.PeriodMembersLoader
import com.zalvolia.android.ecp.model.PeriodValue

class PeriodMembersSource(
    val campusId: Long,
    val periodValue: Int,
) : MembersSource {
    override val name: String
        get() = IClassManagementApi.valueTypePeriodDesc(PeriodValue.findByValue(periodValue))

    override fun createLoader(): MembersLoader = PeriodMembersLoader(campusId, periodValue)
}
