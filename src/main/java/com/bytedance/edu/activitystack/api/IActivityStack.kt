/*
 * Declares the activity-stack service: queries over the tracked activities, plus registration of
 * listeners for app foreground and background changes, looked up as an IService.
 */
package com.bytedance.edu.activitystack.api

import android.app.Activity
import app.lifecycle.AppStateListener
import com.bytedance.news.common.service.manager.IService

interface IActivityStack: IService{
    /**
     * Activity栈
     */
    fun getActivityStack(): Array<out Activity>?

    /**
     * 获取当前Activity实例
     */
    fun getTopActivity(): Activity?

    /**
     * Activity栈高度
     */
    fun getActivityStackHeight(): Int

    /**
     * 前进一步获取Activity
     */
    fun getPreviousActivity(curActivity: Activity): Activity?

    /**
     * 添加应用前后台状态监听器
     */
    fun addListener(listener: AppStateListener)

    /**
     * 移除应用前后台状态监听器
     */
    fun removeListener(listener: AppStateListener)
}
