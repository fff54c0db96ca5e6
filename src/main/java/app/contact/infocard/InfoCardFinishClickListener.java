/*
 * Closes the InfoCardActivity passed in at construction when the view it is attached to is tapped.
 */
package app.contact.infocard;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.basecomponent.BaseActivity;
import com.zalvolia.android.ecp.contact.impl.ui.infocard.InfoCardActivity;

public final class InfoCardFinishClickListener implements View.OnClickListener {
    public final InfoCardActivity activity;

    @Override
    public final void onClick(View view) {
        // The InfoCardActivity is used here through its BaseActivity type, so finish() is the
        // inherited one; it runs only when the PatchProxy result is not supported.
        BaseActivity activity = this.activity;
        if (!PatchProxy.proxy(new Object[]{activity, view}, null, null, true, 6896).isSupported) {
            activity.finish();
        }
    }

    public InfoCardFinishClickListener(InfoCardActivity infoCardActivity) {
        this.activity = infoCardActivity;
    }
}
