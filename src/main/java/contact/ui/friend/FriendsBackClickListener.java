/*
 * Closes the friends screen when its back control is clicked, unless PatchProxy handles the click
 * first.
 */
package contact.ui.friend;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.impl.ui.friend.FriendsActivity;

public final class FriendsBackClickListener implements View.OnClickListener {
    public final FriendsActivity activity;

    public FriendsBackClickListener(FriendsActivity friendsActivity) {
        this.activity = friendsActivity;
    }

    @Override
    public final void onClick(View view) {
        FriendsActivity friendsActivity = this.activity;
        if (!PatchProxy.proxy(new Object[]{friendsActivity, view}, null, null, true, 6561).isSupported) {
            // finish ends this activity only, returning to whatever screen started it.
            friendsActivity.finish();
        }
    }
}
