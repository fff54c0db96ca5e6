package app.web.ui;

import androidx.lifecycle.Observer;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity;
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity$handleResult$1;

import app.animation.UiUtils;
import app.web.send.WebSendData;

import java.util.Objects;

public final class ResultObserver implements Observer {
    public final WebxWebViewActivity activity;

    @Override
    public final void onChanged(Object it) {
        WebxWebViewActivity activity = this.activity;
        WebSendData data = (WebSendData) it;
        int zero = WebxWebViewActivity.ZERO;
        Object[] args = new Object[]{activity, data};
        PatchProxyResult result = PatchProxy.proxy(args, null, null, true, 17194);
        if (!result.isSupported) {
            LogDelegator.INSTANCE.d("WebxWebViewActivity", String.valueOf(data));
            Objects.requireNonNull(activity);
            if (!PatchProxy.proxy(new Object[]{data}, activity, null, false, 17226).isSupported) {
                UiUtils.runOnMain(null, new WebxWebViewActivity$handleResult$1(data, activity), 1, null);
            }
        }
    }

    public ResultObserver(WebxWebViewActivity activity) {
        this.activity = activity;
    }

}
