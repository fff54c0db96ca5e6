/*
 * Starts the remove-member screen for the binder's conversation when clicked, passing the
 * conversation id as an intent extra and expecting a result back. Two patch-proxy checks come
 * first: one keyed on the click, and one keyed on the activity companion with the activity and
 * conversation id, run before the intent is built.
 */
package app.im.settings.member;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.api.IMApi;
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.RemoveMemberActivity;
import com.zalvolia.android.ecp.im.impl.settings.viewbinder.MemberOperationViewBinder;


public final class RemoveMemberClickListener implements View.OnClickListener {

    public final MemberOperationViewBinder viewBinder;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{viewBinder, view}, null, null, true, 10933).isSupported) return;

        Activity activity = viewBinder.activity;
        String conversationId = viewBinder.conversation.getConversationId();
        RemoveMemberActivity.Companion companion = RemoveMemberActivity.Companion;

        if (PatchProxy.proxy(
                new Object[]{activity, conversationId},
                companion,
                null,
                false,
                10899
        ).isSupported) return;

        // The intent is built with the application context but started from the binder's activity,
        // so the result is delivered to that activity.
        Intent intent = new Intent(IMApi.IMApiHelper.getApplication(), RemoveMemberActivity.class);
        intent.putExtra("ecp.intent.extra.CONVERSATION_ID", conversationId);
        // The activity's onActivityResult must match request code 2 to recognise this screen's
        // result.
        activity.startActivityForResult(intent, 2);
    }

    public RemoveMemberClickListener(MemberOperationViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}
