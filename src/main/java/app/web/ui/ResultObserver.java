/*
 * Observer that, for each WebSendData change, logs the value under the "WebxWebViewActivity" tag
 * and then hands it with the activity to TaskRunner.runTask as a ResultEventAction.
 */
package app.web.ui;

import androidx.lifecycle.Observer;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity;
import com.zalvolia.android.ecp.webview.webx.ResultEventAction;

import app.mainthread.TaskRunner;
import app.web.send.WebSendData;

import java.util.Objects;

public final class ResultObserver implements Observer<WebSendData> {
    public final WebxWebViewActivity activity;

    @Override
    public final void onChanged(WebSendData it) {
        WebSendData data = it;
        int zero = WebxWebViewActivity.ZERO;
        Object[] args = new Object[]{activity, data};
        PatchProxyResult result = PatchProxy.proxy(args, null, null, true, 17194);
        if (!result.isSupported) {
            LogDelegator.INSTANCE.d("WebxWebViewActivity", String.valueOf(data));
            // Fails fast with NullPointerException if the listener was built without an activity.
            Objects.requireNonNull(activity);
            // A second PatchProxy check, made against the activity instance, can take over the
            // dispatch; only when it declines is the action queued.
            if (!PatchProxy.proxy(new Object[]{data}, activity, null, false, 17226).isSupported) {
                TaskRunner.runTask(new ResultEventAction(data, activity));
            }
        }
    }

    public ResultObserver(WebxWebViewActivity activity) {
        this.activity = activity;
    }

}
