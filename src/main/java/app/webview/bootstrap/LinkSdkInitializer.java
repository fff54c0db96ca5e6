/*
 * Reacts to WebViewLoader state changes by configuring LinkSdkConfig the first time a
 * LinkResponseState arrives. It checks the application context and the app id, then builds
 * LinkSdkOptions with the id, a fixed language and a fixed host, and marks the config initialized.
 * Other state types are ignored, and so are later states once options exist.
 */
package app.webview.bootstrap;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate;
import com.bytedance.hotfix.PatchProxy;

import app.link.ResponseState;
import app.webx.WebViewLoader;
import app.link.config.LinkSdkConfig;
import app.link.config.model.LinkSdkOptions;
import app.link.network.api.response.LinkResponseState;

public final class LinkSdkInitializer implements WebViewLoader.StateListener {

    public static final LinkSdkInitializer INSTANCE = new LinkSdkInitializer();

    @Override
    public final void onStateChanged(ResponseState state) {
        if (!PatchProxy.proxy(new Object[]{state}, null, null, true, 16628).isSupported
                && state instanceof LinkResponseState) {
            String aid = String.valueOf(AppConfigDelegate.INSTANCE.getAid());
            // Configure the link SDK only once.
            if (LinkSdkConfig.options == null) {
                Context context = WebViewLoader.appContext;
                // The checks throw before any config field is written, so a failure leaves options
                // null and a later state change tries again.
                if (context == null) {
                    throw new RuntimeException("context can not be null.");
                }
                if (TextUtils.isEmpty(aid)) {
                    throw new RuntimeException("aid can not be empty.");
                }
                if (TextUtils.isEmpty("https://link.app.example")) {
                    throw new RuntimeException("host can not be empty.");
                }
                LinkSdkConfig.appContext = context.getApplicationContext();
                LinkSdkOptions options = new LinkSdkOptions();
                // Options are published before their fields are filled, and initialized is set
                // last.
                LinkSdkConfig.options = options;
                options.aid = aid;
                options.language = "zh";
                options.host = "https://link.app.example";
                LinkSdkConfig.initialized = true;
            }
        }
    }

}
