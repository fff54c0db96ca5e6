/*
 * Click listener that ends the wrapped WebxWebViewActivity by calling finish on any click, unless
 * PatchProxy.proxy reports the call as supported, in which case the activity stays open and
 * untouched.
 */
package app.web.ui;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final WebxWebViewActivity activity;

    @Override
    public final void onClick(View it) {
        int zero = WebxWebViewActivity.ZERO;
        Object[] args = new Object[]{activity, it};
        PatchProxyResult result = PatchProxy.proxy(args, null, null, true, 17197);
        if (!result.isSupported) {
            activity.finish();
        }
    }

    public FinishClickListener(WebxWebViewActivity activity) {
        this.activity = activity;
    }

}
