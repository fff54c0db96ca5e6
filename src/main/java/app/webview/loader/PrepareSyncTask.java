/*
 * Logs a message and then calls the owner's SoLoader.prepare with the stored key and value.
 * Exceptions from prepare are not caught here.
 */
package app.webview.loader;

import app.webview.startup.WebViewLog;

public class PrepareSyncTask implements Runnable {
    public final ConfigManager owner;
    public final String key;
    public final String value;

    public PrepareSyncTask(ConfigManager manager, String k, String v) {
        owner = manager;
        key = k;
        value = v;
    }

    @Override
    public void run() {
        WebViewLog.info("Prepare synchronously");
        owner.soLoader.prepare(key, value);
    }
}
