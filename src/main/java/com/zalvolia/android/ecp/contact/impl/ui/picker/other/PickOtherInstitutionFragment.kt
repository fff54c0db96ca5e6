/*
 * Reuses the other-institution screen inside the contacts picker. Opening an institution's members
 * sends a MembersState event carrying an InstitutionMembersLoader for that id to the
 * activity-scoped picker view model. Finishing only triggers back navigation.
 */
package com.zalvolia.android.ecp.contact.impl.ui.picker.other

import androidx.fragment.app.activityViewModels
import contact.picker.click.MembersState
import com.zalvolia.android.ecp.contact.impl.ui.member.data.InstitutionMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.other.OtherInstitutionFragment
import com.zalvolia.android.ecp.contact.impl.ui.picker.ContactsPickerViewModel

internal class PickOtherInstitutionFragment : OtherInstitutionFragment() {

    private val viewModel: ContactsPickerViewModel by activityViewModels()

    override fun finishActivity() {
        activity?.onBackPressed()
    }

    override fun openInstitutionMembers(orgId: Long) {
        viewModel.sendEvent(MembersState(InstitutionMembersLoader(orgId)))
    }

    companion object {
        fun newInstance() = PickOtherInstitutionFragment()
    }
}
