package com.bytedance.edu.monitor

import com.bytedance.edu.store.api.StoreServices

object MonitorStore {
    /**
     * Resolved on first access. The store comes from the registered store factory.
     */
    val kvStore by lazy { StoreServices.sharedPreferencesFactoryDelegator.getStore("monitor_impl", 0) }
}
