/*
 * Creates a group conversation from the contacts in selectedContacts and reports progress as
 * CREATING, then SUCCESS or FAIL, on the status shared flow. startCreateNormalGroup sorts the
 * selection by orgId, turns each org's contacts into an id list in parallel async tasks, and
 * merges those lists into one. It then passes the merged list to
 * IMDelegator.createGroupConversation, whose success and error callbacks emit the final state.
 * Assign selectedContacts before starting, because the grouping reads it once the coroutine runs.
 */
package com.zalvolia.android.ecp.main.frame.impl.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.im.api.CreateGroupType
import com.zalvolia.android.ecp.im.api.IMDelegator
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.HashMap

class CreateGroupViewModel : ViewModel() {
    private val mutableStatus = MutableSharedFlow<NormalGroupStatusEnum>()
    /**
     * A shared flow with no replay, so emit suspends until current collectors take each state, and
     * a state emitted while nothing collects is lost.
     */
    val status = mutableStatus
    private val _selectedContacts = arrayListOf<ContactsOutputItem>()


    /**
     * The getter returns the backing list itself, and the setter clears and refills it, so a list
     * read earlier changes when a new value is assigned.
     */
    var selectedContacts: List<ContactsOutputItem>
        get() = _selectedContacts
        set(value) {
        _selectedContacts.clear()
        _selectedContacts.addAll(value)
    }

    /**
     * 根据所在组织构建成员集合
     */
    private fun makeOrgMembersMap(): Map<Long, ArrayList<ContactsOutputItem>> {
        // For selections A (org 1), B (org 2) and C (org 1), the result is {1: [A, C], 2: [B]};
        // HashMap iteration order is unspecified, so the merged ids may not follow selection
        // order.
        val result = HashMap<Long, ArrayList<ContactsOutputItem>>()
        //依次取出每个selectedContact的orgId，然后加入到result中
        //如果result中已经有这个orgId了，就取出来加入
        selectedContacts.forEach {
            val orgId: Long = it.orgId
            val orgMembers: ArrayList<ContactsOutputItem>? = result[orgId]
            val tempList = if (orgMembers != null) {
                orgMembers
            } else {
                ArrayList<ContactsOutputItem>()
            }
            tempList.add(it)
            result[orgId] = tempList
        }
        return result
    }

    /**
     * 将某个组织下联系人的ID转换为用户ID
     */
    private suspend fun transContactIdToUserIdByOrgId(
        orgId: Long,
        contacts: ArrayList<ContactsOutputItem>
    ): List<Long> = contacts.map { it.id }

    fun startCreateNormalGroup() {
        viewModelScope.launch {
            mutableStatus.emit(NormalGroupStatusEnum.CREATING)
            //按组织分别将联系人ID转换为用户ID
            val orgMembersMap: Map<Long, ArrayList<ContactsOutputItem>> = makeOrgMembersMap()
            val deferredList: ArrayList<Deferred<List<Long>>> = arrayListOf<Deferred<List<Long>>>()
            orgMembersMap.forEach { entry ->
                val deferred: Deferred<List<Long>> = async {
                    transContactIdToUserIdByOrgId(entry.key, entry.value)
                }
                deferredList.add(deferred)
            }

            //这里的result是一堆list
            val result: List<List<Long>> = deferredList.mapNotNull {
                it.await()
            }
            //把上面一堆list中的内容都加入到一个list里
            val idsAllList: List<Long> = ArrayList<Long>().apply {
                result.forEach { list ->
                    addAll(list)
                }
            }

            // Reached when no contacts are selected, so no IM call is made.
            if (idsAllList.isEmpty()){
                mutableStatus.emit(NormalGroupStatusEnum.FAIL)
                return@launch
            }
            // Falls back to 0 when there is no current institution.
            val orgId = UserInfoDelegate.currentInstitution()?.orgID ?: 0L
            IMDelegator.createGroupConversation(idsAllList,
                selectedContacts.any { it.orgId == -1L }.let {
                    //包含 orgId 为 -1 的成员则为外部群
                    if (it) CreateGroupType.Outer else CreateGroupType.Inner
                }, "", 0L, orgId, {
                    LogDelegator.i("CreateGroupViewModel", "")
                    // The callback runs outside this coroutine, and emit suspends, so the state is
                    // sent from a new launch.
                    viewModelScope.launch {
                        mutableStatus.emit(NormalGroupStatusEnum.SUCCESS)
                    }
                    //发送成功状态
            }, {
                    LogDelegator.w("CreateGroupViewModel",
                        "startCreateNormalGroup error, code is ${it.code}, " +
                            "message is ${it.message}")
                    viewModelScope.launch {
                        mutableStatus.emit(NormalGroupStatusEnum.FAIL)
                    }
                    //发送失败状态
            })
        }
    }
}
