/*
 * Lazily copies the persisted map of integer keys to FloatViewTaskParams from FloatViewStore into
 * the in-memory tasks map, and hands out copies of it. snapshot triggers the one-time load. reset
 * clears both the map and the flag, so the next snapshot loads again. Each method first asks
 * PatchProxy and uses its answer instead when it reports support.
 */
package app.main.frame.actions.bubble

import app.animation.UiUtils
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.main.frame.api.FloatViewTaskParams
import com.zalvolia.android.ecp.main.frame.impl.bubble.utils.FloatViewMap
import com.zalvolia.android.ecp.main.frame.impl.bubble.utils.FloatViewStore

class FloatViewTaskCache {
  val tasks = mutableMapOf<Int, FloatViewTaskParams>()
  @Volatile private var initialized = false

  fun ensureInitialized() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 12117).isSupported) {
      return
    }
    if (initialized) return
    // Persisted task map, unless a patch supplies it
    val result = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 12128)
    @Suppress("UNCHECKED_CAST")
    val map = if (result.isSupported) {
      result.result as Map<Int, FloatViewTaskParams>?
    } else {
      FloatViewStore.floatViewMap.map
    }
    com.bytedance.edu.log.api.LogDelegator.i("FloatViewTaskCache", "init: ${UiUtils.toJsonSafe(map)}")
    // A null map leaves tasks empty and replaces FloatViewStore.floatViewMap with a FloatViewMap
    // built from null.
    map?.let { tasks.putAll(it) } ?: run { FloatViewStore.floatViewMap = FloatViewMap(null) }
    initialized = true
  }

  fun snapshot(): Map<Int, FloatViewTaskParams> {
    val result = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 12118)
    if (result.isSupported) {
      @Suppress("UNCHECKED_CAST")
      return result.result as Map<Int, FloatViewTaskParams>
    }
    ensureInitialized()
    // The caller gets a new map holding the same entries, so adding or removing keys in it leaves
    // tasks unchanged.
    return tasks.toMutableMap()
  }

  fun reset() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 12123).isSupported) {
      return
    }
    initialized = false
    tasks.clear()
  }
}
