/*
 * Caches up to 1024 user snapshots by chatter id; beyond that, the least recently used entry is
 * evicted. getUserInfo returns null for a missing entry or one that is too old.
 */
package im.user.cache

import android.util.LruCache
import com.zalvolia.android.ecp.model.UserInfo

object UserCache {

    data class UserSnapshot(val userInfo: UserInfo , val time:Long = System.currentTimeMillis())


    val snapshots = LruCache<Long, UserSnapshot>(1024)

    fun getUserInfo(chatterId: Long): UserInfo? {
        val snapshot = snapshots[chatterId]
        snapshot ?: return null
        // snapshots older than 20 minutes are treated as stale
        return if (System.currentTimeMillis() - snapshot.time < 1200000L) {
            // For example, a snapshot stored 1,199,999 ms ago is returned, while one stored
            // exactly 1,200,000 ms ago yields null.
            snapshot.userInfo
        } else {
            null
        }
    }

}
