/*
 * A contract for getting AppInfo objects through two methods, getAppInfo and createAppInfo.
 */
package app.webview.loader;

import com.bytedance.lynx.webview.internal.AppInfo;

public interface AppInfoSource {
    AppInfo getAppInfo();

    AppInfo createAppInfo();
}
