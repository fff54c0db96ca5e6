package app.classmanagement;

import app.alliance.AppUtils;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementSelectedFragment;
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementSelectedFragment$epoxyController$controller$2$1$1;

/**
 * Callback from the selected-members list controller. Each call applies a fixed state action to
 * the fragment's view model.
 */
public final class SelectedMembersEpoxyCallback implements g.a.a.b0 {
    
    public final ClassManagementSelectedFragment fragment;

    public SelectedMembersEpoxyCallback(ClassManagementSelectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(g.a.a.j_2 result) {
        if (PatchProxy.proxy(new Object[]{fragment, result}, null, null, true, 4169).isSupported) {
            return;
        }
        // The same state action runs for every result it is given.
        AppUtils.withState(fragment.getViewModel(), ClassManagementSelectedFragment$epoxyController$controller$2$1$1.INSTANCE);
    }
}
