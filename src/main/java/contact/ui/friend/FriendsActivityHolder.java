/*
 * Wraps a FriendsActivity as the adapter's item-click listener. FriendCardClickListener reads its
 * activity field to open a user card.
 */
package contact.ui.friend;

import com.zalvolia.android.ecp.contact.impl.ui.friend.FriendsActivity;

import contact.ui.friend.adapter.FriendsAdapter;

public final class FriendsActivityHolder implements FriendsAdapter.ItemClickListener {
    public final FriendsActivity activity;

    public FriendsActivityHolder(FriendsActivity friendsActivity) {
        this.activity = friendsActivity;
    }
}
