/*
 * Declares the common-app cache service. It checks app ids and names, inserts and deletes apps
 * scoped by group name and an optional MemberInfo, reads and writes whole cards, refreshes from an
 * ApplicationCard with a callback, and tracks a last-update-failed flag. Extending IService lets
 * AppUtils.getServiceImpl supply implementations.
 */
package com.zalvolia.android.ecp.home.viewModel.commonapp

import com.bytedance.news.common.service.manager.IService
import com.zalvolia.android.ecp.model.ApplicationCard
import com.zalvolia.android.ecp.model.ApplicationInfo
import com.zalvolia.android.ecp.model.MemberInfo

interface ICommonAppCache: IService {
    fun queryId(appId: Long): Boolean
    fun queryId(appId: Long, groupName: String, memberInfo: MemberInfo?): Boolean

    fun queryName(appId: String): Boolean
    fun queryName(appName: String, groupName: String, memberInfo: MemberInfo?): Boolean

    fun insert(appId: Long, groupName: String, memberInfo: MemberInfo?): Boolean
    fun insert(applicationInfo: ApplicationInfo, groupName: String, memberInfo: MemberInfo?): Boolean
    fun delete(appId: Long, groupName: String, memberInfo: MemberInfo?): Boolean

    /**
     * Here memberInfo is non-null, whereas the scoped methods accept null.
     */
    fun fullUpdateServerCommonAppInfo(
        card: ApplicationCard,
        memberInfo: MemberInfo,
        callback: UpdateCallback?
    )

    fun getApplicationInfoById(appId: Long): ApplicationInfo?
    fun getCommonAppCard(groupName: String, memberInfo: MemberInfo?): ApplicationCard?
    fun setCommonAppCard(groupName: String, memberInfo: MemberInfo?, commonAppCard: ApplicationCard?): Boolean

    /**
     * Overrides inherit this null default and cannot redeclare it, so two-argument calls on
     * CommonAppCacheDelegate still compile.
     */
    fun lastUpdateFailed(groupName: String, memberInfo: MemberInfo?, updateSuccessCallback: (() -> Unit)? = null): Boolean?
    fun setLastUpdateFailed(failed: Boolean)

    /**
     * Reports the outcome of fullUpdateServerCommonAppInfo, which also accepts null for no
     * reporting.
     */
    interface UpdateCallback {
        fun onSuccess()
        fun onFailure()
    }
}
