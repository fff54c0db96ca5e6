package com.bytedance.edu.config.api.appcontext

import android.app.Application
import android.content.Context

import com.bytedance.news.common.service.manager.IService

/**
 * App-wide metadata as a service; context and application are the only mutable members.
 */
interface IAppConfig : IService {

    /**
     * AndroidManifest中的versionName字段
     */
    val manifestVersionName: String

    /**
     * AndroidManifest中的versionCode字段
     */
    val manifestVersionCode: Int

    /**
     * Declared separately from manifestVersionCode; the implementation decides how the two relate.
     */
    val versionCode: Int

    val versionName: String

    val updateVersionCode: Int


    val channel: String

    val language: String

    val region: String

    val appName: String

    val isBuildPlugin: Boolean

    val feedBackAppKey: String

    /**
     * Mutable, so implementations must accept a new context after construction.
     */
    var context: Context

    var application: Application

    val buildInfo: String

    val pid: Int

    val channelId: Int

    val packageName: String

    /**
     * 是否使用boe
     */
    val isUseBoe: Boolean

    /**
     * 是否是debug版本
     */
    val isDebug: Boolean

    val aid: Int

    /**
     * 是否是Admin版本
     */
    val isAdminMode: Boolean

    val teaAppId: Int

}
