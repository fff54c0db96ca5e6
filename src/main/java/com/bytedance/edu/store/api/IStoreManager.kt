/*
 * Service contract for a store manager that must be initialised with a Context.
 */
package com.bytedance.edu.store.api

import android.content.Context
import com.bytedance.news.common.service.manager.IService

interface IStoreManager : IService {
    fun init(context: Context)
}
