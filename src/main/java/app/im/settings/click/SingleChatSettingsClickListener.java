/*
 * Opens the user card for the uid held by the single-chat settings activity when the view is
 * clicked, unless the patch proxy reports the click as handled.
 */
package app.im.settings.click;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.api.IMApi;
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.SingleChatSettingsActivity;

public final class SingleChatSettingsClickListener implements View.OnClickListener {

    public final SingleChatSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{activity, view}, null, null, true, 10917).isSupported) {
            // The uid is read at click time, not at construction, so it reflects the activity's
            // current state.
            IMApi.IMApiHelper.launchUserCard(activity.getUid());
        }
    }

    public SingleChatSettingsClickListener(SingleChatSettingsActivity activity) {
        super();
        this.activity = activity;
    }
}
