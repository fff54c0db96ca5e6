package app.home.listeners;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.home.fragment.BaseChildFragment;
import g.v.a.b.b.a.f_2;
import g.v.a.b.b.c.g_2;

import kotlin.reflect.KProperty;

public final class FragmentRefreshListener implements g_2 {

    public final BaseChildFragment fragment;

    public FragmentRefreshListener(BaseChildFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reloads through the view model with false. The refreshLayout argument is not used here;
     * finishRefresh is called in RefreshCompleteTask.
     */
    @Override
    public final void c(f_2 refreshLayout) {

        BaseChildFragment fragment = this.fragment;
        KProperty<Object>[] properties = BaseChildFragment.delegatedProperties;
        if (PatchProxy.proxy(new Object[]{fragment, refreshLayout}, null, null, true, 7752).isSupported) {
            return;
        }
        LogDelegator.INSTANCE.d("BaseChildFragment", "onRefresh...");
        fragment.getViewModel().fetch(false);
    }

}
