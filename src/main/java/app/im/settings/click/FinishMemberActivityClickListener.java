/*
 * Click handler bound to a GroupMemberActivity that finishes that activity when clicked, unless
 * the PatchProxy check reports the call as supported. The activity is called through its
 * BaseActivity type.
 */
package app.im.settings.click;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.basecomponent.BaseActivity;
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.GroupMemberActivity;

public final class FinishMemberActivityClickListener implements View.OnClickListener {

    public final GroupMemberActivity activity;

    @Override
    public final void onClick(View view) {
        BaseActivity activity = this.activity;
        if (!PatchProxy.proxy(new Object[]{activity, view}, null, null, true, 10896).isSupported) {
            activity.finish();
        }
    }

    public FinishMemberActivityClickListener(GroupMemberActivity groupMemberActivity) {
        this.activity = groupMemberActivity;
    }
}
