/*
 * A singleton that forwards init to the IStoreManager implementation, which is resolved once when
 * the object is first initialised.
 */
package com.bytedance.edu.store.api

import android.content.Context
import app.support.utils.AppUtils

object StoreManagerDelegator : IStoreManager {

    private val delegate = AppUtils.getServiceImpl(IStoreManager::class.java)

    override fun init(context: Context) {
        delegate.init(context)
    }
}
