/*
 * Passes lynx settings from the versioned settings callback to a reflected method, which is
 * invoked on the loader's lynxSettingsTarget. The method receives the settings JSON as a string
 * and a version. The unversioned callback only logs an error.
 */
package app.webview.loader;

import java.lang.reflect.Method;

import org.json.JSONObject;

import app.support.utils.AppUtils;
import app.webview.startup.WebViewLog;

public class LynxSettingsListener implements WebViewLoader.SettingsListener {

    public final WebViewLoader owner;
    public final Method method;

    public LynxSettingsListener(WebViewLoader loader, Method m) {
        owner = loader;
        method = m;
    }

    @Override
    public void onSettingsWithVersion(JSONObject settingsBlob, Integer soVersion, boolean success) {
        // Invalid settings stop here, so the reflected method is never called with them.
        if (!success) {
            WebViewLog.error("lynx settings is invalid");
            return;
        }

        // A missing version is passed as 0, so the reflected call always gets a non-null Integer.
        if (soVersion == null) {
            soVersion = 0;
        }

        WebViewLog.info(AppUtils.newBuilderWithString("lynx settings content: ").append(settingsBlob.toString()).toString());

        // Any reflection failure, including an exception thrown by the target, is caught and
        // logged, so this callback never throws to its caller.
        try {
            method.invoke(owner.lynxSettingsTarget, settingsBlob.toString(), soVersion);
        } catch (Exception e) {
            WebViewLog.error("reflection lynx failed");
        }

    }

    @Override
    public void onSettings(JSONObject settingsBlob, boolean success) {
        WebViewLog.error("lynx settings: should never arrives here");
    }
}
