/*
 * Pull-to-refresh handler for the class list. It delegates to the fragment's refresh method and
 * passes false as its flag.
 */
package app.classmanagement;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementFragment;

public final class ClassListRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final ClassManagementFragment fragment;

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ClassManagementFragment classManagementFragment = this.fragment;
        // When PatchProxy reports the call as supported, no refresh is started here.
        if (!PatchProxy.proxy(new Object[]{classManagementFragment, refreshLayout}, null, null, true, 4019).isSupported) {
            classManagementFragment.refresh(false);
        }
    }

    public ClassListRefreshListener(ClassManagementFragment classManagementFragment) {
        this.fragment = classManagementFragment;
    }
}
