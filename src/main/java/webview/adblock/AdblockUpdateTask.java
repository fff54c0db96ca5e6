/*
 * Runs on whatever thread executes it, calling the client's d() and passing that result straight
 * to its e().
 */
package webview.adblock;

import com.bytedance.lynx.webview.adblock.TTAdblockClient;

public class AdblockUpdateTask implements Runnable {
    public final TTAdblockClient client;

    public AdblockUpdateTask(TTAdblockClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        this.client.e(this.client.d());
    }
}
