/*
 * Hands the Android Context passed to init to the shared KevaBuilder instance, with no other
 * setup.
 */
package com.bytedance.edu.store.impl

import android.content.Context
import com.bytedance.edu.store.api.IStoreManager
import com.bytedance.keva.KevaBuilder

object StoreManagerImpl : IStoreManager {

  @JvmStatic
  fun getInst() = this

  override fun init(context: Context) {
    KevaBuilder.getInstance().setContext(context)
  }

}
