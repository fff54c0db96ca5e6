/*
 * Runnable that sets the fragment's errorView gone through UiUtils.setGone, passing null when the
 * fragment has no view.
 */
package app.home.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.animation.UiUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.home.fragment.BaseChildFragment;

public final class ShowErrorViewTask implements Runnable {

    public final BaseChildFragment fragment;

    public ShowErrorViewTask(BaseChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The field is typed BaseChildFragment, but only Fragment.getView is needed here, so it is
        // read through the base type.
        Fragment fragment = this.fragment;
        Object[] objArr = {fragment};
        ChangeQuickRedirect changeQuickRedirect = null;
        if (!PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 7714).isSupported) {
            View root = fragment.getView();
            UiUtils.setGone(root != null ? root.findViewById(R.id.errorView) : null);
        }
    }
}
