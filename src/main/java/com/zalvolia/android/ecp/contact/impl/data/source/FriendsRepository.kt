/*
 * Wraps the friend-related FriendApi calls in suspend functions that turn backend responses into
 * plain results. A status code equal to ErrCode.Success becomes true or a non-null value, any
 * other outcome becomes false or null, and lists come back as fresh mutable copies. Each method
 * other than getUserCard first offers its arguments to PatchProxy and returns the proxied result
 * when it is supported. A companion object hands out one shared repository.
 */
package com.zalvolia.android.ecp.contact.impl.data.source

import app.contact.model.item.FriendApplyData
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.model.GetUserCardResp
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.model.FriendApplyStatus
import com.zalvolia.android.ecp.model.FriendInfo
import com.zalvolia.android.ecp.model.PhoneToUserInfo
import contact.user.api.FriendApi

class FriendsRepository constructor(private val dataSource: FriendApi) {


    /**
     * 通过手机号搜索用户
     * @param phone String
     * @return PhoneToUserInfo?
     */
    /** The user's card, as the backend answers it; an RPC error is thrown to the caller. */
    suspend fun getUserCard(userId: Long): GetUserCardResp = dataSource.getUserCard(userId)

    suspend fun searchUserByPhone(phone: String): PhoneToUserInfo? {
        // When PatchProxy reports the call as supported, its result replaces the whole body below
        // and no request is sent.
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(phone), this, null, false, 6258)
        if (proxyResult.isSupported) {
            return proxyResult.result as PhoneToUserInfo?
        }
        val response = dataSource.searchUserByPhone(phone)
        // A missing baseResp makes the comparison false, so it yields null just like a non-success
        // status; on success the payload itself may still be null.
        return if (response.baseResp?.statusCode == ErrCode.Success.value) response.phoneToUserInfo else null
    }


    /**
     * 申请添加好友
     * @param toUserId Long
     * @param reason String
     * @return Boolean
     */
    suspend fun applyAddFriend(toUserId: Long, reason: String): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(toUserId, reason), this, null, false, 6254)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        val response = dataSource.startFriendApply(toUserId, reason)
        // Only the status is read: true means the backend accepted the request, and a missing
        // baseResp counts as failure.
        return response.baseResp?.statusCode == ErrCode.Success.value
    }

    /**
     * 更新好友添加申请的状态
     * @param applyId Long
     * @param status FriendApplyStatus
     * @return Boolean
     */
    suspend fun updateFriendApply(applyId: Long, status: FriendApplyStatus): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(applyId, status), this, null, false, 6256)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        val response = dataSource.updateFriendApply(applyId, status)
        return response.baseResp?.statusCode == ErrCode.Success.value
    }


    /**
     * 获取用户的好友列表
     * @return List<FriendInfo>
     */
    suspend fun getUserFriends(): List<FriendInfo> {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 6260)
        if (proxyResult.isSupported) {
            return proxyResult.result as MutableList<FriendInfo>
        }
        val response = dataSource.getUserFriends()
        val list = mutableListOf<FriendInfo>()
        val friendInfoList = response.friendInfoList
        // A null friendInfoList yields an empty list rather than null, and the status code is not
        // checked here.
        list.addAll(friendInfoList.orEmpty())
        return list
    }


    /**
     * 获取用户新增的好友列表
     * @return List<FriendApplyData>
     */
    suspend fun getUserNewFriends(): List<FriendApplyData> {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 6257)
        if (proxyResult.isSupported) {
            return proxyResult.result as MutableList<FriendApplyData>
        }
        val response = dataSource.getUserNewFriends()
        val list = mutableListOf<FriendApplyData>()
        val applyRecordList = response.applyRecordList.orEmpty()
        // A second request fetches user info for every applicant id at once, and the result is
        // keyed by id. For example, records from users 7 and 9 give one lookup for [7, 9], and
        // repeated ids are passed as they are.
        val userInfoList = dataSource.getUsersInfo(applyRecordList.map { it.fromUserID }).userInfoMap.orEmpty()
        // Each apply record becomes one FriendApplyData in the same order. An applicant absent
        // from the info map gets a null username and avatar, and the last field is set to false.
        val listData = applyRecordList.map {
            FriendApplyData(
                it.iD,
                it.appID,
                it.fromUserID,
                userInfoList[it.fromUserID]?.username,
                userInfoList[it.fromUserID]?.avatar,
                it.toUserID,
                it.applyStatus,
                it.createTime,
                it.updateTime,
                it.applyReason,
                false
            )
        }

        list.addAll(listData)
        return list
    }


    /**
     * 删除好友
     * @param toUserId Long
     * @return Boolean
     */
    suspend fun deleteFriend(toUserId: Long): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(toUserId), this, null, false, 6259)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // True only when baseResp is present and carries the success status.
        return dataSource.deleteUserFriend(toUserId).baseResp?.statusCode == ErrCode.Success.value
    }

    companion object {

        private var instance: FriendsRepository? = null

        fun getInstance(dataSource: FriendApi): FriendsRepository {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(dataSource), this, null, false, 6246)
            if (proxyResult.isSupported) {
                return proxyResult.result as FriendsRepository
            }
            // Double-checked lookup: the first call creates the instance under the class lock, and
            // later calls return it and ignore their dataSource argument.
            return instance ?: synchronized(FriendsRepository::class.java) {
                instance ?: FriendsRepository(dataSource).also { instance = it }
            }
        }
    }
}
