/*
 * Click handler on the group member screen that starts contact picking through ContactsPickHelper.
 * It passes the activity, its conversation and its members list.
 */
package app.im.settings.click;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.GroupMemberActivity;
import com.zalvolia.android.ecp.im.impl.settings.util.ContactsPickHelper;

public final class PickContactsClickListener implements View.OnClickListener {

    public final GroupMemberActivity activity;

    @Override
    public final void onClick(View view) {
        GroupMemberActivity activity = this.activity;
        if (!PatchProxy.proxy(new Object[]{activity, view}, null, null, true, 10891).isSupported) {
            // The activity's members field is read at click time, not when the listener is
            // created.
            ContactsPickHelper.INSTANCE.pickContacts(activity, activity.getConversation(), activity.members);
        }
    }

    public PickContactsClickListener(GroupMemberActivity groupMemberActivity) {
        this.activity = groupMemberActivity;
    }
}
