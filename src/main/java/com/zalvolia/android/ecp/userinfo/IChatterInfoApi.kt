/*
 * Declares a service that reads chatter user info under a SyncDataStrategy, with an optional
 * forced refresh, either by callback or as a suspend call. It also writes users into the chatter
 * cache from a map keyed by id or from a plain list.
 */
package com.zalvolia.android.ecp.userinfo

import app.chatter.callback.ChatterInfoConsumer
import app.chatter.callback.ChatterInfoResult
import com.bytedance.news.common.service.manager.IService
import com.zalvolia.android.ecp.model.UserInfo

interface IChatterInfoApi : IService {

    /**
     * 获取用户信息
     * userIds: 用户Id列表
     * consumer: 回调
     */
    fun getChatterInfo(userIds: List<Long>, strategy: SyncDataStrategy, forceUpdate: Boolean, consumer: ChatterInfoConsumer)

    suspend fun getChatterInfoSuspend(userIds: List<Long>, strategy: SyncDataStrategy, forceUpdate: Boolean): ChatterInfoResult

    /**
     * 更新Chatter缓存
     */
    fun modifyChatterInfo(map: Map<Long, UserInfo>)

    fun modifyChatterInfo(userList: List<UserInfo>)

    suspend fun modifyChatterInfoSuspend(userMap: Map<Long, UserInfo>)

    suspend fun modifyChatterInfoSuspend(userList: List<UserInfo>)
}
