/*
 * Singleton IAppConfig that sends each version, channel, locale, build-flag and ID query to the
 * implementation found through AppUtils.getServiceImpl. It also adds one helper that derives
 * display metrics from the delegate's context. The setters write into the delegate as well, so the
 * delegate holds all context and application state and this object holds none.
 */
package com.bytedance.edu.config.api.appcontext

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics

import app.support.utils.AppUtils

object AppConfigDelegate : IAppConfig {

    /**
     * Looked up once, when the object is first initialised, and used by every override below.
     */
    private val delegate = AppUtils.getServiceImpl(IAppConfig::class.java)

    override fun getManifestVersionName(): String = delegate.getManifestVersionName()

    override fun getManifestVersionCode(): Int = delegate.getManifestVersionCode()

    override fun getVersionName(): String? = delegate.getVersionName()
    override fun getVersionCode(): Int = delegate.getVersionCode()

    override fun getUpdateVersionCode(): Int = delegate.getUpdateVersionCode()

    override fun getChannel(): String? = delegate.getChannel()

    override fun getLanguage(): String = delegate.getLanguage()

    override fun getRegion(): String = delegate.getRegion()

    override fun getAppName(): String = delegate.getAppName()

    override fun isBuildPlugin(): Boolean = delegate.isBuildPlugin()

    override fun getFeedBackAppKey(): String = delegate.getFeedBackAppKey()

    override fun getContext(): Context = delegate.getContext()

    /**
     * The only member that is not an override. It asks the delegate for the context each time and
     * reads resources.displayMetrics from it. After setContext it therefore reflects whatever
     * context the delegate now returns.
     */
    fun getDisplayMetrics(): DisplayMetrics = getContext().resources.displayMetrics

    /**
     * Stores nothing locally. The context goes to the delegate, and getContext and
     * getDisplayMetrics read it back from there.
     */
    override fun setContext(context: Context) {
        delegate.setContext(context)
    }
    override fun getApplication(): Application = delegate.getApplication()

    /**
     * As with setContext, the application is kept only by the delegate, which getApplication reads
     * from.
     */
    override fun setApplication(application: Application) {
        delegate.setApplication(application)
    }
    override fun getBuildInfo(): String? = delegate.getBuildInfo()
    override fun getPid(): Int = delegate.getPid()
    override fun getChannelId(): Int = delegate.getChannelId()
    override fun getPackageName(): String = delegate.getPackageName()
    override fun isUseBoe(): Boolean = delegate.isUseBoe()
    override fun isDebug(): Boolean = delegate.isDebug()
    override fun getAid(): Int = delegate.getAid()
    override fun isAdminMode(): Boolean = delegate.isAdminMode()
    override fun getTeaAppId(): Int = delegate.getTeaAppId()
}
