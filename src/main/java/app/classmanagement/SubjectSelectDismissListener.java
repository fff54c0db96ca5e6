/*
 * Close-button handler for the subject picker. It dismisses the picker fragment without reporting
 * any selection.
 */
package app.classmanagement;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.SubjectSelectFragment;

public final class SubjectSelectDismissListener implements View.OnClickListener {
    public final SubjectSelectFragment fragment;

    @Override
    public final void onClick(View view) {
        SubjectSelectFragment subjectSelectFragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{subjectSelectFragment, view}, null, null, true, 4307).isSupported) {
            // Runs only when PatchProxy reports the call as not supported.
            subjectSelectFragment.dismiss();
        }
    }

    public SubjectSelectDismissListener(SubjectSelectFragment subjectSelectFragment) {
        this.fragment = subjectSelectFragment;
    }
}
