/*
 * Reuses the contacts home screen as a picker: it filters the home list by the types the picker
 * params allow and marks department, class and interest-class rows as selected from the shared
 * picker view model. Instead of opening screens, it sends navigation into member lists as events.
 * submitItems stores the filtered list in dataFlow. observeData combines that list with the view
 * model's selectedItems, wraps the matching rows, and diffs the result into the adapter. Row
 * clicks call setDataSelected with the inverse of the row's current state, and the list redraws
 * only when dataFlow or selectedItems emits.
 */
package com.zalvolia.android.ecp.contact.impl.ui.picker.home

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.contact.model.item.CatalogHolder
import app.contact.model.item.ClassEntry
import app.contact.model.item.DepartmentItem
import app.contact.model.item.InterestClassEntry
import app.contact.model.item.SingleNode
import app.contacts.home.ContactsHomeState
import app.contact.list.item.EmptyEntry
import contact.picker.click.ErrorState
import contact.picker.click.IdleState
import contact.picker.click.LoadingState
import contact.picker.click.MembersState
import contact.picker.click.SelectableClass
import contact.picker.click.SelectableDepartment
import contact.picker.click.SelectableInterestClassEntry
import app.contact.picker.adapter.ClassTitleAdapter
import app.contact.picker.adapter.FixedTitleAdapter
import app.contact.picker.adapter.GroupTitleAdapter
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils
import com.zalvolia.android.ecp.contact.impl.ui.home.ContactsHomeFragment
import com.zalvolia.android.ecp.contact.impl.ui.member.data.InterestClassEntryMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.SchoolMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.picker.ContactsPickerViewModel
import com.zalvolia.android.ecp.model.ClassOrganization
import com.zalvolia.android.ecp.model.SchoolOrganization
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PickerHomeFragment : ContactsHomeFragment() {

    /**
     * Scoped to the activity, so the selection state and events are shared with the other screens
     * of the same activity.
     */
    private val pickerViewModel: ContactsPickerViewModel by activityViewModels()

    /**
     * Starts empty, so until submitItems runs the combined flow can only produce an empty list.
     */
    private val dataFlow = MutableStateFlow<List<Any>>(emptyList())

    companion object {}

    /**
     * Builds the list in a fixed order: institution, organization rows, class rows, a spacer, then
     * the friends, groups and others entries.
     */
    override fun submitItems(state: ContactsHomeState) {
        val items = mutableListOf<Any>()
        items.add(state.institution)

        // Each section is gated by its selectable type; for example, with only "class" selectable,
        // no department rows appear.
        if (pickerViewModel.pickerParams.hasSelectableType("organization")) {
            state.rootDepartment?.let {
                items.add(it)
            }
            items.addAll(state.departments)
            state.shrinkDepartment?.let {
                items.add(it)
            }
            state.expandDepartment?.let {
                items.add(it)
            }
        }

        if (pickerViewModel.pickerParams.hasSelectableType("class")) {
            state.school?.let {
                items.add(it)
            }
            state.interestClassEntry?.let {
                items.add(it)
            }
            items.addAll(state.classes)
            state.shrinkClass?.let {
                items.add(it)
            }
            state.expandClass?.let {
                items.add(it)
            }
        }

        // The spacer is added only if at least one trailing entry will actually follow it; a
        // non-null friendsEntry while "contact" is not selectable does not count.
        val showIndex = (state.friendsEntry != null && canSelectContact())
        val showGroup = (state.groupsEntry != null && canSelectGroup())
        val showOther = (state.othersEntry != null && canSelectOtherOrganization())
        if (showIndex || showGroup || showOther) {
            items.add(EmptyEntry())
        }

        if (canSelectContact()) {
            state.friendsEntry?.let { items.add(it) }
        }
        if (canSelectGroup()) {
            state.groupsEntry?.let { items.add(it) }
        }
        if (canSelectOtherOrganization()) {
            state.othersEntry?.let { items.add(it) }
        }
        // Waits until the view is started before emitting; StateFlow ignores a list equal to the
        // current one, so an unchanged state causes no redraw.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            dataFlow.emit(items)
        }
    }

    override fun getCurrentOrgId(): Long? {
        // An orgId in the picker params takes precedence, and the base lookup is used only when it
        // is null.
        return pickerViewModel.pickerParams.orgId ?: super.getCurrentOrgId()
    }

    override fun setupAdapter() {
        super.setupAdapter()
        // In each registration, a click toggles the row's selection, while onItemSelected opens
        // the members of that entry through a picker event.
        adapter.register(
            SelectableDepartment::class.java,
            GroupTitleAdapter().also {
                it.clickListener = { item ->
                    pickerViewModel.setDataSelected(item.data, !item.isSelected)
                }
                it.onItemSelected = { item ->
                    openClassEntry(item.data)
                }
            }
        )
        adapter.register(
            SelectableClass::class.java,
            ClassTitleAdapter().also {
                it.clickListener = { item ->
                    pickerViewModel.setDataSelected(item.data, !item.isSelected)
                }
                it.onItemSelected = { item ->
                    openClassOrganization(item.data.classOrganization)
                }
            }
        )
        adapter.register(
            SelectableInterestClassEntry::class.java,
            FixedTitleAdapter().also {
                it.clickListener = { item ->
                    pickerViewModel.setDataSelected(item.data, !item.isSelected)
                }
                it.onItemSelected = { _ ->
                    openInterestClassEntryMembers()
                }
            }
        )
    }

    override fun observeData() {
        super.observeData()
        // Re-runs whenever either the item list or the selection changes; items of other types
        // pass through unchanged.
        val nextFlow = dataFlow.combine(pickerViewModel.selectedItems) { items, selection ->
            val departmentKeys = selection["department"] ?: emptyMap()
            // Interest class entries use only this key lookup, with no findItem check and no
            // cancelable flag.
            val interestClassEntryKeys = selection["interest_class_entry"] ?: emptyMap()
            val classKeys = selection["class"] ?: emptyMap()
            items.map {
                when (it) {
                    is DepartmentItem -> {
                        // A department counts as selected if its id is a key in the selection map
                        // or if findItem matches its customGroup.iD. It stays cancelable unless
                        // the found item has isCancelable set to false; for example, a match with
                        // isCancelable=false shows as selected but not cancelable.
                        val selectedItem = pickerViewModel.findItem(
                            it.customGroup.iD,
                            "department"
                        )
                        SelectableDepartment(
                            data = it,
                            isSelected = departmentKeys.containsKey(it.id) || selectedItem != null,
                            cancelable = selectedItem?.isCancelable != false
                        )
                    }

                    is InterestClassEntry -> SelectableInterestClassEntry(
                        data = it,
                        isSelected = interestClassEntryKeys.containsKey(it.id),
                    )

                    is ClassEntry -> {
                        // Classes follow the same rule as departments, matched by
                        // classOrganization.classID.
                        val selectedItem = pickerViewModel.findItem(
                            it.classOrganization.classID,
                            "class"
                        )
                        SelectableClass(
                            data = it,
                            isSelected = classKeys.containsKey(it.id) || selectedItem != null,
                            cancelable = selectedItem?.isCancelable != false
                        )
                    }

                    else -> it
                }
            }
        }
        // Captured once so that launching and repeatOnLifecycle both use the same view lifecycle.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // adapter.diff runs only while the view is visible.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                nextFlow.collect {
                    adapter.diff(it)
                }
            }
        }
    }

    override fun openClassOrganization(organization: ClassOrganization) {
        // Rather than navigating, each open* override hands a members loader to the view model as
        // a MembersState event.
        val loader = ClassManagementUtils.createClassMembersLoader(organization)
        pickerViewModel.sendEvent(MembersState(loader))
    }

    override fun openClassEntry(department: DepartmentItem) {
        val loader = ClassManagementUtils.createDepartmentMembersLoader(department.customGroup)
        pickerViewModel.sendEvent(MembersState(loader))
    }

    override fun openInterestClassEntryMembers() {
        val loader = InterestClassEntryMembersLoader()
        pickerViewModel.sendEvent(MembersState(loader))
    }

    /**
     * The root department loader is built from the whole catalog holder, not from a single
     * department.
     */
    override fun openOrgDetail(catalog: CatalogHolder) {
        pickerViewModel.sendEvent(
            MembersState(
                ClassManagementUtils.createRootDepartmentMembersLoader(catalog)
            )
        )
    }

    override fun openSchoolMembers(organization: SchoolOrganization) {
        pickerViewModel.sendEvent(MembersState(SchoolMembersLoader(organization.schoolID)))
    }

    /**
     * Maps node.type 0, 1 and 2 to the idle, loading and error events; any other type sends
     * nothing.
     */
    override fun openEntryActivity(node: SingleNode) {
        when (node.type) {
            0 -> pickerViewModel.sendEvent(IdleState)
            1 -> pickerViewModel.sendEvent(LoadingState)
            2 -> pickerViewModel.sendEvent(ErrorState)
        }
    }

    /**
     * These helpers check the picker params by string key and are evaluated again on every call to
     * submitItems.
     */
    private fun canSelectContact(): Boolean {
        return pickerViewModel.pickerParams.hasSelectableType("contact")
    }

    private fun canSelectGroup(): Boolean {
        return pickerViewModel.pickerParams.hasSelectableType("group")
    }

    private fun canSelectOtherOrganization(): Boolean {
        return pickerViewModel.pickerParams.hasSelectableType("otherOrganization")
    }
}
