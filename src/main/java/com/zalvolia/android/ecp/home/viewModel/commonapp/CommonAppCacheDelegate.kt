/*
 * Exposes the common-app cache as one fixed singleton that forwards every ICommonAppCache call to
 * an implementation fetched through AppUtils.getServiceImpl. It adds no caching, checks or
 * threading of its own. Arguments, nullable results and callbacks all pass through unchanged, so
 * each behaviour comes from the registered service.
 */
package com.zalvolia.android.ecp.home.viewModel.commonapp

import app.support.utils.AppUtils
import com.zalvolia.android.ecp.model.ApplicationCard
import com.zalvolia.android.ecp.model.ApplicationInfo
import com.zalvolia.android.ecp.model.MemberInfo

object CommonAppCacheDelegate : ICommonAppCache {

    /**
     * Resolved once, when the object is first accessed, and reused for every later call.
     */
    private val delegate: ICommonAppCache = AppUtils.getServiceImpl(ICommonAppCache::class.java)

    override fun queryId(appId: Long): Boolean = delegate.queryId(appId)

    /**
     * The group name and optional MemberInfo scope the lookup, unlike the single-argument overload
     * above.
     */
    override fun queryId(appId: Long, groupName: String, memberInfo: MemberInfo?): Boolean =
        delegate.queryId(appId, groupName, memberInfo)

    override fun queryName(appId: String): Boolean = delegate.queryName(appId)

    override fun queryName(appName: String, groupName: String, memberInfo: MemberInfo?): Boolean =
        delegate.queryName(appName, groupName, memberInfo)

    override fun insert(appId: Long, groupName: String, memberInfo: MemberInfo?): Boolean =
        delegate.insert(appId, groupName, memberInfo)

    override fun insert(
        applicationInfo: ApplicationInfo,
        groupName: String,
        memberInfo: MemberInfo?
    ): Boolean =
        delegate.insert(applicationInfo, groupName, memberInfo)

    override fun delete(appId: Long, groupName: String, memberInfo: MemberInfo?): Boolean =
        delegate.delete(appId, groupName, memberInfo)

    /**
     * Whether and when the callback runs is up to the delegate, because it is handed over
     * unchanged.
     */
    override fun fullUpdateServerCommonAppInfo(
        card: ApplicationCard,
        memberInfo: MemberInfo,
        callback: ICommonAppCache.UpdateCallback?
    ) {
        delegate.fullUpdateServerCommonAppInfo(card, memberInfo, callback)
    }

    override fun getApplicationInfoById(appId: Long): ApplicationInfo? =
        delegate.getApplicationInfoById(appId)

    override fun getCommonAppCard(groupName: String, memberInfo: MemberInfo?): ApplicationCard? =
        delegate.getCommonAppCard(groupName, memberInfo)

    override fun setCommonAppCard(
        groupName: String,
        memberInfo: MemberInfo?,
        commonAppCard: ApplicationCard?
    ): Boolean = delegate.setCommonAppCard(groupName, memberInfo, commonAppCard)

    /**
     * The nullable result is returned as is, so callers must handle null as well as true and
     * false. Omitting the callback relies on the null default declared in ICommonAppCache.
     */
    override fun lastUpdateFailed(
        groupName: String,
        memberInfo: MemberInfo?,
        updateSuccessCallback: (() -> Unit)?
    ): Boolean? = delegate.lastUpdateFailed(groupName, memberInfo, updateSuccessCallback)

    /**
     * This takes no group or MemberInfo, unlike the reading side, so any scoping is left to the
     * delegate.
     */
    override fun setLastUpdateFailed(failed: Boolean) = delegate.setLastUpdateFailed(failed)

}
