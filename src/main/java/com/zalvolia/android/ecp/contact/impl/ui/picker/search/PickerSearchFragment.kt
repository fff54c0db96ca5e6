/*
 * Runs a contact and group search inside a picker, shows the matches with their selection state,
 * and sends taps back to the picker's shared selection. Search terms come from the picker view
 * model's searchText, debounced, and also from a "keyword" argument. search() turns the picker's
 * selectable types into a PersonalSearchParam for the fragment-scoped SearchViewModel. Its results
 * are combined with the picker's selectedItems to drive the loading, empty and list states. A tap
 * calls setDataSelected, which changes selectedItems and so re-runs that combine without a new
 * search.
 */
package com.zalvolia.android.ecp.contact.impl.ui.picker.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.diff.DiffAdapter
import app.contact.binding.SearchFragmentBinding
import app.contact.model.item.GroupItem
import app.contact.model.item.UserPickerNode
import app.contact.model.result.DataState
import contact.ui.viewmodel.ContactsHomeViewModelFactory
import contact.picker.click.search.MatchItemBinder
import contact.picker.click.search.MatchItemDiffCallback
import contact.picker.click.search.MatchItemState
import contact.picker.click.search.MatchItemWrapper
import app.base.viewbinding.BaseViewBindingFragment
import app.animation.setInvisible
import app.animation.setVisible
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi.ClassManagementUtils
import com.zalvolia.android.ecp.clazz.model.ClassTypeFieldScope
import com.zalvolia.android.ecp.contact.impl.ContactsPickerGeneralParams
import com.zalvolia.android.ecp.contact.impl.ui.picker.ContactsPickerViewModel
import com.zalvolia.android.ecp.contact.impl.ui.search.SearchViewModel
import com.zalvolia.android.ecp.model.ConversationCoreInfo
import com.zalvolia.android.ecp.model.MemberRole
import com.zalvolia.android.ecp.model.PersonalSearchParam
import com.zalvolia.android.ecp.model.SearchType
import com.zalvolia.android.ecp.model.UserInfo
import com.zalvolia.android.ecp.model.UserSearchScope
import com.zalvolia.android.ecp.ui.widget.EmptyStatus
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class PickerSearchFragment : BaseViewBindingFragment<SearchFragmentBinding>() {

    /**
     * Scoped to this fragment; the factory gets the current institution's orgID, which may be null
     * when there is no current institution.
     */
    private val viewModel by viewModels<SearchViewModel> {
        ContactsHomeViewModelFactory(UserInfoDelegate.currentInstitution()?.orgID)
    }

    /**
     * Activity-scoped, so selection state and search text are shared with anything else in the
     * host activity that obtains ContactsPickerViewModel.
     */
    private val pickerViewModel by activityViewModels<ContactsPickerViewModel>()

    /**
     * Assigned in initView; the combine transform in observeData calls adapter.diff, so initView
     * must run before observeData, as onViewCreated does.
     */
    lateinit var adapter: DiffAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the search from the newInstance keyword before any view exists; the results are
        // drawn only once observeData collects viewModel.results.
        arguments?.getString("keyword")?.let { search(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    private fun initView() {
        // With no item animator, the diffs that follow each selection toggle are applied without
        // change animations.
        binding!!.matchList.itemAnimator = null
        binding!!.matchList.layoutManager = LinearLayoutManager(requireContext())
        adapter = DiffAdapter().apply {
            val matchItemAdapter = MatchItemBinder().apply {
                // A tap sends the opposite of the row's current selection to the picker. Ids that
                // don't parse as Long are ignored, and so are rows whose search type is neither
                // Contacts nor Group.
                clickListener = { state ->
                    val item = state.item.matchItem
                    item.iD.toLongOrNull()?.let { id ->
                        if (item.searchType == SearchType.Contacts.value) {
                            val userInfo =
                                UserInfo().apply {
                                    userID = id
                                    // The display name is the search title passed through
                                    // unHighLightText, not the raw title.
                                    username = with(ClassManagementUtils) { item.title.unHighLightText() }
                                    avatar = item.iconURL
                                }
                            // The change to selectedItems that this causes flows back through the
                            // combine in observeData and re-renders the row's check state.
                            pickerViewModel.setDataSelected(UserPickerNode(userInfo), !state.isSelected)
                        } else if (item.searchType == SearchType.Group.value) {
                            val groupInfo =
                                ConversationCoreInfo().apply {
                                    conShortId = id
                                    name = with(ClassManagementUtils) { item.title.unHighLightText() }
                                    avatarURL = item.iconURL
                                }
                            pickerViewModel.setDataSelected(GroupItem(groupInfo), !state.isSelected)
                        }
                    }
                }
            }
            register(MatchItemState::class.java, matchItemAdapter)
            callback = MatchItemDiffCallback()
        }
        binding!!.matchList.adapter = adapter
    }

    private fun observeData() {
        // Rapid edits collapse into one search: typing "abc" with less than 200 ms between keys
        // issues a single search for "abc".
        val searchTextFlow = pickerViewModel.searchText.debounce(200)
        val searchOwner = viewLifecycleOwner
        searchOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns,
            // so no searches are sent while the fragment is stopped.
            searchOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchTextFlow.collect { search(it) }
            }
        }
        // The transform runs whenever either the results or the selection emits. It works only by
        // side effects on the views, so selection changes refresh the check marks against the
        // latest results.
        val resultFlow = viewModel.results.combine(pickerViewModel.selectedItems) { dataState, selectedItems ->
            val userSelectedItems = selectedItems["user"] ?: emptyMap()
            val groupSelectedItems = selectedItems["group"] ?: emptyMap()
            // States other than Loading and Success fall into the empty else branch and leave the
            // views as they are.
            when (dataState) {
                is DataState.Loading -> {
                    binding!!.matchList.setInvisible()
                    binding!!.emptyView.setInvisible()
                    binding!!.loadingView.showLoading()
                }

                is DataState.Success -> {
                    binding!!.loadingView.hideLoading()
                    // An empty result shows the empty status view instead of the list.
                    if (dataState.data.isEmpty()) {
                        binding!!.matchList.setInvisible()
                        binding!!.emptyView.setVisible()
                        binding!!.emptyView.setStatus(EmptyStatus.Status.STATUS_EMPTY)
                    } else {
                        binding!!.matchList.setVisible()
                        binding!!.emptyView.setInvisible()
                        adapter.diff(
                            dataState.data.filter {
                                it.searchType == SearchType.Contacts.value ||
                                    it.searchType == SearchType.Group.value
                            }.map {
                                when {
                                    it.searchType == SearchType.Contacts.value -> {
                                        // A contact counts as selected if its id is in the user
                                        // selection or findItem returns a node for it under
                                        // "department". For example, id "42" that is not in the
                                        // map but was picked with isCancelable false shows as
                                        // selected and not cancelable. When no node is found,
                                        // cancelable defaults to true.
                                        val inSelection = it.iD in userSelectedItems
                                        val pickedItem = it.iD.toLongOrNull()?.let { id ->
                                            pickerViewModel.findItem(id, "department")
                                        }
                                        MatchItemState(
                                            item = MatchItemWrapper(it),
                                            selected = inSelection || pickedItem != null,
                                            cancelable = pickedItem?.isCancelable ?: true
                                        )
                                    }

                                    it.searchType == SearchType.Group.value -> {
                                        // Groups follow the same rule as contacts, but use the
                                        // group selection map and the "group" lookup.
                                        val inSelection = it.iD in groupSelectedItems
                                        val pickedItem = it.iD.toLongOrNull()?.let { id ->
                                            pickerViewModel.findItem(id, "group")
                                        }
                                        MatchItemState(
                                            item = MatchItemWrapper(it),
                                            selected = inSelection || pickedItem != null,
                                            cancelable = pickedItem?.isCancelable ?: true
                                        )
                                    }

                                    else -> {
                                        it
                                    }
                                }
                            }
                        )
                    }
                }

                else -> {}
            }
        }
        val resultOwner = viewLifecycleOwner
        resultOwner.lifecycleScope.launch {
            resultOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // the combine transform updates the views, collecting only keeps it running
                resultFlow.collect { }
            }
        }
    }

    /**
     * Called from onCreate and from the debounced search text.
     */
    fun search(keyword: String) {
        val pickerParams = pickerViewModel.pickerParams
        // Both this branch and a missing current institution send 0L as orgId.
        val orgId = if (pickerParams.hasSelectableType("otherOrganization")) {
            // 存在其他单位可选择，搜索来源非当前单位
            0L
        } else {
            UserInfoDelegate.currentInstitution()?.orgID ?: 0L
        }
        // Every list below is derived from the picker's selectable types; any of them may be
        // empty.
        val personalSearchParam = PersonalSearchParam().apply {
            enable = true
            this.searchTypeList = getSearchTypeList(pickerParams)
            this.memberRoleList = getMemberRoleList(pickerParams)
            clazzIDList = getClazzIDList(pickerParams)
            // 默认可以搜索班级类型
            this.clazzTypeList = getClazzTypeList(pickerParams)
            userSearchScope = getSearchUserScope(pickerParams)
        }
        viewModel.search(keyword, orgId, personalSearchParam)
    }

    /**
     * Organization types add the administrator and off-campus staff roles. Class mode, whether
     * from the "class" type or an assigned class, adds one role per matching subtype, and null
     * subtypes add none. Example: types {"class"} with subtypes ["student","parent"] give
     * [Student, Parent].
     */
    private fun getMemberRoleList(pickerParams: ContactsPickerGeneralParams): MutableList<Int> {
        val memberRoleList = mutableListOf<Int>()
        if (pickerParams.hasSelectableType("organization") || pickerParams.hasSelectableType("otherOrganization")) {
            memberRoleList.add(MemberRole.GovernmentAdministrator.value)
            memberRoleList.add(MemberRole.OffCampusStaff.value)
        }
        if (pickerParams.hasSelectableType("class") || pickerParams.assignClassId != null) {
            if (pickerParams.classSelectableSubtypes?.contains("student") == true) {
                memberRoleList.add(MemberRole.Student.value)
            }
            if (pickerParams.classSelectableSubtypes?.contains("teacher") == true) {
                memberRoleList.add(MemberRole.Teacher.value)
            }
            if (pickerParams.classSelectableSubtypes?.contains("parent") == true) {
                memberRoleList.add(MemberRole.Parent.value)
            }
        }
        return memberRoleList
    }

    private fun getClazzIDList(pickerParams: ContactsPickerGeneralParams): MutableList<String> {
        // With an assigned class, the list holds just that one id as a string; without one, it is
        // empty.
        return pickerParams.assignClassId?.let {
            arrayListOf<String>(
                it.toLong().toString()
            )
        } ?: mutableListOf<String>()
    }

    /**
     * The picker params are not read: every ClassTypeFieldScope value is always sent.
     */
    private fun getClazzTypeList(pickerParams: ContactsPickerGeneralParams): MutableList<Int> {
        val typeList = mutableListOf<Int>()
        typeList.addAll(ClassTypeFieldScope.values().toList().map { it.value })
        return typeList
    }

    /**
     * Group comes first if "group" is selectable. Contacts is added if any of the four
     * person-bearing types is selectable. With none of these types the list is empty.
     */
    private fun getSearchTypeList(pickerParams: ContactsPickerGeneralParams): MutableList<Int> {
        val typeList = mutableListOf<Int>()
        if (pickerParams.hasSelectableType("group")) {
            typeList.add(SearchType.Group.value)
        }
        if (pickerParams.hasSelectableType("organization") ||
            pickerParams.hasSelectableType("class") ||
            pickerParams.hasSelectableType("contact") ||
            pickerParams.hasSelectableType("otherOrganization")
        ) {
            typeList.add(SearchType.Contacts.value)
        }
        return typeList
    }

    /**
     * 获取用户选择类型
     */
    private fun getSearchUserScope(pickerParams: ContactsPickerGeneralParams): Int {
        // A picker without "contact" gets OnlyContacts. One with "contact" as its only selectable
        // type gets OnlyFriends, so ["contact"] gives OnlyFriends while ["contact","group"] gives
        // All.
        return when {
            pickerParams.hasSelectableType("contact").not() -> {
                UserSearchScope.OnlyContacts.value
            }
            pickerParams.hasSelectableType("contact") -> {
                if (pickerParams.selectableTypes?.size == 1) {
                    UserSearchScope.OnlyFriends.value
                } else {
                    UserSearchScope.All.value
                }
            }
            else -> {
                UserSearchScope.All.value
            }
        }
    }

    companion object {
        /**
         * The keyword is stored in the arguments, which the fragment framework keeps across
         * recreation, and onCreate reads it back under the same "keyword" key.
         */
        fun newInstance(keyword: String) = PickerSearchFragment().apply {
            arguments = Bundle().apply { putString("keyword", keyword) }
        }
    }
}
