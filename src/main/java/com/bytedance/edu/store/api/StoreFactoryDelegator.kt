/*
 * A singleton that forwards every getStore call to the IStoreFactory implementation, which is
 * looked up once when the object is first initialised.
 */
package com.bytedance.edu.store.api

import app.support.utils.AppUtils
import app.kv.KeyValueStore

object StoreFactoryDelegator : IStoreFactory {
    private val delegate = AppUtils.getServiceImpl(IStoreFactory::class.java)

    override fun getStore(name: String, mode: Int): KeyValueStore {
        return delegate.getStore(name, mode)
    }
}
