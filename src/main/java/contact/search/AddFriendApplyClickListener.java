/*
 * Handles a click on the apply action of the add-friend screen. When the activity's current
 * phone-search result is still eligible, it opens ApplyActivity with that user's ID and waits for
 * a result. Nothing runs if PatchProxy handles the click.
 */
package contact.search;

import android.content.Intent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.contact.impl.ui.friend.add.AddFriendActivity;
import com.zalvolia.android.ecp.contact.impl.ui.friend.add.apply.ApplyActivity;
import com.zalvolia.android.ecp.model.PhoneToUserInfo;

public final class AddFriendApplyClickListener implements View.OnClickListener {
    public final AddFriendActivity activity;

    public AddFriendApplyClickListener(AddFriendActivity addFriendActivity) {
        this.activity = addFriendActivity;
    }

    @Override
    public final void onClick(View view) {
        AddFriendActivity addFriendActivity = this.activity;
        if (!PatchProxy.proxy(new Object[]{addFriendActivity, view}, null, null, true, 6605).isSupported) {
            // Applying is allowed only for a found user who is not already applied to, a friend, or oneself.
            boolean canApply = false;
            // The eligibility check is first offered to PatchProxy with the activity as target. A
            // supported Boolean result decides on its own, and the checks below are skipped.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], addFriendActivity, null, false, 6606);
            if (proxy.isSupported) {
                canApply = (Boolean) proxy.result;
            } else {
                SearchUserByPhoneData found = addFriendActivity.getSearchResult();
                // With no search result, canApply stays false, so a click before any successful
                // search does nothing.
                if (found != null) {
                    boolean hasApplied = found.isApplied();
                    PhoneToUserInfo userInfo = found.getPhoneToUserInfo();
                    boolean isFriend = userInfo.isFriend;
                    boolean isSelf = userInfo.isSelf;
                    // Example: a user found with isApplied false, isFriend false and isSelf true
                    // fails this test, so no apply screen opens.
                    if (!hasApplied && !isFriend && !isSelf) {
                        canApply = true;
                    }
                }
            }
            if (canApply) {
                // The result is fetched again rather than reused, and is checked for null a second
                // time before the user ID is read.
                SearchUserByPhoneData searchResult = addFriendActivity.getSearchResult();
                if (searchResult != null) {
                    Intent intent = new Intent(addFriendActivity, ApplyActivity.class);
                    intent.putExtra("target_user_id", searchResult.getPhoneToUserInfo().toUserID);
                    // Request code 1 comes back to the activity's result handling when
                    // ApplyActivity finishes; the target user ID travels under the extra key
                    // target_user_id.
                    addFriendActivity.startActivityForResult(intent, 1);
                }
            }
        }
    }
}
