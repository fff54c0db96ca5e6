/*
 * Supplies app-wide identity and environment values through the IAppConfig interface as a single
 * Kotlin object. Most values are fixed constants. The rest are read at call time from the stored
 * Application, the AppProperties assets, the package manager, the default Locale, the current
 * process, AppLog and AppNetConstDel. setApplication must run before getApplication, getContext or
 * getPackageName, because the backing field is lateinit. Version lookups use AppConfigDelegate's
 * context rather than the stored application.
 */
package com.zalvolia.android.ecp.config

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.config.api.appcontext.IAppConfig
import com.zalvolia.android.ecp.network.api.AppNetConstDel
import com.ss.android.common.applog.AppLog
import app.config2.AppProperties
import java.util.Locale
import java.util.Properties

object AppConfigImpl: IAppConfig {

    /**
     * Reading this before setApplication throws UninitializedPropertyAccessException, and
     * getApplication, getContext and getPackageName all read it.
     */
    private lateinit var application: Application

    @JvmStatic
    fun getInst() = this

    override fun getApplication(): Application {
        return application
    }

    override fun getAid(): Int {
        // 您的aid
        return 292333
    }

    override fun getAppName(): String {
        return "educationalcloudplatform"
    }

    override fun getBuildInfo(): String? {
        // Yields null when the properties have no release_build key, and an empty string only when
        // no asset properties are loaded at all.
        val properties: Properties? = AppProperties.assetProperties
        return if (properties != null) properties.getProperty("release_build") else ""
    }

    override fun getChannel(): String? {
        // A null or empty channel falls back to update64. For example, an empty string fails
        // takeIf, becomes null, and the elvis default applies.
        return AppProperties.channel?.takeIf {
            it.isNotEmpty()
        } ?: "update64"
    }

    override fun getChannelId(): Int {
        // 您的渠道编号
        return 5703
    }

    override fun getContext(): Context {
        return application
    }

    override fun getFeedBackAppKey(): String {
        // 您的feedback key
        return "YOUR_FEEDBACK_APP_KEY"
    }

    override fun getLanguage(): String {
        // Gives the language's name in the default locale, for example English for en_US, rather
        // than its code.
        return Locale.getDefault().getDisplayLanguage()
    }

    override fun getManifestVersionCode(): Int {
        return 110
    }
    override fun getManifestVersionName(): String {
        return "1.1.0"
    }

    override fun getPackageName(): String {
        return application.packageName
    }

    override fun getPid(): Int {
        return Process.myPid()
    }

    override fun getRegion(): String {
        // Returns the default locale's country code, such as US, or an empty string when the
        // locale has no country.
        return Locale.getDefault().country
    }

    fun getServerDeviceId(): String? {
        return AppLog.getDeviceId()
    }

    override fun getTeaAppId(): Int {
        // 您的aid
        return 292333
    }

    override fun getUpdateVersionCode(): Int {
        return 1100
    }

    override fun getVersionCode(): Int {
        var versionCode = 0
        try {
            // versionCode stays 0 if the package lookup throws NameNotFoundException.
            versionCode = AppConfigDelegate.getContext().packageManager
                .getPackageInfo(AppConfigDelegate.getContext().packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    override fun getVersionName(): String? {
        return try {
            // Falls back to 1.0.0 only on NameNotFoundException. A package with no versionName
            // still returns null.
            AppConfigDelegate.getContext().packageManager
                .getPackageInfo(AppConfigDelegate.getContext().packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "1.0.0"
        }
    }

    override fun isAdminMode(): Boolean {
        return false
    }

    override fun isBuildPlugin(): Boolean {
        return false
    }

    override fun isDebug(): Boolean {
        return false
    }

    override fun isUseBoe(): Boolean {
        return AppNetConstDel.isUsingBoe()
    }

    override fun setApplication(application: Application) {
        this.application = application
    }

    override fun setContext(context: Context) {

    }

}
