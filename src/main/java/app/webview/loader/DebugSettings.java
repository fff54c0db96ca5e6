/*
 * A lazily created singleton that reads debug switches from a private SharedPreferences file. The
 * file is opened through the web context's Android Context. Keys are either fixed names or a
 * process-and-flag key built by buildKey.
 */
package app.webview.loader;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.lynx.webview.internal.TTWebContext;

import app.support.utils.AppUtils;

public class DebugSettings {

    /**
     * The field is volatile so the double-checked locking in getInstance gives other threads a
     * fully constructed instance.
     */
    public static volatile DebugSettings instance;
    public SharedPreferences prefs;

    public DebugSettings() {
        TTWebContext context = TTWebContext.i();
        prefs = context.a.getSharedPreferences("debug_setting_shared_preference", Context.MODE_PRIVATE);
    }

    public static DebugSettings getInstance() {
        if(instance == null) {
            synchronized(DebugSettings.class) {
                if(instance == null) {
                    instance = new DebugSettings();
                }
            }
        }
        return instance;
    }

    // Strips trailing digits from the process name and joins it with the flag.
    public final String buildKey(String process, String flag) {
        String processKey = "";
        if(process != null && !process.isEmpty()) {
            // This walks back from the end while the characters are digits. For "web2", index goes
            // from 4 to 3 and stops at 'b', giving "web". An all-digit name gives "", and a null
            // or empty process leaves processKey as "".
            int index = process.length();
            for(int i = index - 1; i >= 0; i--) {
                try {
                    if(!Character.isDigit(process.charAt(i))) {
                        break;
                    }
                } catch (Exception ignore) {
                    break;
                }

                index--;
            }

            processKey = process.substring(0, index);
        }
        return AppUtils.concatThree(processKey, "_", flag);
    }

    public boolean getBoolean(String process, String flag, boolean defaultValue) {
        String key = buildKey(process, flag);
        // A key that has never been stored returns defaultValue.
        return prefs.getBoolean(key, defaultValue);
    }

    public boolean isEnforcePullSo() {
        return prefs.getBoolean("enforce_pull_so", false);
    }
}
