/*
 * Runs the contact picker screen: on first creation it puts either a class member page or the home
 * page into the container, and the search box pushes or pops a search page as its text changes. It
 * watches the activity-scoped view model's selection to update the summary text and the confirm
 * button. View model events push sub-pages onto the container. On confirm it returns the selected
 * contacts in the activity result, posts a JSON payload on the event bus, and finishes the
 * activity.
 */
package com.zalvolia.android.ecp.contact.impl.ui.picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.viewbinding.BaseViewBindingFragment
import app.animation.UiUtils
import app.animation.setVisibleOrInvisible
import app.animation.toJsonSafe
import app.contact.binding.FragmentContactsPickerBinding
import contact.picker.click.ErrorState
import contact.picker.click.IdleState
import contact.picker.click.LoadingState
import contact.picker.click.MembersState
import contact.picker.click.RetryState
import app.web.send.WebSendData
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.contact.impl.PickerGeneralOutputItem
import com.zalvolia.android.ecp.contact.impl.PickerJsbOutput
import com.zalvolia.android.ecp.contact.impl.PickerJsbOutputItem
import com.zalvolia.android.ecp.contact.impl.ui.member.data.ClassMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.picker.friend.PickerFriendsFragment
import com.zalvolia.android.ecp.contact.impl.ui.picker.group.PickerGroupFragment
import com.zalvolia.android.ecp.contact.impl.ui.picker.home.PickerHomeFragment
import com.zalvolia.android.ecp.contact.impl.ui.picker.member.PickerMembersFragment
import com.zalvolia.android.ecp.contact.impl.ui.picker.other.PickOtherInstitutionFragment
import com.zalvolia.android.ecp.contact.impl.ui.picker.search.PickerSearchFragment
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getString as getResString
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

class ContactsPickerFragment : BaseViewBindingFragment<FragmentContactsPickerBinding>() {

    companion object

    /**
     * Scoped to the activity, so the child pages swapped into the container all read and change
     * the same selection held here.
     */
    private val viewModel by activityViewModels<ContactsPickerViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 处理导航
        handleNavigation()

        // 初始化视图
        initView()

