/*
 * Listener that runs after each model build of the selected-members list. It reads the fragment's
 * view-model state and shows the load-failed toast when the list status is 7.
 */
package app.classmanagement;

import app.classmanagement.state.ClassMemberState;

import com.airbnb.epoxy.DiffResult;
import com.airbnb.epoxy.OnModelBuildFinishedListener;
import com.airbnb.mvrx.StateContainerKt;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementSelectedFragment;
import com.zalvolia.android.ecp.ui.toast.CenterToast;
import com.zalvolia.android.ecp.ui.toast.ToastDrawable;

import kotlin.Unit;

public final class SelectedMembersEpoxyCallback implements OnModelBuildFinishedListener {
    
    public final ClassManagementSelectedFragment fragment;

    public SelectedMembersEpoxyCallback(ClassManagementSelectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onModelBuildFinished(DiffResult result) {
        if (PatchProxy.proxy(new Object[]{fragment, result}, null, null, true, 4169).isSupported) {
            return;
        }
        // The same state action runs for every result it is given: a list whose reload failed
        // (listStatus 7) shows the load-failed toast after each build.
        StateContainerKt.withState(fragment.getViewModel(), state -> {
            // The status comes from the view-model state, not from the diff result, which this
            // listener never reads.
            if (7 == ((ClassMemberState) state).getListStatus()) {
                CenterToast.showTopResToast(R.string.ecp_class_management_impl_load_failed_toast, ToastDrawable.TYPE_NONE, 0);
            }
            // Returns Unit.INSTANCE because the Kotlin function type that withState takes expects
            // a Unit result.
            return Unit.INSTANCE;
        });
    }
}
