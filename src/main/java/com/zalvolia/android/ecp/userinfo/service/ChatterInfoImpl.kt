/*
 * Caches user info in two levels, an in-memory LruCache keyed by user ID and a database reached
 * through ChatterInfoRepository's DAO, in front of a remote getUserInfo RPC. getChatterInfo runs
 * on the db thread pool. The LOCAL strategy reads memory first, then the database for misses. The
 * SERVER strategy sends the RPC, and its callback queues the returned map for storage before
 * handing it to the consumer. Every write goes through a Runnable on the same pool that serializes
 * each UserInfo to JSON with the current time, puts it in memory and inserts the rows. Suspend
 * variants wrap these callbacks and resume their continuation from the task or consumer.
 */
package com.zalvolia.android.ecp.userinfo.service

import android.util.LruCache
import app.chatter.cache.ChatterInfoRepository
import app.chatter.callback.ChatterInfoConsumer
import app.chatter.callback.ChatterInfoResult
import app.task.GsonUtils
import app.animation.runSafely
import app.animation.toJsonSafe
import app.rpc.invoke.RpcCallback
import app.settings.config.CacheSettings
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.threadpool.api.EduThreadPool
import com.bytedance.news.common.settings.SettingsManager
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.MGetUserInfoReq
import com.zalvolia.android.ecp.model.MGetUserInfoResp
import com.zalvolia.android.ecp.model.UserInfo
import com.zalvolia.android.ecp.settings.api.ChatterInfoSettings
import com.zalvolia.android.ecp.userinfo.IChatterInfoApi
import com.zalvolia.android.ecp.userinfo.SyncDataStrategy
import com.zalvolia.android.ecp.userinfo.room.ChatterInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object ChatterInfoImpl : IChatterInfoApi {

    private const val localLruCacheSize: Int = 512
    private const val localLruCacheSizeBoe: Int = 512
    private const val expirationDate: Float = 7f
    private const val expirationDateBoe: Float = 7f

    private const val TAG: String = "ChatterInfoImpl"

    /**
     * Built once when the object initializes, so a changed lruCacheSize setting takes effect only
     * in a new process. LruCache's default sizing counts entries, so 512 means 512 users.
     */
    private val lruCache: LruCache<Long, UserInfo> = LruCache(getLruCacheSize())

    private fun getLocalLruCacheSize(): Int {
        return if (AppConfigDelegate.isUseBoe()) {
            localLruCacheSizeBoe
        } else {
            localLruCacheSize
        }
    }

    private fun getLocalExpirationDate(): Float {
        return if (AppConfigDelegate.isUseBoe()) {
            expirationDateBoe
        } else {
            expirationDate
        }
    }

    /**
     * A null setting falls back to the local constant, and so does any exception from reading
     * settings.
     */
    private fun getLruCacheSize() = try {
        val size = getChatterInfoConfig()?.lruCacheSize ?: getLocalLruCacheSize()
        LogDelegator.i(TAG, "$this.getLruCacheSize 37: ${size}")
        size
    } catch (e: Exception) {
        getLocalLruCacheSize()
    }

    // Configured in days, returned in milliseconds.
    private fun getExpirationDate(): Float = try {
        val day = getChatterInfoConfig()?.expirationDate ?: getLocalExpirationDate()
        LogDelegator.i(TAG, "$this.getExpirationDate 37: $day")
        86400000L * day
    } catch (e: Exception) {
        86400000L * getLocalExpirationDate()
    }

    private fun getChatterInfoConfig(): CacheSettings? {
        return SettingsManager.obtain<ChatterInfoSettings>(ChatterInfoSettings::class.java).getSettings()
    }

    /**
     * Wall-clock milliseconds. This is stored as each row's update time and compared against it in
     * isValid.
     */
    private fun getCurrentTimeMills(): Long {
        return if (AppConfigDelegate.isDebug()) {
            System.currentTimeMillis()
        } else {
            System.currentTimeMillis()
        }
    }

    private fun putMemoryCache(userInfo: UserInfo) {
        lruCache.put(userInfo.userID, userInfo)
    }

    private fun getMemoryCache(userID: Long) = lruCache.get(userID)

    /**
     * The row keeps the user ID, the JSON form of the info and the time of writing, which isValid
     * later uses to judge expiry.
     */
    private fun convertChatterInfo(info: UserInfo) = ChatterInfo(info.userID, info.toJsonSafe(), getCurrentTimeMills())

    @JvmStatic
    fun getInstance(): ChatterInfoImpl {
        return ChatterInfoImpl
    }

    /**
     * Adapts the RPC's success and failure callbacks to a ChatterInfoConsumer, which may be null
     * when only the cache update is wanted.
     */
    internal class ChatterInfoRemoteCallback(private val consumer: ChatterInfoConsumer?) : RpcCallback<MGetUserInfoResp> {
        /**
         * Failures are logged and the consumer receives an empty, incomplete result.
         */
        override fun onFailure(rpcException: RpcException) {
            LogDelegator.e(TAG, rpcException, "onFailure: ")
            rpcException.printStackTrace()
            consumer?.accept(ChatterInfoResult(mutableMapOf<Long, UserInfo>(), false))
        }

        override fun onSuccess(data: MGetUserInfoResp?) {
            LogDelegator.d(TAG, "data = ${data.toJsonSafe()} ")
            // A null response or a null map gives the consumer an empty, incomplete result.
            data?.userInfoMap?.let {
                // The map is queued for storage on the db pool, not awaited, so the consumer may
                // get it before the rows are written.
                if (consumer != null) {
                    modifyChatterInfo(it)
                    consumer.accept(ChatterInfoResult(it, true))
                } else {
                    modifyChatterInfo(it)
                }
            } ?: consumer?.accept(ChatterInfoResult(mutableMapOf<Long, UserInfo>(), false))
        }
    }

    private fun getCacheInfoFromNet(userIDList: List<Long>, enableVisible: Boolean, consumer: ChatterInfoConsumer?) {
        val req = MGetUserInfoReq()
        req.userIDList = userIDList
        req.enableVisible = enableVisible
        IMApi.IMApiHelper.getUserInfo(req, ChatterInfoRemoteCallback(consumer))
    }

    /**
     * Bridges the callback API to a coroutine. The first result accepted resumes the suspended
     * caller with that result.
     */
    class SuspendResultCallback constructor(private val continuation: kotlin.coroutines.Continuation<ChatterInfoResult>) : ChatterInfoConsumer {
        override fun accept(t: ChatterInfoResult) {
            LogDelegator.i(TAG, "getChatterInfoSuspend: ")
            continuation.resume(t)
        }
    }

    /**
     * Handles the list first, then the map, and writes both in one DAO insert. The callback runs
     * on the db thread only after that insert returns. Null elements are skipped.
     */
    class InsertDataWithCallbackTask(private val callback: () -> Unit, private val userList: List<UserInfo>?, private val userMap: Map<Long, UserInfo>?) : Runnable {
        override fun run() {
            val list = ArrayList<ChatterInfo>()
            userList?.forEach { any ->
                if (any == null) return@forEach
                list.add(convertChatterInfo(any))
                putMemoryCache(any)
            }
            userMap?.forEach { (_, any) ->
                if (any == null) return@forEach
                list.add(convertChatterInfo(any))
                putMemoryCache(any)
            }
            LogDelegator.i(TAG, "insertData: ${list.toJsonSafe()}")
            ChatterInfoRepository.getDao().insert(*list.toTypedArray())
            callback()
        }
    }

    /**
     * Only the map's values are stored. The userList parameter is accepted but not read.
     */
    class ModifyMapTask(userList: List<UserInfo>?, private val userMap: Map<Long, UserInfo>?) : Runnable {
        override fun run() {
            val list = ArrayList<ChatterInfo>()
            userMap?.forEach { (_, any) ->
                if (any == null) return@forEach
                list.add(convertChatterInfo(any))
                putMemoryCache(any)
            }
            LogDelegator.i(TAG, "insertData: ${list.toJsonSafe()}")
            ChatterInfoRepository.getDao().insert(*list.toTypedArray())
        }
    }

    /**
     * Only the list is stored. The userMap parameter is accepted but not read.
     */
    class ModifyListTask(private val userList: List<UserInfo>?, userMap: Map<Long, UserInfo>?) : Runnable {
        override fun run() {
            val list = ArrayList<ChatterInfo>()
            userList?.forEach { any ->
                if (any == null) return@forEach
                list.add(convertChatterInfo(any))
                putMemoryCache(any)
            }
            LogDelegator.i(TAG, "insertData: ${list.toJsonSafe()}")
            ChatterInfoRepository.getDao().insert(*list.toTypedArray())
        }
    }

    private fun insertData(userList: List<UserInfo>? = null, userMap: Map<Long, UserInfo>? = null, callback: () -> Unit) {
        EduThreadPool.db().submit(InsertDataWithCallbackTask(callback, userList, userMap))
    }

    /**
     * Same work as ModifyMapTask, but it resumes the waiting coroutine once the insert has
     * returned.
     */
    class ModifyMapSuspendTask(userList: List<UserInfo>?, private val userMap: Map<Long, UserInfo>?, private val continuation: kotlin.coroutines.Continuation<Unit>) : Runnable {
        override fun run() {
            val list = ArrayList<ChatterInfo>()
            userMap?.forEach { (_, any) ->
                if (any == null) return@forEach
                list.add(convertChatterInfo(any))
                putMemoryCache(any)
            }
            LogDelegator.i(TAG, "insertData: ${list.toJsonSafe()}")
            ChatterInfoRepository.getDao().insert(*list.toTypedArray())
            LogDelegator.i(TAG, "modifyChatterInfoSuspend: ")
            continuation.resume(Unit)
        }
    }

    /**
     * Same work as ModifyListTask, but it resumes the waiting coroutine after the insert.
     */
    class ModifyListSuspendTask(private val userList: List<UserInfo>?, userMap: Map<Long, UserInfo>?, private val continuation: kotlin.coroutines.Continuation<Unit>) : Runnable {
        override fun run() {
            val list = ArrayList<ChatterInfo>()
            userList?.forEach { any ->
                if (any == null) return@forEach
                list.add(convertChatterInfo(any))
                putMemoryCache(any)
            }
            LogDelegator.i(TAG, "insertData: ${list.toJsonSafe()}")
            ChatterInfoRepository.getDao().insert(*list.toTypedArray())
            LogDelegator.i(TAG, "modifyChatterInfoSuspend: ")
            continuation.resume(Unit)
        }
    }

    /**
     * The argument is a stored update time, not the present. Example: with a 7-day window, a row
     * written at T stays valid while now is at most T + 604800000. A missing time of 0 always
     * counts as expired.
     */
    private fun isValid(currentTime: Long): Boolean {
        val isValid = (currentTime + getExpirationDate().toLong()) >= getCurrentTimeMills()
        LogDelegator.i(TAG, "isValid: $isValid $currentTime")
        return isValid
    }

    /**
     * Only exceptions thrown while block itself runs, such as a submit failing, are turned into a
     * resumed exception. Work that block schedules must resume the continuation on its own.
     */
    private suspend inline fun <T> suspendCoroutineThrow(crossinline block: (Continuation<T>) -> Unit): T {
        return suspendCancellableCoroutine {
            LogDelegator.i(TAG, "suspendCoroutineThrow: ")
            try {
                block(it)
            } catch (e: Throwable) {
                LogDelegator.e(TAG, e, "throw suspendCoroutineThrow: ")
                it.resumeWithException(e)
            }
        }
    }

    override fun getChatterInfo(userIDList: List<Long>, strategy: SyncDataStrategy, enableVisible: Boolean, callback: ChatterInfoConsumer) {
        // Both strategies run on the db pool, so the caller's thread never waits on memory,
        // database or RPC work.
        EduThreadPool.db().submit(Runnable {
            when (strategy) {
                SyncDataStrategy.LOCAL -> {
                    val cacheResult = mutableMapOf<Long, UserInfo>()
                    val missList = mutableListOf<Long>()

                    // Memory hits go straight into the result. Only missed IDs are looked up in
                    // the database, and memory hits are not checked for expiry.
                    userIDList.forEach {
                        val userID = it ?: return@forEach
                        val memoryCachedInfo = getMemoryCache(userID)
                        if (memoryCachedInfo == null) {
                            missList.add(userID)
                        } else {
                            cacheResult[memoryCachedInfo.userID] = memoryCachedInfo
                        }
                    }
                    // Starts as true so that, if the database block ends before its last line, the
                    // result is marked as needing a fetch.
                    var isNetFetchNeeded = true

                    runSafely({ tr ->
                        LogDelegator.e(TAG, tr, "getChatterInfo: sql")
                    }) {
                        val cacheInfoList = ChatterInfoRepository.getDao().queryByIds(missList)
                        LogDelegator.i(TAG, "getChatterInfo: ${cacheInfoList?.toJsonSafe()}")

                        cacheInfoList?.forEach { info ->
                            info ?: return@forEach
                            // A null, empty or unparsable JSON string skips that row, leaving the
                            // ID absent from the result.
                            val fromJson = info.userInfoJsonString?.takeIf { str -> str.isNotEmpty() }?.let { str ->
                                try {
                                    GsonUtils.GSON.fromJson(str, UserInfo::class.java)
                                } catch (e: Exception) {
                                    null
                                }
                            }
                            fromJson ?: return@forEach

                            cacheResult[info.userID] = fromJson
                        }

                        // Any expired database entry means the server has to be asked.
                        isNetFetchNeeded = cacheInfoList?.firstOrNull { !isValid(it?.updateTime ?: 0L) } != null
                    }
                    LogDelegator.i(TAG, "getChatterInfo: ${cacheResult.toJsonSafe()}")
                    // The boolean passed is the inverse of isNetFetchNeeded. The caller decides
                    // whether to follow up with a SERVER request; this method does not start one
                    // itself.
                    callback?.accept(ChatterInfoResult(cacheResult, !isNetFetchNeeded))
                }
                SyncDataStrategy.SERVER -> {
                    // The RPC callback stores the returned map and then passes it to this
                    // callback. On failure or a null response, the callback gets an empty map and
                    // false.
                    getCacheInfoFromNet(userIDList, enableVisible, callback)
                }
            }
        })
    }

    /**
     * Suspends until getChatterInfo's callback delivers its result on the db pool or RPC thread.
     */
    override suspend fun getChatterInfoSuspend(userIDList: List<Long>, strategy: SyncDataStrategy, enableVisible: Boolean): ChatterInfoResult = suspendCoroutineThrow {
        getChatterInfo(userIDList, strategy, enableVisible, SuspendResultCallback(it))
    }

    override fun modifyChatterInfo(list: List<UserInfo>) {
        // Fire-and-forget: this returns before the rows or memory entries are written.
        EduThreadPool.db().submit(ModifyListTask(list, null))
    }

    /**
     * Resumes only after the database insert for the whole list has returned.
     */
    override suspend fun modifyChatterInfoSuspend(list: List<UserInfo>) = suspendCoroutineThrow<Unit> {
        EduThreadPool.db().submit(ModifyListSuspendTask(list, null, it))
    }

    /**
     * Only the map's values are stored. Each value's own userID becomes the memory key, not the
     * map key.
     */
    override fun modifyChatterInfo(userMap: Map<Long, UserInfo>) {
        EduThreadPool.db().submit(ModifyMapTask(null, userMap))
    }

    /**
     * Resumes after the insert. The RPC success path does not use this variant and does not wait
     * for it.
     */
    override suspend fun modifyChatterInfoSuspend(userMap: Map<Long, UserInfo>) = suspendCoroutineThrow<Unit> {
        EduThreadPool.db().submit(ModifyMapSuspendTask(null, userMap, it))
    }

}
