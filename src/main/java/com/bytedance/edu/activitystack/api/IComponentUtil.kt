package com.bytedance.edu.activitystack.api

import android.content.Context
import com.bytedance.news.common.service.manager.IService

/**
 * Activity
 * Fragment
 *
 * 统一，通用接口
 */
interface IComponentUtil : IService {

    /**
     * 是否处于激活状态（是否可交互）
     */
    fun isActive(context: Context): Boolean

    /**
     * 是否已销毁
     */
    fun isDestroyed(context: Context): Boolean

    /**
     * 视图是否有效
     */
    fun isViewValid(context: Context): Boolean

    /**
     * 是否处于激活状态（是否可交互）
     */
    fun isActive(fragment: Any): Boolean

    /**
     * 是否已销毁
     */
    fun isDestroyed(fragment: Any): Boolean

    /**
     * 视图是否有效
     */
    fun isViewValid(fragment: Any): Boolean

}
