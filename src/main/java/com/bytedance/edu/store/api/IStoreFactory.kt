package com.bytedance.edu.store.api

import app.kv.KeyValueStore
import com.bytedance.news.common.service.manager.IService

/**
 * Service lookup hands out KeyValueStore instances by name and mode.
 */
interface IStoreFactory : IService {
    /**
     * 根据 name 和 mode 获取对应的 KeyValueStore 实例
     */
    fun getStore(name: String, mode: Int): KeyValueStore
}
