/*
 * Runnable that reports a failed request to its callback with a RuntimeException, two empty
 * strings and the code -1000; the callback must be a RequestManager.SendCallback, and a null
 * callback is skipped.
 */
package net.belviria;

import com.bytedance.hotfix.PatchProxy;

import app.im.core.request.RequestManager;
import app.im.core.request.http.HttpCallback;

public final class ErrorCallbackTask implements Runnable {
    public final HttpCallback callback;

    public ErrorCallbackTask(HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        HttpCallback callback = this.callback;
        if (!PatchProxy.proxy(new Object[]{callback}, null, null, true, 9920).isSupported && callback != null) {
            ((RequestManager.SendCallback) callback).onFailure(new RuntimeException("network error"), "", "", -1000);
        }
    }
}
