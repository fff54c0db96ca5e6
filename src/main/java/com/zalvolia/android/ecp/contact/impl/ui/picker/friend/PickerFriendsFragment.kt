package com.zalvolia.android.ecp.contact.impl.ui.picker.friend

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.diff.DiffAdapter
import app.core.android.base.contact.impl.model.item.Member
import app.contact.model.item.UserItem
import contact.ui.friend.FriendsViewModelFactory
import contact.picker.click.SelectableFriend
import contact.picker.click.SelectableItem
import app.contact.picker.friend.FriendPickerAdapter
import app.contact.picker.friend.FriendsPickerViewModel
import app.ui.list.AllOptionItem
import app.ui.list.ItemState
import com.zalvolia.android.ecp.contact.impl.ui.member.AbstractMembersFragment
import com.zalvolia.android.ecp.contact.impl.ui.picker.ContactsPickerViewModel
import com.zalvolia.android.ecp.model.FriendInfo
import com.zalvolia.android.ecp.model.UserInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PickerFriendsFragment : AbstractMembersFragment() {
    override val viewModel: FriendsPickerViewModel by viewModels(
        factoryProducer = { FriendsViewModelFactory() })
    private val pickerViewModel: ContactsPickerViewModel by activityViewModels()
    private val items = MutableStateFlow<List<UserItem>>(emptyList())

    override fun applyData(items: List<UserItem>) {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            this@PickerFriendsFragment.items.emit(items)
        }
    }

    override fun configAdapter(adapter: DiffAdapter) {
        val allOptionItem = AllOptionItem()
        allOptionItem.onClick = {
            val pending = adapter.data.filterIsInstance<SelectableItem>().filter {
                it.selectable
            }.map {
                (it.contactInfo as UserItem).friendInfo.toMember()
            }
            pickerViewModel.setAllSelected(pending, !it.selected)
        }
        adapter.register(ItemState::class.java, allOptionItem)
        val friendPickerAdapter = FriendPickerAdapter()
        friendPickerAdapter.onClick = {
            pickerViewModel.setDataSelected(it.data.friendInfo.toMember(), !it.selected)
        }
        adapter.register(SelectableFriend::class.java, friendPickerAdapter)
    }

    override fun observeData() {
        super.observeData()
        val combined = items.combine(pickerViewModel.selectedItems) { contacts, selectedItems ->
            contacts.map {
                val selected = selectedItems["user"]?.containsKey(it.getId()) ?: false
                val existed = pickerViewModel.isExisted(it.friendInfo.userID, "user")
                SelectableFriend(
                    it,
                    selected = selected || existed != null,
                    cancelable = existed?.isCancelable ?: true
                )
            }.let { list ->
                // The "select all" row is shown only when at least one friend can be selected
                if (list.isNotEmpty() && list.filterIsInstance<SelectableFriend>()
                        .any { it.selectable }
                ) {
                    // All is selected when no selectable friend is left unselected; with 3
                    // selectable and 2 selected this is false, while rows that are not selectable
                    // never count against it.
                    val isAllSelected = list.filterIsInstance<SelectableFriend>()
                        .none { it.selectable && !it.selected }
                    listOf(
                        ItemState(
                            allSelected = isAllSelected
                        )
                    ) + list
                } else {
                    list
                }
            }
        }
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; combine emits once both flows
            // hold a value, and items starts empty.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                combined.collect {
                    adapter.diff(it)
                }
            }
        }
    }

    override fun onNavigationClick(index: Int) {
        when (index) {
            0 -> activity?.onBackPressed()
        }
    }

    /**
     * The Member carries only id, name and avatar.
     */
    private fun FriendInfo.toMember(): Member {
        val userInfo = UserInfo()
        userInfo.userID = userID
        userInfo.username = name
        userInfo.avatar = avatarURL
        return Member(userInfo)
    }

    companion object
}
