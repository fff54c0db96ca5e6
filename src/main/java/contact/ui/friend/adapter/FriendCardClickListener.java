/*
 * Handles a click on one friend card by opening that friend's user card through ContactsDelegate.
 * Each listener holds the adapter and the FriendInfo it was created with. On a click, it goes
 * through the adapter's item-click listener to reach the FriendsActivity. PatchProxy is consulted
 * twice, once for the whole click and once for the launch step, and a supported result skips the
 * rest at that level.
 */
package contact.ui.friend.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.api.ContactsDelegate;
import com.zalvolia.android.ecp.contact.impl.ui.friend.FriendsActivity;
import com.zalvolia.android.ecp.model.FriendInfo;

import contact.ui.friend.FriendsActivityHolder;

public final class FriendCardClickListener implements View.OnClickListener {
    public final FriendsAdapter adapter;
    public final FriendInfo friendInfo;

    public FriendCardClickListener(FriendsAdapter friendsAdapter, FriendInfo friendInfo) {
        this.adapter = friendsAdapter;
        this.friendInfo = friendInfo;
    }

    @Override
    public final void onClick(View view) {
        FriendsAdapter friendsAdapter = this.adapter;
        FriendInfo friendInfo = this.friendInfo;
        if (!PatchProxy.proxy(new Object[]{friendsAdapter, friendInfo, view}, null, null, true, 6574).isSupported) {
            FriendsAdapter.ItemClickListener itemClickListener = friendsAdapter.getClickListener();
            // With no listener set on the adapter, the click is ignored.
            if (itemClickListener != null) {
                // The cast requires the adapter's listener to be a FriendsActivityHolder; any
                // other ItemClickListener implementation throws ClassCastException here.
                FriendsActivity friendsActivity = ((FriendsActivityHolder) itemClickListener).activity;
                if (!PatchProxy.proxy(new Object[]{friendsActivity, friendInfo}, null, null, true, 6555).isSupported) {
                    // Uses the userID of the FriendInfo captured when this listener was built, not
                    // a value looked up at click time.
                    ContactsDelegate.INSTANCE.launchUserCard(friendsActivity, friendInfo.userID);
                }
            }
        }
    }
}
