/*
 * Base fragment that lists institution members through a lazily built InstitutionMembersViewModel.
 * A loader stored in the arguments picks the institution. Path clicks either go back or apply
 * another loader.
 */
package com.zalvolia.android.ecp.contact.impl.ui.member

import android.os.Bundle
import androidx.fragment.app.viewModels
import contact.ui.viewmodel.InstitutionMembersViewModelFactory
import com.zalvolia.android.ecp.contact.impl.ui.member.data.InstitutionMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader
import contact.ui.state.source.MembersSourceItem
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

abstract class AbsInstitutionMembersFragment : AbstractMembersFragment<MembersSourceItem>() {

    private val _viewModel: InstitutionMembersViewModel by viewModels {
        InstitutionMembersViewModelFactory(getInstitutionId(), this, arguments)
    }

    override fun getViewModel(): InstitutionMembersViewModel = _viewModel

    override fun onPathItemClick(position: Int) {
        if (position == 0) {
            activity?.onBackPressed()
        } else if (position < getViewModel().users.value.size) {
            // Position 0 means back, so item indexes are shifted by one: position 2 reads
            // users[1].
            val item = getViewModel().users.value[position - 1]
            getViewModel().applyMembersLoader(item.createLoader())
        }
    }

    /**
     * 如果不调用本方法，默认展示自身组织，如果调用本方法，则设置对应的 loader，并展示相关内容
     */
    fun setMembersLoader(loader: MembersLoader) {
        Bundle().apply {
            putParcelable("key_members_loader", loader)
        }.also {
            // This replaces any existing arguments. The factory reads them lazily, so set the
            // loader before the view model is first used.
            arguments = it
        }
    }

    /**
     * Returns null when there is neither an institution loader nor a current institution.
     */
    open fun getInstitutionId(): Long? {
        val loader = arguments?.getParcelable<MembersLoader>("key_members_loader")
        return if (loader is InstitutionMembersLoader) {
            loader.orgId
        } else {
            UserInfoDelegate.currentInstitution()?.orgID
        }
    }
}
