/*
 * Holds the IStoreFactory implementation, which is looked up on first access and then reused.
 */
package com.bytedance.edu.store.api

import com.bytedance.news.common.service.manager.ext.impl

object StoreServices {
    val sharedPreferencesFactoryDelegator: IStoreFactory by lazy { IStoreFactory::class.impl() }
}
