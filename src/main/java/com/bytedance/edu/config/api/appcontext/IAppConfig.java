/*
 * Declares, as a service the app can look up, the app's build, version, channel, locale, identity
 * and context details; it holds no code of its own.
 */
package com.bytedance.edu.config.api.appcontext;

import android.app.Application;
import android.content.Context;

import com.bytedance.news.common.service.manager.IService;

public interface IAppConfig extends IService {

    /**
     * AndroidManifest中的versionName字段
     */
    String getManifestVersionName();

    /**
     * AndroidManifest中的versionCode字段
     */
    int getManifestVersionCode();

    /**
     * Declared apart from getManifestVersionCode, so an implementation may report a code other
     * than the manifest's.
     */
    int getVersionCode();

    String getVersionName();

    int getUpdateVersionCode();


    String getChannel();

    String getLanguage();

    String getRegion();

    String getAppName();

    boolean isBuildPlugin();

    String getFeedBackAppKey();

    Context getContext();

    /**
     * Pairs with getContext; nothing here fixes when or by whom it must be called.
     */
    void setContext(Context context);

    Application getApplication();

    void setApplication(Application application);

    String getBuildInfo();

    int getPid();

    int getChannelId();

    String getPackageName();

    /**
     * 是否使用boe
     */
    boolean isUseBoe();

    /**
     * 是否是debug版本
     */
    boolean isDebug();

    int getAid();

    /**
     * 是否是Admin版本
     */
    boolean isAdminMode();

    int getTeaAppId();

}
