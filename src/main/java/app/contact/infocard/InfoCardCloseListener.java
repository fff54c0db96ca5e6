/*
 * Handles a tap by calling startApplyFriend on the InfoCardActivity passed in at construction.
 */
package app.contact.infocard;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.impl.ui.infocard.InfoCardActivity;

public final class InfoCardCloseListener implements View.OnClickListener {
    public final InfoCardActivity activity;

    @Override
    public final void onClick(View view) {
        InfoCardActivity activity = this.activity;
        // When the PatchProxy result is supported, the click does nothing further; otherwise the
        // held activity starts the friend application.
        if (!PatchProxy.proxy(new Object[]{activity, view}, null, null, true, 6895).isSupported) {
            activity.startApplyFriend();
        }
    }

    public InfoCardCloseListener(InfoCardActivity infoCardActivity) {
        this.activity = infoCardActivity;
    }
}
