/*
 * Answers a pull-to-refresh gesture by logging it and asking the fragment's view model to fetch
 * with false, the flag that the error-view retry passes as true.
 */
package app.home.listeners;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.home.fragment.BaseChildFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;


public final class FragmentRefreshListener implements OnRefreshListener {

    public final BaseChildFragment fragment;

    public FragmentRefreshListener(BaseChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {

        BaseChildFragment fragment = this.fragment;
        if (PatchProxy.proxy(new Object[]{fragment, refreshLayout}, null, null, true, 7752).isSupported) {
            return;
        }
        LogDelegator.INSTANCE.d("BaseChildFragment", "onRefresh...");
        // The RefreshLayout argument is not read, so this listener does not end the refresh
        // itself.
        fragment.getViewModel().fetch(false);
    }

}
