/*
 * Click listener that dismisses the grade-select fragment when its view is tapped, unless the
 * patch proxy reports the call as supported.
 */
package app.classmanagement;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.GradeSelectFragment;

public final class GradeSelectDismissClickListener implements View.OnClickListener {
    
    public final GradeSelectFragment fragment;

    public GradeSelectDismissClickListener(GradeSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        if (PatchProxy.proxy(new Object[]{fragment, it}, null, null, true, 4291).isSupported) {
            return;
        }
        fragment.dismiss();
    }
}
