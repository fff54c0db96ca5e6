/*
 * Drives the class-group list screen: it renders the class's groups as Epoxy rows, filters them by
 * search text, and in delete mode lets the owner pick their own groups and confirm removal.
 * buildClassList turns each ClassMemberState snapshot into ClassGroupInfoModel rows, and each row
 * carries a GroupInfoClickListener that either opens the group chat or toggles the row in the view
 * model's delete selection. The settings sheet either opens group creation or switches the view
 * model into delete mode; onNeedDeleteList and updateSettingVisibility then repaint the header and
 * footer. A finished delete shows a toast and reloads on success, and a creation event from
 * LiveEventBus triggers a refresh.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ClassManagementGroupViewModel
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassGroupInfoView
import com.zalvolia.android.ecp.im.api.IMDelegator
import com.zalvolia.android.ecp.im.api.enterChatroomOrDefault
import com.zalvolia.android.ecp.im.api.exception.IMConversationShortIdAndIdInvalidException
import com.zalvolia.android.ecp.model.ConversationCoreInfo
import com.zalvolia.android.ecp.model.GetClassGroupsResp
import com.zalvolia.android.ecp.model.GroupType
import com.zalvolia.android.ecp.ui.dialog.BottomActionDialogFragment
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.extension.getString as getResString
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import app.animation.runSafely
import app.animation.setDebouncedClick as setDebouncedClickDefault
import app.animation.setVisibleOrGone
import app.animation.toJsonSafe
import app.classmanagement.DissolveGroupConfirmListener
import app.classmanagement.GroupRefreshObserver
import app.classmanagement.ClassManagementGroupDialogListener
import app.classmanagement.epoxy.ClassGroupInfoModel
import app.classmanagement.state.ClassManagementGroupState
import app.classmanagement.state.ClassMemberState
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ClassManagementSelectedViewModel
import app.classmanagement.state.RichTextName
import app.dialog.ActionDialog
import app.dialog.ButtonStyle
import app.dialog.ItemProps
import java.lang.ref.WeakReference

/**
 * Binds the shared selection screen to class groups: GetClassGroupsResp is the list response,
 * Boolean is the delete result, and ConversationCoreInfo is the per-row item held in allList and
 * needDeleteList.
 */