        // 监听数据与事件
        observeData()
    }

    /**
     * Runs on every view creation but acts only when the container is empty, so a page restored by
     * the child fragment manager is kept and not replaced.
     */
    private fun handleNavigation() {
        // 页面管理
        val assignClassId = viewModel.pickerParams.assignClassId
        // 默认无选中内容情况下，查询初始化页面
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            // With an assigned class the picker opens straight on that class's members, passing
            // false where event-driven member pages pass true; the root page is added without the
            // trailing true flag that later pushes use.
            if (assignClassId != null) {
                IClassManagementApi.replaceFragment(
                    this,
                    R.id.container,
                    PickerMembersFragment.newInstance(ClassMembersLoader(assignClassId), false)
                )
            } else {
                IClassManagementApi.replaceFragment(this, R.id.container, PickerHomeFragment())
            }
        }
    }

    private fun initView() {
        // 搜索
        if (viewModel.pickerParams.hideSearch) {
            UiUtils.setGone(binding!!.searchInput)
        } else {
            UiUtils.setVisible(binding!!.searchInput)
            // Blank text leaves search, and non-blank text enters it. For example, typing "a"
            // pushes a search page seeded with "a", typing on to "ab" only calls
            // setSearchText("ab"), and clearing the box pops the search page.
            binding!!.searchInput.doAfterTextChanged {
                if (it.isNullOrBlank()) {
                    if (childFragmentManager.findFragmentById(R.id.container) is PickerSearchFragment) {
                        // Popping undoes the search push made below, which passes the trailing
                        // true flag, and returns to the page that was showing before.
                        childFragmentManager.popBackStack()
                    }
                } else {
                    if (childFragmentManager.findFragmentById(R.id.container) !is PickerSearchFragment) {
                        val keyword = it.toString()
                        IClassManagementApi.replaceFragment(
                            this,
                            R.id.container,
                            PickerSearchFragment.newInstance(keyword),
                            true
                        )
                    } else {
                        viewModel.setSearchText(it.toString())
                    }
                }
            }
        }
        // 导航
        viewModel.pickerParams.pageTitle?.let {
            binding!!.titleBar.setTitle(it)
        }
        // Closing from the left button finishes the activity without setting any result.
        binding!!.titleBar.setOnLeftClickListener {
            activity?.finish()
        }
        binding!!.titleBar.setOnRightClickListener {
            lifecycleScope.launch {
                sendSelectionResult()
            }
        }
        // The summary container sends RetryState; observeData has no branch for it, so it falls to
        // the empty else there.
        UiUtils.setDebouncedClick(binding!!.selectedContainer) {
            viewModel.sendEvent(RetryState)
        }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on each return,
            // so the summary is redrawn after the screen comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The selection is a map of buckets: the "user" and "group" buckets are counted by
                // size, and every other key is an organization bucket whose inner map values are
                // all counted. Example: user 2, group 1, orgA {a, b}, orgB {c} gives 2 users, 3
                // organizations and 1 group, for a total of 6.
                viewModel.selectedItems.collect { selectedItems ->
                    val countText = getResString(R.string.selected_contacts)
                    val text = mutableListOf<String>()
                    val userServeCount = selectedItems["user"]?.size ?: 0
                    val organizationCount = selectedItems.filter {
                        it.key != "user" && it.key != "group"
                    }.values.flatMap {
                        it.values
                    }.size
                    val groupCount = selectedItems["group"]?.size ?: 0
                    val totalCount = userServeCount + organizationCount + groupCount
                    // With nothing selected, the label still shows a user count of "0" and is
                    // never empty.
                    if (totalCount <= 0) {
                        text.add(getResString(R.string.contact_user_count, "0"))
                    } else {
                        // Only non-zero categories appear. Two users and no groups or
                        // organizations yield a single part.
                        if (userServeCount > 0) {
                            text.add(getResString(R.string.contact_user_count, userServeCount))
                        }
                        if (organizationCount > 0) {
                            text.add(getResString(R.string.organization_text, organizationCount))
                        }
                        if (groupCount > 0) {
                            text.add(getResString(R.string.group_count, groupCount))
                        }
                    }
                    // 确认按钮
                    val hasSelected = totalCount > 0
                    // The confirm button in the title bar and the summary container are enabled
                    // only while at least one item is selected, and the right text is dimmed
                    // otherwise.
                    binding!!.selectedContent.isEnabled = hasSelected
                    binding!!.selectedContainer.isEnabled = hasSelected
                    binding!!.selectedArrow.setVisibleOrInvisible(hasSelected)
                    binding!!.titleBar.setRightTextColor(if (hasSelected) getColor(R.color.ecp_common_primary_7) else getColor(R.color.ecp_common_primary_3))
                    binding!!.titleBar.setRightEnabled(hasSelected)
                    // 已选数量文本
                    binding!!.selectedContent.text = countText + text.joinToString("，")
                }
            }
        }
        // 处理事件
        viewLifecycleOwner.lifecycleScope.launch {
            // This collector is not wrapped in repeatOnLifecycle, so events are handled until the
            // view is destroyed, even while the view is stopped.
            viewModel.events.collect { event ->
                LogDelegator.d("ContactsPickerActivity", "collect event: $event")
                // Each handled event pushes one page with the trailing true flag. MembersState
                // opens the member page with the event's loader, ErrorState the other-institution
                // page, IdleState the friends page, and LoadingState the group page.
                when (event) {
                    is MembersState -> {
                        IClassManagementApi.replaceFragment(
                            this@ContactsPickerFragment,
                            R.id.container,
                            PickerMembersFragment.newInstance(event.loader, true),
                            true
                        )
                    }

                    is ErrorState -> {
                        IClassManagementApi.replaceFragment(
                            this@ContactsPickerFragment,
                            R.id.container,
                            PickOtherInstitutionFragment.newInstance(),
                            true
                        )
                    }

                    is IdleState -> {
                        IClassManagementApi.replaceFragment(
                            this@ContactsPickerFragment,
                            R.id.container,
                            PickerFriendsFragment(),
                            true
                        )
                    }

                    is LoadingState -> {
                        IClassManagementApi.replaceFragment(
                            this@ContactsPickerFragment,
                            R.id.container,
                            PickerGroupFragment.newInstance(),
                            true
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * 发送结果逻辑
     */
    fun sendSelectionResult() {
        // Without an attached activity nothing is built or posted; the finish call below is
        // null-safe as well.
        activity?.let { activity ->
            val intent = Intent()
            // 构造人员选择器返回结果
            val selectedList = viewModel.getSelectedItems()
            // The intent result holds only the selected items, under "contacts_picker_data_key".
            val userServiceResult = selectedList.map {
                ContactsOutputItem(it.id, it.type, it.iconUrl, it.name, it.orgId)
            }
            intent.putParcelableArrayListExtra(
                "contacts_picker_data_key",
                arrayListOf<ContactsOutputItem>().apply {
                    addAll(userServiceResult)
                }
            )

            // This keeps the view model items whose isCancelable is false, dropping repeats keyed
            // by id and type joined as text. For example, id 12 with type "user" gives "12user".
            val cancelableData = viewModel.items
                .filter { !it.isCancelable }
                .distinctBy { "${it.id}${it.type}" }
                .map {
                    PickerGeneralOutputItem(it.id, it.type, it.iconUrl, it.name, it.orgId, it.parentId, it.parentType)
                }

            // 构造人员选择器 JSB 结果
            val jsbResult = selectedList.plus(cancelableData)
                .map {
                    PickerJsbOutputItem(
                        id = it.id.toString(),
                        type = it.type,
                        iconUrl = it.iconUrl,
                        name = it.name,
                        orgId = it.orgId.toString(),
                        parentId = it.parentId?.toString(),
                        parentType = it.parentType
                    )
                }
                .distinctBy {
                    it.id + it.type
                }
            val output = PickerJsbOutput(jsbResult)

            // 发送 JSB 数据
            LiveEventBus.get<WebSendData>("send_result").post(WebSendData(output.toJsonSafe(), "contact"))

            activity.setResult(Activity.RESULT_OK, intent)

        }
        // Finishing happens whether or not the result block ran, and it ends both the confirm path
        // and the activity.
        activity?.finish()
    }
}
