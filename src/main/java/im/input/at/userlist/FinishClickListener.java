/*
 * Click handler that closes the given user-list activity when tapped; if PatchProxy reports the
 * call as supported, the patch runs instead and finish is not called on the activity.
 */
package im.input.at.userlist;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.basecomponent.BaseActivity;
import com.zalvolia.android.ecp.im.impl.input.at.AtUserListActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final AtUserListActivity activity;

    public FinishClickListener(AtUserListActivity atUserListActivity) {
        this.activity = atUserListActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        if (!PatchProxy.proxy(new Object[]{baseActivity, view}, null, null, true, 10029).isSupported) {
            baseActivity.finish();
        }
    }
}
