/*
 * Closes the ApplyActivity passed in at construction when tapped, unless the PatchProxy result is
 * supported.
 */
package contact.apply;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.basecomponent.BaseActivity;
import com.zalvolia.android.ecp.contact.impl.ui.friend.add.apply.ApplyActivity;

public final class ApplyActivityCloseListener implements View.OnClickListener {
    public final ApplyActivity activity;

    @Override
    public final void onClick(View view) {
        BaseActivity activity = this.activity;
        if (!PatchProxy.proxy(new Object[]{activity, view}, null, null, true, 6638).isSupported) {
            activity.finish();
        }
    }

    public ApplyActivityCloseListener(ApplyActivity applyActivity) {
        this.activity = applyActivity;
    }
}
