package app.classmanagement;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementFragment;

/**
 * On refresh, reloads the class list through refreshWithDefaults, leaving its argument at the
 * default.
 */
public final class ClassListRefreshListener implements g.v.a.b.b.c.g_2 {
    public final ClassManagementFragment fragment;

    @Override
    public final void c(g.v.a.b.b.a.f_2 refreshLayout) {
        ClassManagementFragment classManagementFragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{classManagementFragment, refreshLayout}, null, null, true, 4019).isSupported) {
            ClassManagementFragment.refreshWithDefaults$default(classManagementFragment, false, 1, null);
        }
    }

    public ClassListRefreshListener(ClassManagementFragment classManagementFragment) {
        this.fragment = classManagementFragment;
    }
}
