/*
 * Retries loading when the fragment's error view is clicked. It logs the click and asks the
 * fragment's view model to fetch with true, whereas the pull-to-refresh listener passes false.
 */
package app.home.listeners;

import android.view.View;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.home.fragment.BaseChildFragment;
import com.zalvolia.android.ecp.home.viewModel.BaseViewModel;


public final class ErrorRetryClickListener implements View.OnClickListener {

    public final BaseChildFragment fragment;

    public ErrorRetryClickListener(BaseChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseChildFragment fragment = this.fragment;
        if (PatchProxy.proxy(new Object[]{fragment, view}, null, null, true, 7748).isSupported) {
            return;
        }
        LogDelegator.INSTANCE.d("BaseChildFragment", "errorView ");
        // The clicked view is not used; any click triggers the fetch unless PatchProxy reports the
        // call supported.
        fragment.getViewModel().fetch(true);
    }
}
