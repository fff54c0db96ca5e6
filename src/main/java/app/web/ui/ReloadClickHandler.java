/*
 * Click listener that reloads the web view held in the ErrorViewController's webView field, unless
 * PatchProxy.proxy reports the call as supported; that field must be non-null at click time.
 */
package app.web.ui;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

public final class ReloadClickHandler implements View.OnClickListener {
    public final ErrorViewController presenter;

    @Override
    public final void onClick(View it) {
        Object[] args = new Object[]{presenter, it};
        PatchProxyResult result = PatchProxy.proxy(args, null, null, true, 17082);
        if (!result.isSupported) {
            presenter.webView.reload();
        }
    }

    public ReloadClickHandler(ErrorViewController presenter) {
        this.presenter = presenter;
    }
}
