/*
 * Gets user info for a list of ids to a target in stages. start first hands bind a map built from
 * the loader's placeholders, with cached users laid over them. It then sends fuller maps through
 * rebind as loads finish. clear sets the status to CLEARED, after which rebind drops updates while
 * bind still passes through. When some ids miss the cache, a lifecycle-scoped coroutine loads
 * them, and its Job is kept in engine.cache under a hash of the ids.
 */
package com.zalvolia.android.ecp.im.impl.user.loader

import androidx.lifecycle.LifecycleCoroutineScope
import app.im.value.impl.DefaultMapper
import app.im.value.impl.MapRequestBinder
import app.im.value.impl.Request
import app.im.value.impl.RequestCache
import app.im.value.impl.TargetBinder
import app.im.value.impl.ValueExtractor
import com.bytedance.hotfix.PatchProxy
import im.user.cache.UserCache
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import com.zalvolia.android.ecp.model.UserInfo
import kotlinx.coroutines.launch
import java.util.Arrays

class SingleRequest<R>(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val engine: RequestCache,
    private val userIds: List<Long>,
    private val transition: ValueExtractor<R>,
    private val loader: DefaultMapper,
    private val target: TargetBinder<R>
) : Request, MapRequestBinder<R> {

  companion object {}

  enum class Status {
    PENDING, RUNNING, FAILED, CLEARED
  }

  /**
   * Starts PENDING. start sets it to RUNNING and clear sets it to CLEARED, and only rebind reads
   * it.
   */
  private var status: Status = Status.PENDING

  override fun bind(map: Map<Long, UserInfo>, transition: ValueExtractor<R>) {
    if (PatchProxy.proxy(arrayOf(map, transition), this, null, false, 11162).isSupported) {
      return
    }
    target.bind(map, transition)
  }

  override fun rebind(map: Map<Long, UserInfo>, transition: ValueExtractor<R>) {
    if (PatchProxy.proxy(arrayOf(map, transition), this, null, false, 11165).isSupported) {
      return
    }

    // This keeps late results from the loading coroutine off the target once the request is
    // cleared.
    if (status == Status.CLEARED) {
      return
    }

    target.rebind(map, transition)
  }

  override fun clear() {
    status = Status.CLEARED
  }

  override fun start() {
    if (PatchProxy.proxy(arrayOf(), this, null, false, 11164).isSupported) {
      return
    }
    status = Status.RUNNING

    // If this check against engine reports supported, nothing is loaded, although status is
    // already RUNNING.
    if (PatchProxy.proxy(arrayOf(lifecycleScope, userIds, transition, loader, this), engine, null, false, 11141).isSupported) {
      return
    }

    // Start with a placeholder for every id, then overwrite with the cached users.
    val placeholderLoader = loader.mapper
    val placeholderResult = PatchProxy.proxy(arrayOf(placeholderLoader, userIds), null, null, true, 11157)
    val placeholders: Map<Long, UserInfo> = if (placeholderResult.isSupported) {
      placeholderResult.result as Map<Long, UserInfo>
    } else {
      // Every id gets an entry, so the map holds a key for each distinct id before any cache data
      // is added.
      userIds.map { it to placeholderLoader(it) }.toMap()
    }
    // The copy is mutable because cached and loaded users overwrite these entries in place.
    val map = HashMap<Long, UserInfo>(placeholders)

    val cacheResult = PatchProxy.proxy(arrayOf(userIds), UserCenter, null, false, 11112)
    val flattenMap: Map<Long, UserInfo> = if (cacheResult.isSupported) {
      cacheResult.result as Map<Long, UserInfo>
    } else {
      // Only ids found in UserCache are added, so this map's size counts cache hits.
      HashMap<Long, UserInfo>().also { cached ->
        userIds.forEach { id -> UserCache.getUserInfo(id)?.let { cached[id] = it } }
      }
    }
    flattenMap.forEach { map[it.key] = it.value }


    bind(map, transition)

    // With 3 ids and 3 cached users, rebind runs at once and nothing loads. With 2 of 3 cached,
    // the coroutine path runs instead.
    if (flattenMap.size == userIds.size) {
      rebind(map, transition)

    } else {
      // The key is computed from the ids' content and order, so equal id lists give the same key.
      val key = Arrays.hashCode(userIds.toLongArray())
      lifecycleScope.launch {
        // A second load, with false, runs only when the first returns fewer users than ids. Each
        // result is merged into the map and rebound.
        UserCenter.loadUsers(userIds, true).let {
          it.forEach { map[it.key] = it.value }
          rebind(map, transition)
          if (it.size < userIds.size) {
            UserCenter.loadUsers(userIds, false).let {
              it.forEach { map[it.key] = it.value }
              rebind(map, transition)
            }
          }
        }
        // The running job is kept in engine.cache under key and is removed once the job ends,
        // whether the loads finish, fail or are cancelled.
        engine.cache.remove(key)
      }.also {
        engine.cache.put(key, it)
        it.invokeOnCompletion { engine.cache.remove(key) }
      }
    }
  }
}
