/*
 * Shows an institution's members inside the contacts picker, with selection state kept in the
 * activity-scoped ContactsPickerViewModel. Member lists arriving through diffMembers go into a
 * state flow. observeData combines that flow with the view model's selected items, keeps only
 * allowed role types, wraps each member as a selectable row, and adds a select-all row first when
 * anything is selectable. Row clicks either toggle selection in the shared view model or drill
 * down by applying a new members loader. onCreate reads the role types and the path-click flag
 * from arguments, and the view code later uses them.
 */
package com.zalvolia.android.ecp.contact.impl.ui.picker.member

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.contact.model.item.RoleCatalogEntry
import app.diff.DiffAdapter
import app.ui.list.AllOptionItem
import app.ui.list.ItemDiffCallback
import app.ui.list.ItemState
import app.ui.list.SearchResultItem
import androidx.lifecycle.repeatOnLifecycle as repeatWhileStarted
import com.zalvolia.android.ecp.contact.impl.ui.member.data.InstitutionMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.AbsInstitutionMembersFragment
import com.zalvolia.android.ecp.contact.impl.ui.picker.ContactsPickerViewModel
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import contact.picker.click.Selectable
import contact.picker.click.SelectableOrg
import contact.ui.state.source.MembersSourceItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PickerMembersFragment : AbsInstitutionMembersFragment() {
    private val pickerViewModel by activityViewModels<ContactsPickerViewModel>()
    /**
     * Catalog types allowed for RoleCatalogEntry rows. When this is null, every such row is
     * excluded, while other member kinds always pass.
     */
    private var selectableRoleTypes: List<Int>? = null
    /**
     * When false, initView clears the path list's item click listener.
     */
    private var enablePathClick = true

    override fun registerAdapterTypes(adapter: DiffAdapter) {
        adapter.callback = ItemDiffCallback()
        adapter.register(
            ItemState::class.java,
            AllOptionItem().apply {
                // Sets every cancelable SelectableOrg in the adapter to the opposite of the
                // select-all row's state. For example, an unselected select-all row selects them
                // all.
                clickListener = { option ->
                    pickerViewModel.setAllSelected(
                        adapter.items.filterIsInstance<SelectableOrg>()
                            .filter { it.cancelable }
                            .map { it.data },
                        !option.selected
                    )
                }
            }
        )
        adapter.register(
            SelectableOrg::class.java,
            SearchResultItem().apply {
                // Tapping a row drills into it only when the row yields a loader; otherwise the
                // tap does nothing.
                onItemClick = { data ->
                    data.data.createMembersLoader()?.let { loader ->
                        getViewModel().applyMembersLoader(loader)
                    }
                }
                // Flips only this row's selection in the shared view model.
                clickListener = { data ->
                    pickerViewModel.setDataSelected(data.data, !data.isSelected)
                }
            }
        )
    }

    override fun initView() {
        // super.initView runs first so that binding is available before the path list is touched.
        super.initView()
        if (!enablePathClick) {
            binding!!.pathList.setOnItemClickListener(null)
        }
    }

    override fun diffMembers(list: List<MembersSourceItem>) {
        // Emission waits until the view is started. The StateFlow keeps only the latest list and
        // skips emitting a list equal to the current one.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            sourceItems.emit(list)
        }
    }

    /**
     * The empty initial value lets combine produce output before the first diffMembers call.
     */
    private val sourceItems = MutableStateFlow<List<MembersSourceItem>>(emptyList())
    override fun observeData() {
        super.observeData()
        // Recomputes whenever either the member list or the selection changes.
        val selectables = sourceItems.combine(pickerViewModel.selectedItems) { list, selectedItems ->
            val allOptions =
                list.asSequence().filter {
                    if (it is RoleCatalogEntry) {
                        // For example, subtypes ["teacher","student"] give [0,1], so a catalog
                        // entry of type 2 is dropped.
                        selectableRoleTypes?.contains(it.catalogType) ?: false
                    } else true
                }.map { member ->
                    SelectableOrg.create(member, selectedItems, pickerViewModel)
                }.toList().let { original ->
                    if (original.isNotEmpty()) {
                        val hasSelectableOption = original.any { it.isSelectable }
                        // Prepend a "select all" row when any member can be selected
                        if (hasSelectableOption) {
                            buildList<Selectable>(original.size + 1) {
                                add(
                                    ItemState(
                                        selected = original.none { it.isSelectable && !it.isSelected }
                                    )
                                )
                                addAll(original)
                            }
                        } else {
                            original
                        }
                    } else {
                        emptyList()
                    }
                }
            allOptions
        }
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts when the view returns, re-diffing the
            // latest combined list.
            owner.repeatWhileStarted(Lifecycle.State.STARTED) {
                selectables.collect { data ->
                    adapter.diff(data)
                }
            }
        }
    }

    override fun getInstitutionId(): Long? {
        // A missing loader, or one of another type, falls back to the picker's orgId and then to
        // the current user's institution.
        return arguments?.getParcelable<MembersLoader>("key_members_loader").let { loader ->
            if (loader is InstitutionMembersLoader) {
                (loader as InstitutionMembersLoader?)?.orgId
            } else {
                pickerViewModel.pickerParams.orgId
                    ?: UserInfoDelegate.currentInstitution()?.orgID
            }
        }
    }

    companion object {
        fun newInstance(
            loader: MembersLoader,
            enablePathClick: Boolean
        ) = PickerMembersFragment().apply {
            setMembersLoader(loader)
            // requireArguments throws when no Bundle is attached, so this needs arguments to be
            // present after setMembersLoader.
            requireArguments().putBoolean("enablePathClick", enablePathClick)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Map role names to catalog types
        val selectableSubTypes =
            pickerViewModel.pickerParams.classSelectableSubtypes?.map { roleType ->
                when (roleType) {
                    "teacher" -> 0
                    "parent" -> 2
                    "student" -> 1

                    else -> -1
                }
            }
        selectableRoleTypes = selectableSubTypes
        // A missing flag or missing arguments default to allowing path clicks.
        enablePathClick = arguments?.getBoolean("enablePathClick", true) ?: true
    }
}
