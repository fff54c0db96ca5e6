package app.webview.startup;

import com.bytedance.lynx.webview.internal.TTWebContext;

import java.io.File;

/**
 * Where the web view's downloaded modules live: one directory per module under the app's files,
 * one version directory per package md5 inside it.
 */
public class WebViewHelper {

    /** The module's directory, ending in a separator. */
    public static String getModuleDir(String name) {
        File dir = new File(new File(TTWebContext.i().a.getFilesDir(), "webview_modules"), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** The version's directory (made if missing). */
    public static String getVersionDir(String name, String md5) {
        File dir = new File(getModuleDir(name) + md5);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The version's directory (made if missing), ending in a separator. */
    public static String getDownloadPath(String name, String md5) {
        return getVersionDir(name, md5) + File.separator;
    }
}
