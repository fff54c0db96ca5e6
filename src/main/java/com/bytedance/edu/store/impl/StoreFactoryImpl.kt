package com.bytedance.edu.store.impl

import app.kv.KeyValueStore
import app.kv.keva.KevaKeyValueStore
import com.bytedance.edu.store.api.IStoreFactory

object StoreFactoryImpl : IStoreFactory {

  @JvmStatic
  fun getInst() = this

  override fun getStore(name: String, mode: Int): KeyValueStore {
    // The last two arguments are fixed at null and false for every store; only name and mode vary.
    return KevaKeyValueStore(name, getMode(mode), null, false)
  }

  // Only mode 1 is passed through; every other value falls back to 0.
  private fun getMode(storeMode: Int) = when (storeMode) {
    1 -> 1
    else -> 0
  }

}
