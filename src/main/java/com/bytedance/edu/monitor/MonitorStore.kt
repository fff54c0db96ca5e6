package com.bytedance.edu.monitor

import com.bytedance.edu.store.api.StoreServices

object MonitorStore {
    /**
     * Resolved on first access. It is null when the preferences factory holds no value.
     */
    val kv by lazy { StoreServices.sharedPreferencesFactory.value?.getSpace("monitor_impl") }
}
