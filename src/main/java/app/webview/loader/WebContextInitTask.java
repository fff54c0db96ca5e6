/*
 * Runnable that calls init on the WebViewLoader singleton; the TTWebContext argument is unused.
 */
package app.webview.loader;

import com.bytedance.lynx.webview.internal.TTWebContext;

public class WebContextInitTask implements Runnable {

    public WebContextInitTask(TTWebContext outer) {
    }

    @Override
    public void run() {
        WebViewLoader.getInstance().init();
    }
}
