/*
 * Declares a service contract, found through the IService manager, for managing float views on a
 * FragmentActivity. Tasks are described by FloatViewTaskParams and optionally tied to a
 * tab-selection listener. Adding and removing each come in a plain form and a WithPermission form.
 */
package com.zalvolia.android.ecp.main.frame.api

import androidx.fragment.app.FragmentActivity
import app.web.callback.FloatButton
import com.bytedance.news.common.service.manager.IService
import com.zalvolia.android.ecp.model.ApplicationInfo
import home.tabs.TabSelectListener

interface IFloatWindowManager : IService {
    fun init(activity: FragmentActivity, tabSelectListener: TabSelectListener?)
    /**
     * Turns application info into a FloatButton; both the input and the result may be null.
     */
    fun convertFloatButton(
        info: ApplicationInfo?
    ): FloatButton?

    fun addFloatViewTaskWithPermission(
            params: FloatViewTaskParams?,
            activity: FragmentActivity,
            tabSelectListener: TabSelectListener?
    )

    fun removeFloatViewTaskWithPermission(
            params: FloatViewTaskParams?,
            activity: FragmentActivity
    )

    fun removeFloatViewTask(params: FloatViewTaskParams?, activity: FragmentActivity)
    fun addFloatViewTask(params: FloatViewTaskParams?, activity: FragmentActivity, tabSelectListener: TabSelectListener? )
    fun clear(activity: FragmentActivity)
}
