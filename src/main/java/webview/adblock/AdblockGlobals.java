/*
 * Holds a static Handler field, null until assigned, and a final static lock object.
 */
package webview.adblock;

import android.os.Handler;

public class AdblockGlobals {
    public static Handler handler;
    public static final Object lock = new Object();
}
