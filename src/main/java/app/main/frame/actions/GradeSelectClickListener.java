package app.main.frame.actions;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.main.frame.impl.ClassGradeSelectFragment;

/**
 * Retry of the class list: the fragment's view model loads it again.
 */
public final class GradeSelectClickListener implements View.OnClickListener {

    public final ClassGradeSelectFragment fragment;

    public GradeSelectClickListener(ClassGradeSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClassGradeSelectFragment fragment = this.fragment;
        // Skipped when a hotfix patch handles this call.
        if (!PatchProxy.proxy(new Object[]{fragment, view}, null, null, true, 11896).isSupported) {
            // The fragment is held strongly, so it stays alive as long as this listener does.
            fragment.getViewModel().loadData();
        }
    }
}
