/*
 * Click listener that forwards any tap on its view to the edit-class activity's onBackPressed,
 * unless the patch proxy reports the call as supported.
 */
package app.classmanagement;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.EditClassInfoActivity;

public final class EditClassBackClickListener implements View.OnClickListener {
    
    public final EditClassInfoActivity activity;

    public EditClassBackClickListener(EditClassInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        if (PatchProxy.proxy(new Object[]{activity, it}, null, null, true, 4259).isSupported) {
            return;
        }
        activity.onBackPressed();
    }
}
