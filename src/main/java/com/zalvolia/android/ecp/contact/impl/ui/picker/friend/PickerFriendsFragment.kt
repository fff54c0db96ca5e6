/*
 * Shows a friends list inside a contacts picker, with selection state kept in an activity-scoped
 * picker view model. The base class hands friend items to diffMembers, which stores them in a
 * state flow. That flow is combined with the picker's selected map, and each emission rebuilds
 * SelectableFriend rows plus a leading "select all" row. Row clicks write to the picker view
 * model, and the resulting selectedItems change flows back to redraw the list.
 */
package com.zalvolia.android.ecp.contact.impl.ui.picker.friend

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.diff.DiffAdapter
import app.contact.model.item.UserPickerNode
import app.contact.model.item.UserItem
import contact.ui.friend.FriendsViewModelFactory
import contact.picker.click.SelectableFriend
import app.contact.picker.friend.FriendPickerAdapter
import app.contact.picker.friend.PickerFriendsViewModel
import app.ui.list.AllOptionItem
import app.ui.list.ItemState
import com.zalvolia.android.ecp.contact.impl.ui.member.AbstractMembersFragment
import com.zalvolia.android.ecp.contact.impl.ui.picker.ContactsPickerViewModel
import com.zalvolia.android.ecp.model.FriendInfo
import com.zalvolia.android.ecp.model.UserInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PickerFriendsFragment : AbstractMembersFragment<UserItem>() {
    private val friendsViewModel: PickerFriendsViewModel by viewModels(
        factoryProducer = { FriendsViewModelFactory() })
    /**
     * Scoped to the activity, so this instance and its selections are shared with other fragments
     * of the same activity.
     */
    private val pickerViewModel: ContactsPickerViewModel by activityViewModels()

    override fun getViewModel() = friendsViewModel
    /**
     * Starts empty, so the list renders empty until diffMembers first emits.
     */
    private val items = MutableStateFlow<List<UserItem>>(emptyList())

    override fun diffMembers(items: List<UserItem>) {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            this@PickerFriendsFragment.items.emit(items)
        }
    }

    override fun registerAdapterTypes(adapter: DiffAdapter) {
        val allOptionItem = AllOptionItem()
        allOptionItem.clickListener = {
            val pending = adapter.items.filterIsInstance<SelectableFriend>().filter {
                it.isSelectable
            }.map {
                it.data.friendInfo.toMember()
            }
            pickerViewModel.setAllSelected(pending, !it.isSelected)
        }
        adapter.register(ItemState::class.java, allOptionItem)
        val friendPickerAdapter = FriendPickerAdapter()
        friendPickerAdapter.clickListener = {
            pickerViewModel.setDataSelected(it.data.friendInfo.toMember(), !it.isSelected)
        }
        adapter.register(SelectableFriend::class.java, friendPickerAdapter)
    }

    override fun observeData() {
        super.observeData()
        val combined = items.combine(pickerViewModel.selectedItems) { contacts, selectedItems ->
            contacts.map {
                // A friend counts as selected if its id is in the "user" map or findItem finds it.
                // A found item also supplies cancelable, which defaults to true when nothing is
                // found.
                val selected = selectedItems["user"]?.containsKey(it.id) ?: false
                val existed = pickerViewModel.findItem(it.friendInfo.userID, "user")
                SelectableFriend(
                    it,
                    isSelected = selected || existed != null,
                    cancelable = existed?.isCancelable ?: true
                )
            }.let { list ->
                // The "select all" row is shown only when at least one friend can be selected
                if (list.isNotEmpty() && list.filterIsInstance<SelectableFriend>()
                        .any { it.isSelectable }
                ) {
                    // For example, three selectable rows with two selected gives false, and all
                    // three selected gives true.
                    val isAllSelected = list.filterIsInstance<SelectableFriend>()
                        .none { it.isSelectable && !it.isSelected }
                    listOf(
                        ItemState(
                            selected = isAllSelected
                        )
                    ) + list
                } else {
                    list
                }
            }
        }
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, re-reading the current values
            // of both flows.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                combined.collect {
                    adapter.diff(it)
                }
            }
        }
    }

    override fun onPathItemClick(position: Int) {
        when (position) {
            // Only the first path entry is handled, and it navigates back.
            0 -> activity?.onBackPressed()
        }
    }

    /**
     * Both click handlers use this conversion to build the node sent to the picker view model.
     */
    private fun FriendInfo.toMember(): UserPickerNode {
        val userInfo = UserInfo()
        userInfo.userID = userID
        userInfo.username = name
        userInfo.avatar = avatarURL
        return UserPickerNode(userInfo)
    }

    companion object
}
