/*
 * Resolves user profiles for chat by trying three sources in order: the in-memory UserCache, the
 * local chatter store and then the server, both reached through IChatterInfoApi. loadUsers splits
 * requests into batches of 100 and dedups each batch before the layered lookup in getUserInfo. It
 * then stores every batch's result in UserCache snapshots. The synchronous getters never load
 * anything: they read the self user from UserInfoDelegate and everyone else only from UserCache,
 * falling back to empty or default values.
 */
package com.zalvolia.android.ecp.im.impl.user

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.news.common.service.manager.ext.impl
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.UserInfo
import com.zalvolia.android.ecp.userinfo.IChatterInfoApi
import com.zalvolia.android.ecp.userinfo.SyncDataStrategy
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import app.support.utils.getContextValue
import im.user.cache.UserCache
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

object UserCenter {
    val instance: UserCenter get() = this

    val userInfoApi: UserInfoDelegate by lazy {
        UserInfoDelegate
    }

    /**
     * The !! makes the first access throw if impl finds no registered IChatterInfoApi.
     */
    val chatterInfoApi: IChatterInfoApi by lazy {
        impl<IChatterInfoApi>()!!
    }

    /**
     * Used only to tag remote-lookup log lines, so any failure to read the context becomes "None"
     * instead of propagating.
     */
    suspend fun getContextValueOrNone(): Any {
        return try {
            getContextValue(coroutineContext)
        } catch (e: Exception) {
            "None"
        }
    }


    /**
     * The number shown comes from the id's hash, e.g. userId 42 hashes to 42 and gives the default
     * name formatted with 42.
     */
    fun getDefaultUserName(userId: Long): String {
        return IMApi.IMApiHelper.getFormattedString(R.string.im_user_name_default, abs(userId.hashCode()))
    }

    /**
     * Returns 0 when no self user info is available.
     */
    fun getSelfUserId(): Long {
        return userInfoApi.currentSelfUserInfo()?.userID ?: 0
    }

    fun getUserAvatar(userId: Long): String {
        val selfUid = getSelfUserId()
        return if (userId == selfUid) {
            userInfoApi.currentSelfUserInfo()?.avatar ?: ""
        } else {
            UserCache.getUserInfo(userId)?.avatar ?: ""
        }
    }

    /**
     * Each stage asks only for ids the earlier stages missed. For example, with 5 ids where 3 are
     * cached and 1 is local, only 1 id goes to the server. With allowLocal, that id stays missing
     * instead. The size check is exact only for a list without duplicates, which loadUserInner
     * ensures.
     */
    suspend fun getUserInfo(userIds: List<Long>, allowLocal: Boolean): Map<Long, UserInfo> {
        LogDelegator.d("UserCenter", "getUserInfo: ${userIds.size}, $allowLocal")
        val result = HashMap<Long, UserInfo>()
        result.putAll(getUserInfoFromCache(userIds))
        result.putAll(getUserInfoFromLocal(userIds.subtract(result.keys).toList()))
        if (allowLocal) {
            return result
        }
        if (result.size == userIds.size) {
            return result
        }
        result.putAll(getUserInfoFromRemote(userIds.subtract(result.keys).toList()))
        return result
    }

    private fun getUserInfoFromCache(userIds: List<Long>): MutableMap<Long, UserInfo> {
        LogDelegator.d("UserCenter", "getUserInfoFromCache: ${userIds.size}")
        val result = HashMap<Long, UserInfo>()
        for (userId in userIds) {
            val userInfo = UserCache.getUserInfo(userId) ?: continue
            result[userId] = userInfo
        }
        LogDelegator.d("UserCenter", "getUserInfoFromCache: ${result.size}")
        return result
    }

    private suspend fun getUserInfoFromLocal(userIds: List<Long>): Map<Long, UserInfo> {
        LogDelegator.d("UserCenter", "getUserInfoFromLocal: ${userIds.size}")
        val result = HashMap<Long, UserInfo>()
        val chatterInfoResult =
            chatterInfoApi.getChatterInfoSuspend(userIds, SyncDataStrategy.LOCAL, false)
        // An invalid local answer yields an empty map, so every id falls through to the remote
        // stage.
        if (!chatterInfoResult.isValid) {
            return result
        }
        for (entry in chatterInfoResult.userMap) {
            val userId = entry.key ?: continue
            // Entries with a null key or value are dropped, leaving those ids unresolved.
            val userInfo = entry.value ?: continue
            result[userId] = userInfo
        }
        LogDelegator.d("UserCenter", "getUserInfoFromLocal: ${result.size}")
        return result
    }

