package app.base.store.ext

import app.kv.KeyValueStore
import com.bytedance.edu.store.api.IStoreFactory

/**
 * The store of a name in the default mode (0).
 */
fun IStoreFactory.getStore(name: String): KeyValueStore = getStore(name, 0)
