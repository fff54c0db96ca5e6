/*
 * Provides grade and subject lists for the current member id, answering from an in-memory cache
 * when it holds a non-empty list. Otherwise it queues a load task on the network thread pool.
 * GradeListCallback and SubjectListCallback fill these caches, and every read and write in the
 * shown code locks the map object itself.
 */
package app.classmanagement.gradesubject

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.threadpool.api.EduThreadPool
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.clazz.model.GradeInfo
import com.zalvolia.android.ecp.clazz.model.SubjectInfo
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

object GradeSubjectPuller {

    // 年级信息缓存，key是成员id, value是年级列表
    val gradeCache: MutableMap<String?, ArrayList<GradeInfo>> = HashMap()

    // 学科信息列表
    val subjectCache: MutableMap<String?, ArrayList<SubjectInfo>> = HashMap()

    /**
     * 拉取年级信息列表
     */
    fun pullGradeInfoList(callback: ResultCallback<GradeInfo>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(null), this, null, false, 5182).isSupported) {
            return
        }

        LogDelegator.i("GradeAndSubjectPullHelper", "start pullGradeInfoListAsync")

        // A copy is taken under the lock, so the caller's list cannot be cleared by a later refill
        // of the cache.
        val cacheList = synchronized(gradeCache) {
            gradeCache[UserInfoDelegate.currentMemberId()]?.let { ArrayList(it) }
        }
        // An empty cached list counts as a miss. After an empty server reply, each later call
        // therefore sends a new request.
        if (cacheList != null && cacheList.isNotEmpty()) {
            // 有缓存，不再拉取
            LogDelegator.i("GradeAndSubjectPullHelper", "get Grade Info from cache")
            callback?.onSuccess(cacheList)
            return
        }

        // On a miss the request goes to the network pool and this method returns at once, handing
        // the callback to GradesLoadTask.
        EduThreadPool.network().execute(GradesLoadTask(callback))
    }

    /**
     * 拉取学科信息列表
     */
    fun pullSubjectInfoList(callback: ResultCallback<SubjectInfo>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(null), this, null, false, 5187).isSupported) {
            return
        }
        LogDelegator.i("GradeAndSubjectPullHelper", "start pullSubjectInfoList")

        val cacheList = synchronized(subjectCache) {
            // Same cache rule as grades: a copied, non-empty list for the current member is
            // returned, and anything else triggers a load.
            subjectCache[UserInfoDelegate.currentMemberId()]?.let { ArrayList(it) }
        }
        if (cacheList != null && cacheList.isNotEmpty()) {
            // 有缓存，不再拉取
            LogDelegator.i("GradeAndSubjectPullHelper", "get subject info from cache")
            callback?.onSuccess(cacheList)
            return
        }

        // The callback reaches the caller only through SubjectsLoadTask on a miss.
        EduThreadPool.network().execute(SubjectsLoadTask(callback))
    }
}