    private suspend fun getUserInfoFromRemote(userIds: List<Long>): Map<Long, UserInfo> {
        LogDelegator.d(
            "UserCenter",
            "getUserInfoFromRemote: ${getContextValueOrNone()}, ${userIds.size}"
        )
        val result = HashMap<Long, UserInfo>()
        // Unlike the local lookup, isValid is not checked here, so whatever userMap holds is used.
        val chatterInfoResult =
            chatterInfoApi.getChatterInfoSuspend(userIds, SyncDataStrategy.SERVER, false)
        for (entry in chatterInfoResult.userMap) {
            val userId = entry.key ?: continue
            val userInfo = entry.value ?: continue
            result[userId] = userInfo
        }
        // Ids the server did not return are only logged; they are absent from the result and not
        // retried.
        val diffUserIds = userIds.subtract(result.keys)
        if (diffUserIds.isNotEmpty()) {
            LogDelegator.e("UserCenter", "getUserInfoFromRemote: error, $diffUserIds")
        }
        LogDelegator.d(
            "UserCenter", "getUserInfoFromRemote: ${getContextValueOrNone()}, ${result.size}"
        )
        return result
    }

    /**
     * Job names keep the order of sortedJobList and are joined with "、", giving "" when the user
     * or list is missing.
     */
    fun getUserJobTitles(userId: Long): String {
        val selfUid = getSelfUserId()
        return ((if (userId == selfUid) {
            // 自己
            userInfoApi.currentSelfUserInfo()
        } else {
            // 缓存信息
            UserCache.getUserInfo(userId)
        })?.sortedJobList?.map { it.name } ?: listOf()).run {
            if (isEmpty()) "" else joinToString("、")
        }
    }

    fun getUserName(userId: Long): String {
        val selfUid = getSelfUserId()
        // A missing self user gives "", while a missing other user gets the generated default
        // name.
        return if (userId == selfUid) {
            userInfoApi.currentSelfUserInfo()?.username ?: ""
        } else {
            UserCache.getUserInfo(userId)?.username ?: getDefaultUserName(userId)
        }
    }

    fun hasCachedUser(userId: Long): Boolean {
        return UserCache.getUserInfo(userId) != null
    }

    suspend fun loadUser(userId: Long, allowLocal: Boolean = false): UserInfo? {
        return loadUsers(arrayListOf(userId), allowLocal)[userId]
    }

    suspend fun loadUsers(
        userIds: List<Long>,
        allowLocal: Boolean = false
    ): Map<Long, UserInfo> {
        val result = HashMap<Long, UserInfo>()
        val batchSize = 100
        // With 250 ids this runs three batches: 0 until 100, 100 until 200 and 200 until 250.
        for (i in userIds.indices step batchSize) {
            val end = (i + batchSize).coerceAtMost(userIds.size)
            val subList = userIds.subList(i, end)
            result.putAll(loadUserInner(subList, allowLocal))
        }
        return result
    }

    private suspend fun loadUserInner(
        userIds: List<Long>,
        allowLocal: Boolean
    ): Map<Long, UserInfo> {
        // Duplicates inside a batch are requested once. The same id in different batches is still
        // looked up again.
        val request = userIds.distinct()
        val response = getUserInfo(request, allowLocal)
        LogDelegator.d(
            "UserCenter", "loadUserInfo: request ${request.size} " + "response ${response.size}"
        )
        // Every batch's response is written to the cache, including entries that were just read
        // from it.
        cacheUserInfo(response)
        return response
    }

    /**
     * Each entry is wrapped in a UserSnapshot keyed by its user id.
     */
    fun cacheUserInfo(userInfoList: Map<Long, UserInfo>) {
        userInfoList.forEach { (userId, userInfo) ->
            UserCache.snapshots.put(userId, UserCache.UserSnapshot(userInfo))
        }
    }
}
