package com.bytedance.edu.config.api.appcontext

import android.app.Application
import android.content.Context

import app.support.utils.AppUtils

/**
 * Read-through facade: every getter asks the delegate on each access, so no value is cached in
 * this object.
 */
object AppConfigDelegate : IAppConfig {

    /**
     * Resolved a single time when the object is initialised; all properties and setters share this
     * instance.
     */
    private val delegate = AppUtils.getServiceImpl(IAppConfig::class.java)

    override val manifestVersionName: String
        get() = delegate.manifestVersionName

    override val manifestVersionCode: Int
        get() = delegate.manifestVersionCode

    override val versionName: String
        get() = delegate.versionName
    override val versionCode: Int
        get() = delegate.versionCode

    override val updateVersionCode: Int
        get() = delegate.updateVersionCode

    override val channel: String
        get() = delegate.channel

    override val language: String
        get() = delegate.language

    override val region: String
        get() = delegate.region

    override val appName: String
        get() = delegate.appName

    override val isBuildPlugin: Boolean
        get() = delegate.isBuildPlugin

    override val feedBackAppKey: String
        get() = delegate.feedBackAppKey

    /**
     * Writes go straight to the delegate; this object stores nothing itself.
     */
    override var context: Context
        get() = delegate.context
        set(context) {
            delegate.context = context
        }
    /**
     * Like context, the setter only forwards, so reads always reflect the delegate's value.
     */
    override var application: Application
        get() = delegate.application
        set(application) {
            delegate.application = application
        }
    override val buildInfo: String
        get() = delegate.buildInfo
    override val pid: Int
        get() = delegate.pid
    override val channelId: Int
        get() = delegate.channelId
    override val packageName: String
        get() = delegate.packageName
    override val isUseBoe: Boolean
        get() = delegate.isUseBoe
    override val isDebug: Boolean
        get() = delegate.isDebug
    override val aid: Int
        get() = delegate.aid
    override val isAdminMode: Boolean
        get() = delegate.isAdminMode
    override val teaAppId: Int
        get() = delegate.teaAppId
}
