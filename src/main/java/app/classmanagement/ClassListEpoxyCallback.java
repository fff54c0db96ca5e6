package app.classmanagement;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementFragment;
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementFragment$epoxyController$controller$2$1$1;

import app.alliance.AppUtils;

/**
 * Each time this callback fires, it runs a fixed block against the class list view model.
 */
public final class ClassListEpoxyCallback implements g.a.a.b0 {
    public final ClassManagementFragment fragment;

    @Override
    public final void a(g.a.a.j_2 result) {
        ClassManagementFragment classManagementFragment = this.fragment;
        // The callback's argument is used only for the proxy check.
        if (!PatchProxy.proxy(new Object[]{classManagementFragment, result}, null, null, true, 3991).isSupported) {
            AppUtils.runBlockOnViewModel(classManagementFragment.getClassManagementViewModel(), ClassManagementFragment$epoxyController$controller$2$1$1.INSTANCE);
        }
    }

    public ClassListEpoxyCallback(ClassManagementFragment classManagementFragment) {
        this.fragment = classManagementFragment;
    }
}
