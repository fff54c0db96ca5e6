/*
 * Shows the picker's current selection as one list and lets the user remove entries by tapping
 * them. It collects selectedItems from the activity-scoped picker view model, flattens the
 * per-type maps into an ordered list and hands it to a DiffListAdapter. Taps call back into the
 * same view model.
 */
package com.zalvolia.android.ecp.contact.impl.ui.picker.selected

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.diff.DiffListAdapter
import app.base.viewbinding.BaseViewBindingFragment
import app.contact.binding.SelectedMembersBinding
import contact.picker.click.PickerItem
import contact.picker.selected.SelectedBackClickListener
import app.search.item.SearchResultAdapter
import com.zalvolia.android.ecp.contact.impl.ui.picker.ContactsPickerViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class SelectedFragment : BaseViewBindingFragment<SelectedMembersBinding>() {

    /**
     * Activity scope gives the same view model instance that PickOtherInstitutionFragment uses in
     * that activity.
     */
    private val viewModel: ContactsPickerViewModel by activityViewModels()
    lateinit var adapter: DiffListAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.titleBar.setBackClickListener(SelectedBackClickListener(this))

        adapter = DiffListAdapter().apply {
            register(PickerItem::class.java, SearchResultAdapter().apply {
                onItemClick = {
                    viewModel.setDataSelected(it, false)
                }
            })
        }
        binding!!.selectedMembers.adapter = adapter
        binding!!.selectedMembers.layoutManager = LinearLayoutManager(context)

        val selectedFlow = viewModel.selectedItems
        val owner = viewLifecycleOwner
        // Tying collection to viewLifecycleOwner and STARTED pauses it while the view is stopped,
        // restarts it on start and ends it when the view is destroyed.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                selectedFlow.collect { selectedItems ->
                    val selectedUsers = selectedItems["user"] ?: emptyMap()
                    val selectedGroup = selectedItems["group"] ?: emptyMap()

                    // Every other type, listed after users and groups
                    val filterMap = selectedItems.filter {
                        it.key != "user" && it.key != "group"
                    }

                    // Order is users, then groups, then the remaining types in map order, e.g.
                    // {group:{g1}, user:{u1,u2}, dept:{d1}} gives [u1, u2, g1, d1].
                    val resList = arrayListOf<PickerItem>()
                    resList.addAll(selectedUsers.values)
                    resList.addAll(selectedGroup.values)
                    val items = arrayListOf<PickerItem>()
                    filterMap.values.forEach {
                        items.addAll(it.values)
                    }
                    resList.addAll(items)
                    adapter.diff(resList)
                }
            }
        }
    }

    companion object
}
