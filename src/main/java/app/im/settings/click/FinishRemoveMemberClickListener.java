/*
 * Click handler that closes the remove-member screen without setting a result itself.
 * ConfirmRemoveMemberClickListener, by contrast, stores the selected IDs as the result before
 * finishing.
 */
package app.im.settings.click;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.basecomponent.BaseActivity;
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.RemoveMemberActivity;

public final class FinishRemoveMemberClickListener implements View.OnClickListener {

    public final RemoveMemberActivity activity;

    @Override
    public final void onClick(View view) {
        BaseActivity activity = this.activity;
        if (!PatchProxy.proxy(new Object[]{activity, view}, null, null, true, 10913).isSupported) {
            activity.finish();
        }
    }

    public FinishRemoveMemberClickListener(RemoveMemberActivity removeMemberActivity) {
        this.activity = removeMemberActivity;
    }
}