class ClassManagementGroupFragment :
    ClassManagementSelectedFragment<GetClassGroupsResp, Boolean, ConversationCoreInfo, ClassManagementGroupState>(
        R.layout.ecp_class_management_impl_class_management_group_fragment
    ) {

    /**
     * Scoped to this fragment, so it lives as long as the fragment does and is reached by
     * listeners through getViewModel.
     */
    private val classManagementGroupViewModel: ClassManagementGroupViewModel by fragmentViewModel()

    override fun initView() {
        super.initView()
        // Both dialog listeners get a weak reference, so an open dialog does not keep a destroyed
        // fragment reachable.
        val weakThis = WeakReference(this)
        view?.findViewById<AppCompatTextView>(R.id.tvSure)?.setDebouncedClickDefault {
            val builder = ActionDialog.Builder(it.context)
            builder.setTitle(R.string.ecp_class_management_impl_class_group_dialog_title)
            builder.setMessage(R.string.ecp_class_management_impl_class_group_dialog_content)
            // The cancel action uses one shared listener instance, while the confirm action is
            // built per click so it can reach this fragment.
            builder.addActionRes(
                R.string.ui_cancel,
                ButtonStyle.WHITE_LEFT_BOTTOM_ALT,
                ClassManagementGroupDialogListener.INSTANCE
            )
            builder.addActionRes(
                R.string.ecp_class_management_impl_class_group_dialog_sure,
                ButtonStyle.WHITE_RIGHT_BOTTOM,
                DissolveGroupConfirmListener(weakThis)
            )
            builder.create().show()
        }
    }

    /**
     * Asks the class-management API to reload groups and refresh its cache instead of touching
     * this view model; nothing happens if getInstance returns null.
     */
    override fun resetState() {
        IClassManagementApi.getInstance()?.reloadClassGroups(
            AppConfigDelegate.getApplication(),
            null,
            isUpdateCache = true
        )
    }

    /**
     * Opens a two-item bottom sheet: one item opens group creation, the other switches the list
     * into delete mode.
     */
    override fun onSettingClick() {
        val weakThis = WeakReference(this)
        BottomActionDialogFragment.newInstance(
            mutableListOf(
                ItemProps(
                    text = getResString(R.string.ecp_class_management_impl_class_group_create),
                    color = getColor(R.color.ecp_common_text_1),
                    listener = {
                        val state = withState(classManagementGroupViewModel) { it }
                        val classInfoItem = state.classInfo ?: return@ItemProps
                        IMDelegator.enterCreateClassGroupPage(
                            requireContext(),
                            classInfoItem.iD,
                            classInfoItem.name,
                            classInfoItem.parentCnt + classInfoItem.teacherCnt,
                            true,
                            state
                                .allList
                                ?.any { it?.groupType == GroupType.HomeSchool.value }
                                ?: false,
                            classInfoItem.orgID
                        )
                    }
                ),
                ItemProps(
                    text = getResString(R.string.ecp_class_management_impl_class_group_delete),
                    color = getColor(R.color.ecp_common_danger_7),
                    listener = {
                        weakThis.get()?.getViewModel()?.setShowDelete(true)
                    }
                )
            )
        ).show(childFragmentManager, "BottomActionDialogFragment")
    }

    /**
     * Only Success and Fail react; other Async states are ignored, and the toast is skipped when
     * there is no activity.
     */
    override fun onDeleteState(deleteAttribute: Async<Boolean>) {
        when (deleteAttribute) {
            is Success -> {
                activity?.let {
                    CenterToast.showResToast(
                        it,
                        R.string.ecp_class_management_impl_class_group_delete_success
                    )
                }
                // Reloads after a successful delete so the removed groups leave the list.
                reloadData()
            }

            is Fail -> {
                activity?.let {
                    CenterToast.showResToast(
                        it,
                        R.string.ecp_class_management_impl_class_group_delete_fail
                    )
                }
            }

            else -> {
            }
        }
    }

    /**
     * The settings icon shows only when the role check returns exactly true and delete mode is
     * off; a null role hides it.
     */
    override fun updateSettingVisibility(showDelete: Boolean) {
        view?.findViewById<AppCompatImageView>(R.id.ivSetting)?.setVisibleOrGone(
            IClassManagementApi.isTeacherRole() == true && !showDelete
        )
        // The title switches to the delete label while selecting, then back to the group title.
        view?.findViewById<AppCompatTextView>(R.id.tvTitle)?.text = if (showDelete) {
            getResString(R.string.ecp_class_management_impl_class_group_delete)
        } else {
            getResString(R.string.ecp_class_management_impl_class_group_title)
        }
    }

    /**
     * A null or empty selection shows a count of 0 with the unselected button background;
     * otherwise the count is the set size, for example 3 selected shows 3.
     */
    override fun onNeedDeleteList(list: Set<ConversationCoreInfo>?) {
        if (list.isNullOrEmpty()) {
            view?.findViewById<AppCompatTextView>(R.id.tvSelect)?.text =
                getResString(R.string.ecp_class_management_impl_class_group_selected, 0)
            view?.findViewById<AppCompatTextView>(R.id.tvSure)
                ?.setBackgroundResource(R.drawable.ecp_class_management_impl_bg_class_group_sure_unselected)
        } else {
            view?.findViewById<AppCompatTextView>(R.id.tvSelect)?.text =
                getResString(R.string.ecp_class_management_impl_class_group_selected, list.size)
            view?.findViewById<AppCompatTextView>(R.id.tvSure)
                ?.setBackgroundResource(R.drawable.ecp_class_management_impl_bg_class_group_sure)
        }
    }

    /**
     * Listens, tied to the view lifecycle, for the creation-success event so a new group shows up
     * without leaving the screen.
     */
    override fun initSubscribe() {
        super.initSubscribe()
        LiveEventBus.get<Any>("create_class_group_success")
            .observe(viewLifecycleOwner, GroupRefreshObserver(this))
    }

    /**
     * Returns true once at least one row is added, and false when allList is null or every item is
     * filtered out.
     */
    override fun buildClassList(
        epoxyController: EpoxyController,
        state: ClassMemberState<GetClassGroupsResp, Boolean, ConversationCoreInfo>,
        fragment: ClassManagementSelectedFragment<GetClassGroupsResp, Boolean, ConversationCoreInfo, ClassManagementGroupState>
    ): Boolean {
        // 使用弱引用实现点击事件
        val weakThis = WeakReference(fragment)
        var hasData = false
        state.allList?.forEachIndexed { _, info ->
            // 搜索处理
            val searchKey = state.searchKey
            // With no search key every row passes; otherwise the name must contain the key,
            // ignoring case, and a null name yields null, which the elvis turns into a pass.
            val shouldShowForSearch = (searchKey?.let { info?.name?.contains(it, true) } ?: true)
            // A row is deletable only in delete mode and only when the current user's ID equals
            // the group's ownerUid.
            val showDelete = state.showDelete && (UserInfoDelegate.currentSelfUserInfo()?.userID == info?.ownerUid)
            // In delete mode, groups the user does not own are hidden entirely, not just shown
            // without a checkbox.
            val shouldShowForDelete = if (state.showDelete) showDelete else true
            if (shouldShowForSearch && shouldShowForDelete) {
                // Marks the row as already chosen when it is deletable and present in the
                // selection set.
                val needDelete = showDelete && state.needDeleteList?.contains(info) == true
                epoxyController.add(
                    buildGroupInfoView(
                        conversationId = IClassManagementApi.conversationDesc(info),
                        classGroupInfo = info,
                        showDelete = showDelete,
                        needDelete = needDelete,
                        clickListener = GroupInfoClickListener(weakThis),
                        keyWord = state.searchKey
                    )
                )
                hasData = true
            }
        }
        return hasData
    }

    /**
     * Builds one row model; its Epoxy id is the conversation description derived from the group,
     * and the title pairs the name with the search keyword.
     */
    private fun buildGroupInfoView(
        conversationId: String?,
        classGroupInfo: ConversationCoreInfo?,
        showDelete: Boolean,
        needDelete: Boolean,
        clickListener: OnModelClickListener<ClassGroupInfoModel, ClassGroupInfoView>,
        keyWord: String?
    ): ClassGroupInfoModel {
        LogDelegator.i("ClassGroupInfoView", "buildGroupInfoView: $classGroupInfo")
        val groupInfoModel = ClassGroupInfoModel()
        groupInfoModel.classGroupInfo(classGroupInfo)
        groupInfoModel.id(conversationId)
        groupInfoModel.icon(classGroupInfo?.avatarURL)
        groupInfoModel.title(RichTextName(classGroupInfo?.name, keyWord))
        groupInfoModel.memberCount(classGroupInfo?.memberCount)
        groupInfoModel.tag(classGroupInfo?.groupType)
        groupInfoModel.showDelete(showDelete)
        groupInfoModel.needDelete(needDelete)
        groupInfoModel.onClick(clickListener)
        return groupInfoModel
    }

    override fun reloadData() {
        runSafely({ e ->
            LogDelegator.i("ClassManagementGroupFragment", "$this.refresh 289:")
            e.printStackTrace()
        }) {
            throw NullPointerException("refresh")
        }
        // Requests the group list again from the view model, and the new state rebuilds the rows.
        classManagementGroupViewModel.fetchClassManagementGroup()
    }

    override fun getEmptyMessageRes(): Int = R.string.ecp_class_management_impl_class_group_no_data

    /**
     * Listeners call this through the base type to toggle delete mode and change the selection.
     */
    override fun getViewModel(): ClassManagementGroupViewModel {
        return classManagementGroupViewModel
    }

    /**
     * Acts on the flags stored in the clicked model, so each click follows what that row showed
     * when it was bound.
     */
    private class GroupInfoClickListener(
        weakThis: WeakReference<ClassManagementSelectedFragment<GetClassGroupsResp, Boolean, ConversationCoreInfo, ClassManagementGroupState>>
    ) :
        OnModelClickListener<ClassGroupInfoModel, ClassGroupInfoView> {
        /**
         * A weak reference, so rows kept by Epoxy do not keep the fragment reachable; the
         * view-model actions are skipped once it is collected.
         */
        private var weakFragment = weakThis

        override fun onClick(model: ClassGroupInfoModel, parentView: ClassGroupInfoView, clickedView: View, position: Int) {
            val groupInfoModel = model
            LogDelegator.i("ClassGroupInfoView", "buildGroupInfoView onClick: ${groupInfoModel.classGroupInfo.toJsonSafe()}")
            val showDelete = groupInfoModel.showDelete
            val info = groupInfoModel.classGroupInfo
            val needDelete = groupInfoModel.needDelete
            // In delete mode a tap flips selection: a row not yet chosen is added, and a chosen
            // one is removed.
            if (showDelete == true) {
                weakFragment.get()?.getViewModel()?.modifyNeedDeleteList(info, needDelete != true, true)
            } else {
                // Outside delete mode, rows with no group info do nothing.
                if (info != null) {
                    IMDelegator.enterChatroomOrDefault(info.conShortId, afterException = {
                        if (it is IMConversationShortIdAndIdInvalidException) {
                            // When the chat cannot be opened because the conversation ids are
                            // invalid, the group is dropped from the list.
                            weakFragment.get()?.getViewModel()?.removeInfoFromAllList(info)
                        }
                    })
                }
            }
        }

    }

}
