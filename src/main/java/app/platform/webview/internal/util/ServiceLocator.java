package app.platform.webview.internal.util;

import com.bytedance.lynx.webview.internal.TTWebContext;

import java.io.File;

/**
 * Where the web view engine keeps its files.
 */
public class ServiceLocator {

    public static String getWebViewDataDir() {
        return new File(TTWebContext.i().a.getFilesDir(), "webview_bytedance").getAbsolutePath();
    }

    /** The config file beside an engine's classes. */
    public static String getConfigFileClassdex(String soDir) {
        return soDir + File.separator + "classes.dex.cfg";
    }
}
