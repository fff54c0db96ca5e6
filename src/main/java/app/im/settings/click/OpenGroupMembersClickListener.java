/*
 * Opens the group member list from the group chat settings screen. It builds an intent for
 * GroupMemberActivity carrying the current conversation ID under the CONVERSATION_ID extra and
 * starts it for a result with request code 0.
 */
package app.im.settings.click;

import android.content.Intent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.api.IMApi;
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.GroupChatSettingsActivity;
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.GroupMemberActivity;


public final class OpenGroupMembersClickListener implements View.OnClickListener {

    public final GroupChatSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        GroupChatSettingsActivity activity = this.activity;
        if (!PatchProxy.proxy(new Object[]{activity, view}, null, null, true, 10856).isSupported) {
            GroupMemberActivity.Companion companion = GroupMemberActivity.Companion;
            String conversationId = activity.getConversationId();
            if (!PatchProxy.proxy(new Object[]{activity, conversationId}, companion, null, false, 10876).isSupported) {
                // The intent is built with the application context from IMApiHelper, but is
                // started from the settings activity so the result returns to that activity.
                Intent intent = new Intent(IMApi.IMApiHelper.getApplication(), GroupMemberActivity.class);
                intent.putExtra("ecp.intent.extra.CONVERSATION_ID", conversationId);
                activity.startActivityForResult(intent, 0);
            }
        }
    }

    public OpenGroupMembersClickListener(GroupChatSettingsActivity groupChatSettingsActivity) {
        this.activity = groupChatSettingsActivity;
    }
}
