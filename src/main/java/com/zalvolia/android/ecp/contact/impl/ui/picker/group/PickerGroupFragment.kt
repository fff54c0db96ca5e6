/*
 * Shows a pageable list of groups inside the contacts picker and marks each one as selected
 * according to the activity-wide picker state. Loaded groups arrive through diffMembers into a
 * local state flow. That flow is combined with the picker's selected items to build
 * SelectableGroup rows, which are diffed into the adapter. Clicking a row toggles its selection in
 * the shared picker view model, and load-more results from the group view model close the refresh
 * footer.
 */
package com.zalvolia.android.ecp.contact.impl.ui.picker.group

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.edu.log.api.LogDelegator
import app.contact.model.item.GroupItem
import app.contact.picker.group.GroupDiffCallback
import app.contact.picker.group.GroupPickerAdapter
import app.contact.picker.group.PickerGroupsViewModel
import app.contact.picker.group.PickerGroupLoadMoreListener
import app.diff.DiffAdapter
import com.zalvolia.android.ecp.contact.impl.ui.member.AbstractMembersFragment
import com.zalvolia.android.ecp.contact.impl.ui.picker.ContactsPickerViewModel
import com.zalvolia.android.ecp.contact.impl.widget.LoadMoreFooter
import com.zalvolia.android.ecp.model.ConversationCoreInfo
import contact.groups.GroupsLoadError
import contact.groups.GroupsLoadSuccess
import contact.groups.GroupsViewModelFactory
import contact.picker.click.SelectableGroup
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@Suppress("ContextFieldLeak")
class PickerGroupFragment : AbstractMembersFragment<ConversationCoreInfo>() {
    private val groupViewModel: PickerGroupsViewModel by viewModels {
        GroupsViewModelFactory(this, arguments)
    }
    private val pickerViewModel: ContactsPickerViewModel by activityViewModels()
    /**
     * Always holds the latest raw list, starting empty, so combine has a value from this side
     * before the first load arrives.
     */
    private val itemsState = MutableStateFlow<List<ConversationCoreInfo>>(emptyList())

    override fun diffMembers(list: List<ConversationCoreInfo>) {
        // The emit is held back until the view is started and is cancelled with the view
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            itemsState.emit(list)
        }
    }

    override fun registerAdapterTypes(adapter: DiffAdapter) {
        adapter.register(
            SelectableGroup::class.java,
            GroupPickerAdapter().apply {
                clickListener = {
                    pickerViewModel.setDataSelected(it.data, !it.isSelected)
                }
            }
        )
        adapter.callback = GroupDiffCallback()
    }

    override fun initView() {
        super.initView()

        binding!!.refreshLayout.setEnableLoadMore(true)
        binding!!.refreshLayout.setRefreshFooter(LoadMoreFooter(requireContext()))
        binding!!.refreshLayout.setOnLoadMoreListener(PickerGroupLoadMoreListener(this))
    }

    override fun observeData() {
        super.observeData()
        viewLifecycleOwner.lifecycleScope.launch {
            groupViewModel.refreshFlow.collect {
                LogDelegator.d(TAG, "collect load result: $it")

                if (it is GroupsLoadSuccess) {
                    // 没有更多联系人，则禁用刷新
                    if (it.hasMore) {
                        // Ends the footer animation as a success and leaves further paging
                        // possible.
                        binding!!.refreshLayout.finishLoadMore(true)
                    } else {
                        binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else if (it is GroupsLoadError) {
                    binding!!.refreshLayout.finishLoadMore(false)
                }
            }
        }

        val groupsFlow = itemsState.combine(pickerViewModel.selectedItems) { list, selected ->
            list.map {
                val item = GroupItem(it)

                // selected is keyed first by type and then by id; for example, an id present under
                // "group" marks that row as selected.
                val selectedInPicker = selected["group"]?.containsKey(item.id) == true
                // A group found here counts as selected even when it is absent from the selected
                // map, and its isCancelable flag sets cancelable; when none is found, cancelable
                // defaults to true.
                val disabledContact = pickerViewModel.findItemByKey(item.id, "group")
                val cancelable = disabledContact?.isCancelable ?: true

                SelectableGroup(
                    item,
                    isSelected = selectedInPicker || disabledContact != null,
                    cancelable = cancelable
                )
            }
        }
        val owner = viewLifecycleOwner
        // Collect only while the view lifecycle is at least STARTED
        owner.lifecycleScope.launch {
            // Each restart re-collects groupsFlow, which rebuilds the rows from the current values
            // of both sources.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                groupsFlow.collect {
                    adapter.diff(it)
                }
            }
        }
    }

    override fun getViewModel() = groupViewModel

    override fun onPathItemClick(position: Int) {
        // Only position 0 is handled and navigates back; every other position is ignored.
        when (position) {
            0 -> {
                activity?.onBackPressed()
            }
        }
    }

    companion object {
        fun newInstance() = PickerGroupFragment()

        private const val TAG = "GroupsFragment"
    }
}
