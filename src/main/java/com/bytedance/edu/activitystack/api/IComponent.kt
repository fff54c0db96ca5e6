/*
 * Implemented by screens that report their own state; ComponentUtilImpl answers only for objects
 * implementing it.
 */
package com.bytedance.edu.activitystack.api

import android.content.Intent

interface IComponent {

    /**
     * 是否处于接受状态
     */
    fun isActive(): Boolean

    /**
     * 是否已销毁
     */
    fun isDestroyed(): Boolean

    /**
     * 视图是否有效
     */
    fun isViewValid(): Boolean

    /**
     * 跳转界面
     */
    fun startActivityForResult(intent: Intent, requestCode: Int)

}
