/*
 * Handles a tap by calling startApplyFriend on the InfoCardActivity passed in at construction.
 */
package app.contact.infocard;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.impl.ui.infocard.InfoCardActivity;

public final class InfoCardBackClickListener implements View.OnClickListener {
    public final InfoCardActivity activity;

    @Override
    public final void onClick(View view) {
        InfoCardActivity activity = this.activity;
        // The activity is read from the field on each click; when the PatchProxy result reports
        // the call as supported, startApplyFriend is skipped.
        if (!PatchProxy.proxy(new Object[]{activity, view}, null, null, true, 6894).isSupported) {
            activity.startApplyFriend();
        }
    }

    public InfoCardBackClickListener(InfoCardActivity infoCardActivity) {
        this.activity = infoCardActivity;
    }
}
