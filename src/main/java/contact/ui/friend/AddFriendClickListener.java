/*
 * Opens the add-friend screen from the friends list when the add button is clicked. It does
 * nothing if PatchProxy handles the click.
 */
package contact.ui.friend;

import android.content.Intent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.impl.ui.friend.FriendsActivity;
import com.zalvolia.android.ecp.contact.impl.ui.friend.add.AddFriendActivity;

public final class AddFriendClickListener implements View.OnClickListener {
    public final FriendsActivity activity;

    public AddFriendClickListener(FriendsActivity friendsActivity) {
        this.activity = friendsActivity;
    }

    @Override
    public final void onClick(View view) {
        FriendsActivity friendsActivity = this.activity;
        if (!PatchProxy.proxy(new Object[]{friendsActivity, view}, null, null, true, 6558).isSupported) {
            // Uses plain startActivity, so FriendsActivity gets no result back from the add-friend
            // screen.
            friendsActivity.startActivity(new Intent(friendsActivity, AddFriendActivity.class));
        }
    }
}
