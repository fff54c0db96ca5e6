/*
 * Shows a breadcrumb path and a list of orgs. The view model's orgs flow feeds the list adapter.
 * Tapping an org opens its members, and tapping the first breadcrumb entry closes the activity.
 * Subclasses can override both navigation actions.
 */
package com.zalvolia.android.ecp.contact.impl.ui.other

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.viewbinding.BaseViewBindingFragment
import app.contact.binding.OtherInstitutionFragmentBinding
import app.list.diff.DiffListAdapter
import app.contact.router.MembersRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.ui.member.data.InstitutionMembersLoader
import com.zalvolia.android.ecp.model.Org
import com.zalvolia.android.ecp.ui.extension.getString as getResString
import contact.picker.org.OrgAdapter
import kotlinx.coroutines.launch

open class OtherInstitutionFragment : BaseViewBindingFragment<OtherInstitutionFragmentBinding>() {

  companion object {}
  /**
   * Assigned in onViewCreated before collection is launched, so diff never runs on an
   * uninitialised adapter.
   */
  private lateinit var adapter: DiffListAdapter
  private val viewModel by viewModels<OtherInstitutionViewModel>()

  protected open fun finishActivity() {
    this.activity?.finish()
  }

  protected open fun openInstitutionMembers(orgId: Long) {
    // If the fragment is detached, context is null and the tap does nothing.
    context?.let {
      MembersRouter.openMembers(
          it,
          InstitutionMembersLoader(orgId)
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding!!.apply {
      pathList.setItems(listOf(getResString(R.string.address_book), getResString(R.string.other_org)))
      // Index 0 is the address book entry, and going back there means finishing the host activity.
      // Index 1 is the current screen and is ignored.
      pathList.setOnItemClickListener { index ->
        if (index == 0) {
          finishActivity()
        }
      }

      institutionList.layoutManager = LinearLayoutManager(this@OtherInstitutionFragment.context)
      adapter = DiffListAdapter().apply {
        // Org items are rendered by OrgAdapter, and each tap passes the org's orgID on.
        register(Org::class.java, OrgAdapter().apply {
          clickListener = {
            openInstitutionMembers(it.orgID)
          }
        })
      }
      institutionList.adapter = adapter
    }

    // Collect the org list only while this fragment's view is at least STARTED
    val orgs = viewModel.orgs
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        orgs.collect {
          // Each emitted list is diffed against the shown items, so only changed rows update.
          adapter.diff(it)
        }
      }
    }
  }
}
