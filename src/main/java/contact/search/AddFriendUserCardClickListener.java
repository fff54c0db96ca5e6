/*
 * Opens the user card for the user found by the add-friend phone search when that result is
 * clicked. It does nothing if PatchProxy handles the click.
 */
package contact.search;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.api.ContactsDelegate;
import com.zalvolia.android.ecp.contact.impl.ui.friend.add.AddFriendActivity;

public final class AddFriendUserCardClickListener implements View.OnClickListener {
    public final AddFriendActivity activity;

    public AddFriendUserCardClickListener(AddFriendActivity addFriendActivity) {
        this.activity = addFriendActivity;
    }

    @Override
    public final void onClick(View view) {
        AddFriendActivity addFriendActivity = this.activity;
        if (!PatchProxy.proxy(new Object[]{addFriendActivity, view}, null, null, true, 6599).isSupported) {
            SearchUserByPhoneData searchResult = addFriendActivity.getSearchResult();
            // A click before any search has produced a result, while the result is null, is
            // ignored.
            if (searchResult != null) {
                ContactsDelegate.INSTANCE.launchUserCard(addFriendActivity, searchResult.getPhoneToUserInfo().toUserID);
            }
        }
    }
}
