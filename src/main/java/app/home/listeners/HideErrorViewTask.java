/*
 * Runnable that makes the fragment's errorView visible through UiUtils.setVisible and then calls
 * the fragment's postRefreshComplete.
 */
package app.home.listeners;

import android.view.View;

import app.animation.UiUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.home.fragment.BaseChildFragment;

public final class HideErrorViewTask implements Runnable {

    public final BaseChildFragment fragment;

    public HideErrorViewTask(BaseChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BaseChildFragment fragment = this.fragment;
        Object[] objArr = {fragment};
        ChangeQuickRedirect changeQuickRedirect = null;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 7722).isSupported) {
            return;
        }
        // When the fragment has no view, null is passed to setVisible instead of a looked-up view;
        // postRefreshComplete is still called afterwards.
        View root = fragment.getView();
        UiUtils.setVisible(root != null ? root.findViewById(R.id.errorView) : null);
        fragment.postRefreshComplete();
    }
}
