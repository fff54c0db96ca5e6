/*
 * Starts AddFriendActivity from the NewFriendsActivity passed in at construction when tapped.
 */
package contact.friends.diff;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.impl.ui.friend.add.AddFriendActivity;
import com.zalvolia.android.ecp.contact.impl.ui.friend.newfriend.NewFriendsActivity;

public final class NewFriendsAddFriendClickListener implements View.OnClickListener {
    public final NewFriendsActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        if (!PatchProxy.proxy(new Object[]{activity, view}, null, null, true, 6674).isSupported) {
            // Plain startActivity is used, so no result is expected back and NewFriendsActivity
            // stays underneath in the back stack.
            activity.startActivity(new Intent(activity, AddFriendActivity.class));
        }
    }

    public NewFriendsAddFriendClickListener(NewFriendsActivity newFriendsActivity) {
        this.activity = newFriendsActivity;
    }
}
