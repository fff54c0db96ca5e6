/*
 * Implements the contacts entry points: opening a contact picker from a Context or from a
 * Fragment, opening a user card, and checking users' multiple roles. Both picker paths use
 * createRouterUrl, which turns the ContactSelection bit flags and its selected items into one JSON
 * query parameter. checkUserMultiRole splits long ID lists into batches, runs each batch through
 * innerCheckUserMultiRole at the same time, and merges the replies. Each method first asks
 * PatchProxy, using the shared changeQuickRedirect, and returns early, or returns PatchProxy's
 * result, when the call is reported as supported.
 */
package com.zalvolia.android.ecp.contact.impl

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import app.contact.model.ContactInfo
import app.contact.selection.ContactSelection
import app.task.GsonUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.contact.api.ContactsApi
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.CheckUserMultiRoleReq
import com.zalvolia.android.ecp.model.CheckUserMultiRoleResp
import com.zalvolia.android.ecp.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ContactsImpl : ContactsApi {
    override fun launchContactsPicker(
        context: Context,
        requestCode: Int,
        contact: ContactSelection
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    context, requestCode, contact
                ), this, changeQuickRedirect, false, 6111
            ).isSupported
        ) return

        SmartRouter.buildRoute(
            context, createRouterUrl(contact)
        ).open(requestCode)
    }

    override fun launchContactsPicker(
        fragment: Fragment,
        requestCode: Int,
        contact: ContactSelection
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    fragment, requestCode, contact
                ), this, changeQuickRedirect, false, 6115
            ).isSupported
        ) return

        val url = createRouterUrl(contact)
        // Building the intent and starting it from the fragment sends the picker's result to that
        // fragment's onActivityResult, under the given request code.
        fragment.startActivityForResult(
            SmartRouter.buildRoute(fragment.context, url).buildIntent(),
            requestCode
        )
    }

    private fun createRouterUrl(contact: ContactSelection): String {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(
                contact
            ), this, changeQuickRedirect, false, 6112
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }

        // limit is a bit set read in a fixed order: limit = 5 (bits 1 and 4) gives [organization,
        // contact], and limit = 0 gives an empty list.
        val isOrganization: Boolean = (contact.limit and 1) != 0
        val isClass: Boolean = (contact.limit and 2) != 0
        val isContact: Boolean = (contact.limit and 4) != 0
        val isGroup: Boolean = (contact.limit and 8) != 0
        val isOtherOrganization: Boolean =
            (contact.limit and 0x10) != 0
        // limit
        val limit = mutableListOf<String>().also {
            if (isOrganization) it.add("organization")
            if (isClass) it.add("class")
            if (isContact) it.add("contact")
            if (isGroup) it.add("group")
            if (isOtherOrganization) it.add("otherOrganization")
        }
        // depth
        val isTeacher: Boolean = (contact.depth and 1) != 0
        val isStudent: Boolean = (contact.depth and 2) != 0
        val isParents: Boolean = (contact.depth and 4) != 0
        val depth = mutableListOf<String>().also {
            if (isTeacher) it.add("teacher")
            if (isStudent) it.add("student")
            if (isParents) it.add("parent")
        }
        // params
        val generalParams = ContactsPickerGeneralParams(selectableTypes = limit,
            classSelectableSubtypes = depth,
            assignClassId = contact.groupId,
            selectedItems = contact.selectedItems?.map {
                // A null selectedItems stays null; otherwise each item is copied field by field
                // into a ContactInfo.
                ContactInfo(
                    id = it.id,
                    type = it.type,
                    iconUrl = it.iconUrl,
                    name = it.name,
                    orgId = it.orgId,
                    cancelable = it.cancelable
                )
            },
            multiSelect = contact.multiSelect,
            extraParamsJson = contact.extra,
            parentId = contact.parentId
        )
        val routerUrl = Uri.parse("//applink-ecp.byted.edu/contacts/picker")
        val builder = routerUrl.buildUpon()
        // The whole parameter object travels as JSON in a single query parameter, which
        // Uri.Builder percent-encodes.
        builder.appendQueryParameter("params", GsonUtils.toJson(generalParams))
        return builder.build().toString()
    }

    override fun launchUserCard(context: Context, userId: Long) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    context, userId
                ), this, changeQuickRedirect, false, 6116
            ).isSupported
        ) return

        // The user ID reaches the info card route as the long parameter userId.
        SmartRouter.buildRoute(
            context, "//contacts/info_card"
        ).withParam(
            "userId", userId
        ).open()
    }

    private suspend fun innerCheckUserMultiRole(
        req: CheckUserMultiRoleReq
    ): CheckUserMultiRoleResp {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(
                req
            ), this, changeQuickRedirect, false, 6113
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as CheckUserMultiRoleResp
        }

        // The caller stays suspended until CheckUserMultiRoleCallback resumes this continuation,
        // either with the response or by throwing the RpcException from onFailure.
        return suspendCancellableCoroutine {
            val callback = CheckUserMultiRoleCallback(it)
            if (!PatchProxy.proxy(arrayOf<Any?>(req, callback), null, null, true, 13782).isSupported) {
                IMApi.IMApiHelper.getAccountService().checkUserMultiRole(req, callback)
            }
            with(IClassManagementApi) { it.cancelOnCoroutineCancel() }
        }
    }

    override suspend fun checkUserMultiRole(req: CheckUserMultiRoleReq): CheckUserMultiRoleResp {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(
                req
            ), this, changeQuickRedirect, false, 6114
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as CheckUserMultiRoleResp
        }

        // Example: 120 class IDs, 30 department IDs and no group IDs give 3, 1 and 0 chunks, and
        // maxSize is 3. Request 0 carries all user IDs, class IDs 0–49 and the 30 department IDs.
        // Requests 1 and 2 carry class IDs 50–99 and 100–119, with their other lists null.
        val maxSubSize = 50
        // 拆分用的参数
        // user IDs are sent whole, only the other ID lists are split into chunks
        val subUids = listOf(req.userIDList.orEmpty())
        val subBanjiIdList = req.banjiIDList.orEmpty().chunked(maxSubSize)
        val subDeptIDList = req.deptIDList.orEmpty().chunked(maxSubSize)
        val subGroupIds = req.groupShortIDList.orEmpty().chunked(maxSubSize)
        val maxSize = maxOf(
            subUids.size,
            subBanjiIdList.size,
            subDeptIDList.size,
            subGroupIds.size,
        )
        val resps = mutableListOf<CheckUserMultiRoleResp>()
        coroutineScope {
            // At least one request is always sent, so empty input still gets a server reply.
            val execCount = maxSize.coerceAtLeast(1)
            repeat(execCount) {
                // Each sub-request copies orgID and the three flags from the original request, so
                // batches differ only in their ID lists.
                val subReq = CheckUserMultiRoleReq().apply {
                    orgID = req.orgID
                    userIDList = subUids.getOrNull(it)
                    banjiIDList = subBanjiIdList.getOrNull(it)
                    deptIDList = subDeptIDList.getOrNull(it)
                    groupShortIDList = subGroupIds.getOrNull(it)
                    enableGetUserNotInDepts = req.enableGetUserNotInDepts
                    disableVisible = req.disableVisible
                    forceShowGroupBindOrgRole = req.forceShowGroupBindOrgRole
                }
                // coroutineScope waits for every batch; if one fails, the others are cancelled and
                // its exception is thrown out of checkUserMultiRole. Because all batches run on
                // the main dispatcher, the adds to resps happen one at a time. resps ends up in
                // order of completion, not batch order.
                launch(Dispatchers.Main) {
                    resps.add(
                        innerCheckUserMultiRole(
                            subReq
                        )
                    )
                }
            }
        }
        return CheckUserMultiRoleResp().apply {
            // User IDs from all batches are joined together, and duplicates are kept.
            allUserIDList = ArrayList<Long>().apply {
                resps.forEach {
                    addAll(it.allUserIDList.orEmpty())
                }
            }
            // When two responses hold the same user ID, the one that completed later overwrites
            // the earlier entry; the same holds for userInfoMap.
            multiRoleUserIDOrgIDListMap = LinkedHashMap<Long, List<Long>>().apply {
                resps.forEach {
                    putAll(
                        it.multiRoleUserIDOrgIDListMap.orEmpty()
                    )
                }
            }
            userInfoMap = LinkedHashMap<Long, UserInfo>().apply {
                resps.forEach {
                    putAll(
                        it.userInfoMap.orEmpty()
                    )
                }
            }
            // baseResp is taken only from the first response to complete, and the other responses'
            // baseResp values are dropped.
            baseResp = resps.getOrNull(0)?.baseResp
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
