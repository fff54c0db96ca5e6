/*
 * Creates a normal group from a contact selection and reports the outcome through a status flow.
 * createNormalGroup replaces the stored selection and launches one coroutine on
 * Dispatchers.Default. That coroutine turns the contacts into user ids of the session's
 * organization with a multi-role check request, then passes the ids to getChatId. Observers see
 * FAIL by two paths: an empty id list, which also covers an unsuccessful response or an
 * RpcException, or any other exception, which CreateGroupExceptionHandler catches.
 */
package app.frame.viewmodel.creategroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calendar.util.emitInScope
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.contact.api.ContactsDelegate
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.NormalGroupStatusEnum
import com.zalvolia.android.ecp.model.CheckUserMultiRoleReq
import com.zalvolia.android.ecp.model.CheckUserMultiRoleResp
import com.zalvolia.android.ecp.model.ErrCode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CreateGroupViewModel : ViewModel() {

    /**
     * Starts at Initialized. This is the writable side and is also written by
     * CreateGroupExceptionHandler.
     */
    val mutableStatus = MutableStateFlow<NormalGroupStatusEnum>(NormalGroupStatusEnum.Initialized)
    val status: StateFlow<NormalGroupStatusEnum> = mutableStatus

    /**
     * Holds only the latest selection. The create coroutine reads a copy of it taken at launch.
     */
    val selectedContacts = arrayListOf<ContactsOutputItem>()
    /**
     * Reference to the most recent create coroutine; each launch overwrites it.
     */
    var job: Job? = null

    fun createNormalGroup(originalList: Collection<ContactsOutputItem>) {
        if (PatchProxy.proxy(arrayOf<Any?>(originalList), this, null, false, 12649).isSupported) {
            return
        }
        selectedContacts.clear()
        // Example: a call with [A, B] after an earlier [C] leaves exactly [A, B]. Duplicates in
        // originalList are kept.
        selectedContacts.addAll(originalList)
        startCreateNormalGroup()
    }

    private fun startCreateNormalGroup() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 12651).isSupported) {
            return
        }
        // The copy is made on the caller's thread before launch. A later createNormalGroup that
        // clears selectedContacts therefore cannot change what this coroutine sends.
        val contactsSnapshot = ArrayList(selectedContacts)
        job = viewModelScope.launch(Dispatchers.Default + CreateGroupExceptionHandler(CoroutineExceptionHandler, this@CreateGroupViewModel)) {
            val userIdList = transContactIdToUserIdByOrgId(
                orgID = SessionService.token.orgId,
                list = contactsSnapshot
            )
            // Empty means the request failed or it succeeded with no users. Both cases end as
            // FAIL, and getChatId is not called.
            if (userIdList.isEmpty()) {
                mutableStatus.emitInScope(this@CreateGroupViewModel.viewModelScope, value = NormalGroupStatusEnum.FAIL)
                return@launch
            }
            // SUCCESS carries no chat id.
            userIdList.getChatId { id: Long? ->
                mutableStatus.emitInScope(this@CreateGroupViewModel.viewModelScope, value = NormalGroupStatusEnum.SUCCESS)
            }
        }
    }


    /**
     * Resolves the selected users, departments, groups and classes to user ids of the given organization.
     * Returns an empty list when the request fails.
     */
    private suspend fun transContactIdToUserIdByOrgId(orgID: Long, list: ArrayList<ContactsOutputItem>): List<Long> {
        // A supported proxy supplies the whole list and the request is skipped.
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(orgID, list), this, null, false, 12647)
        return if (proxyResult.isSupported) {
            proxyResult.result as List<Long>
        } else {
            LogDelegator.i("CreateGroupViewModel", "start transContactIdToUserIdByOrgId orgId $orgID")
            val checkUserMultiRoleReq = CheckUserMultiRoleReq().apply {
                this.orgID = orgID
                // Each contact goes into the id list that matches its type string. For [user 1,
                // department 5, class 9] the request carries userIDList [1], deptIDList [5], an
                // empty groupShortIDList and banjiIDList [9]. A contact of any other type is left
                // out of every list.
                userIDList = list.filter { contact ->
                    contact.type == "user"
                }.map { contact ->
                    contact.id
                }
                deptIDList = list.filter { contact ->
                    contact.type == "department"
                }.map { contact ->
                    contact.id
                }
                groupShortIDList = list.filter { contact ->
                    contact.type == "group"
                }.map { contact ->
                    contact.id
                }
                banjiIDList = list.filter { contact ->
                    contact.type == "class"
                }.map { contact ->
                    contact.id
                }
            }
            try {
                val res: CheckUserMultiRoleResp = ContactsDelegate.checkUserMultiRole(checkUserMultiRoleReq)
                // Only the Success status code yields ids. Any other code is logged with its
                // message and treated as no users.
                if (res.baseResp.statusCode == ErrCode.Success.value) {
                    LogDelegator.i("CreateGroupViewModel", "transContactIdToUserId success")
                    res.allUserIDList
                } else {
                    LogDelegator.w("CreateGroupViewModel", "transContactIdToUserId fail, errorCode ${res.baseResp.statusCode}, errorMsg ${res.baseResp.statusMessage}")
                    emptyList()
                }
            } catch (e: RpcException) {
                // Only RpcException is caught here. Other exceptions leave the coroutine and reach
                // CreateGroupExceptionHandler.
                LogDelegator.w("CreateGroupViewModel", "transContactIdToUserId fail, errorCode ${e.code}, errorMsg ${e.message}")
                emptyList()
            }
        }
    }
}
