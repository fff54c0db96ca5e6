/*
 * Adds contacts chosen in the contacts picker to a conversation. pickContacts opens the picker
 * with the current members preselected, and the host activity must pass its activity result to
 * onResult with the same conversation and members. onResult groups the picked items by type and
 * asks checkUserMultiRole for the user ids they cover. onPickContacts then adds those ids, minus
 * anyone already a member. ACTION_SELECT_CONTACT is the request code that links the launch to its
 * result.
 */
package com.zalvolia.android.ecp.im.impl.settings.util

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Member
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.api.ContactsDelegate
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.contact.api.ContactsSelectedInputItem
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import com.zalvolia.android.ecp.model.CheckUserMultiRoleReq
import com.zalvolia.android.ecp.model.GroupType
import app.core.base.common.ui.toast.showCenterToast
import app.contact.selection.ContactSelection
import app.coroutine.ext.scope.safeLaunch

object ContactsPickHelper {

    /**
     * This request code is both passed to the picker and matched in onResult, so results from
     * other requests pass through untouched.
     */
    private const val ACTION_SELECT_CONTACT = 1

    /** 启动通讯录选择页面 */
    fun pickContacts(activity: Activity, conversation: Conversation, members: List<Member>) {
        // Each member is tagged "user", the same type key that onResult later reads picked user
        // ids from.
        val selection = arrayListOf<ContactsSelectedInputItem>()
        members.forEach {
            selection.add(ContactsSelectedInputItem(it.uid, "user"))
        }

        // Inner groups get limit 1 and no group id, and Banji groups get limit 2 plus the
        // conversation's class id. Any other type passes only the preselected items, leaving the
        // other ContactSelection settings at their defaults.
        val contactSelectionArgs = when (ConversationManager.getGroupType(conversation)) {
            GroupType.Inner -> {
                // The picker is given no org: the selection carries none.
                ContactSelection(
                    limit = 1,
                    selectedItems = selection
                )
            }
            GroupType.Banji -> {
                // 班群
                ContactSelection(
                    limit = 2,
                    groupId = ConversationManager.getGroupClassId(conversation),
                    selectedItems = selection
                )
            }
            else -> {
                ContactSelection(selectedItems = selection)
            }
        }

        ContactsDelegate.launchContactsPicker(
            activity,
            ACTION_SELECT_CONTACT,
            contactSelectionArgs
        )
    }

    /** 处理通讯录选择结果 */
    fun onResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        activity: AppCompatActivity,
        conversation: Conversation,
        members: List<Member>
    ) {
        if (requestCode == ACTION_SELECT_CONTACT && resultCode == Activity.RESULT_OK) {
            // This runs before the result is read, so a conversation with 500 or more members
            // stops here however few are picked; one with 499 members goes on.
            if (conversation.memberCount >= 500) {
                activity.showCenterToast(R.string.im_people_count_exceeded_limit)
                return
            }

            // Null data, no extras or a missing key all yield null, which the isNullOrEmpty check
            // below treats like an empty pick.
            val profileList = data?.extras?.getParcelableArrayList<ContactsOutputItem>(
                "contacts_picker_data_key"
            )
            LogDelegator.d("ContractsPickHelper", "onResult: ${
                profileList?.map {
                    "${it.id}, ${it.type}"
                }
            }")
            if (!profileList.isNullOrEmpty()) {
                // Picked (7,"user"), (9,"class"), (8,"user") becomes {"user":[7,8], "class":[9]}.
                // Types other than the four read below are collected but never sent.
                val parseMap = HashMap<String, ArrayList<Long>>()
                profileList.forEach { item ->
                    if (!parseMap.containsKey(item.type)) {
                        parseMap[item.type] = arrayListOf()
                    }
                    parseMap[item.type]?.add(item.id)
                }
                val req = CheckUserMultiRoleReq().apply {
                    // With no current member info, orgID falls back to 0.
                    this.orgID = UserCenter.userInfoApi.currentMemberInfo()?.orgID ?: 0L
                    // A type with no picks leaves its list null, not empty.
                    this.userIDList = parseMap["user"]
                    this.banjiIDList = parseMap["class"]
                    this.deptIDList = parseMap["department"]
                    this.groupShortIDList = parseMap["group"]
                }
                LogDelegator.d("ContractsPickHelper", "checkUserMultiRoleSync: " +
                    "${req.orgID}, " +
                    "${req.userIDList}, " +
                    "${req.banjiIDList}, " +
                    "${req.deptIDList}, " +
                    "${req.groupShortIDList}")

                // The check runs in the activity's lifecycleScope, so onResult returns at once and
                // the members are added later.
                activity.lifecycleScope.safeLaunch {
                    // A failed check only logs, and nobody is added.
                    try {
                        val result = ContactsDelegate.checkUserMultiRole(req)
                        LogDelegator.d("ContractsPickHelper", "checkUserMultiRoleSync: ${result.multiRoleUserIDOrgIDListMap}, ${result.allUserIDList}, ${result.userInfoMap}")
                        result.userInfoMap?.let { map ->
                            if (map.isNotEmpty()) {
                                UserCenter.cacheUserInfo(map)
                            }
                        }
                        result.allUserIDList?.let {
                            if (it.isNotEmpty()) {
                                // The ids returned by the check, not the raw picked ids, are what
                                // get added. A null or empty list adds nobody and shows no toast.
                                onPickContacts(activity, conversation, members, it)
                            }
                        }
                    } catch (e: Exception) {
                        LogDelegator.e("ContractsPickHelper", "checkUserMultiRoleSync: fail, $e")
                    }
                }
            }
        }
    }

    private fun onPickContacts(
        activity: Activity,
        conversation: Conversation,
        existedMembers: List<Member>,
        userIdList: List<Long>
    ) {
        val existedMemberIds = arrayListOf<Long>().apply {
            existedMembers.forEach {
                add(it.uid)
            }
        }

        // subtract returns a set, which drops duplicates as well as current members: userIdList
        // [1,2,2,3] with member 2 gives {1,3}.
        val validMemberIds = userIdList.subtract(existedMemberIds)
        if (validMemberIds.isEmpty()) {
            activity.showCenterToast(R.string.im_members_already_exist)
            return
        }

        // The callback only logs the outcome, so the user sees no message on success or failure.
        ConversationManager.addMember(
            conversation,
            validMemberIds.toList()
        ) {
            LogDelegator.d("ContractsPickHelper", "addMember: $it")
        }
    }
}
