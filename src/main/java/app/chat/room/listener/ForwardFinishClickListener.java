/*
 * Click handler that closes the forward-message activity it holds by calling finish on any click.
 * When PatchProxy.proxy reports isSupported, that call is skipped.
 */
package app.chat.room.listener;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ForwardMessageActivity;

public final class ForwardFinishClickListener implements View.OnClickListener {
    public final ForwardMessageActivity activity;

    public ForwardFinishClickListener(ForwardMessageActivity forwardMessageActivity) {
        this.activity = forwardMessageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ForwardMessageActivity forwardMessageActivity = this.activity;
        if (!PatchProxy.proxy(new Object[]{forwardMessageActivity, view}, null, null, true, 9156).isSupported) {
            forwardMessageActivity.finish();
        }
    }
}
