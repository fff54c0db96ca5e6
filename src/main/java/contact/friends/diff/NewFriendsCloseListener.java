/*
 * Closes the NewFriendsActivity passed in at construction when tapped, unless the PatchProxy
 * result is supported.
 */
package contact.friends.diff;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.basecomponent.BaseActivity;
import com.zalvolia.android.ecp.contact.impl.ui.friend.newfriend.NewFriendsActivity;

public final class NewFriendsCloseListener implements View.OnClickListener {
    public final NewFriendsActivity activity;

    @Override
    public final void onClick(View view) {
        BaseActivity activity = this.activity;
        if (!PatchProxy.proxy(new Object[]{activity, view}, null, null, true, 6676).isSupported) {
            activity.finish();
        }
    }

    public NewFriendsCloseListener(NewFriendsActivity newFriendsActivity) {
        this.activity = newFriendsActivity;
    }
}
