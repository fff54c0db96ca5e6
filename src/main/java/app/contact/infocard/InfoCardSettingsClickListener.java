/*
 * Opens InfoCardSettingActivity for a result when tapped, handing it the user id currently held by
 * the InfoCardActivity's view model under the extra key "userId".
 */
package app.contact.infocard;

import android.content.Intent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.impl.ui.infocard.InfoCardActivity;
import com.zalvolia.android.ecp.contact.impl.ui.infocard.setting.InfoCardSettingActivity;

public final class InfoCardSettingsClickListener implements View.OnClickListener {
    public final InfoCardActivity activity;

    @Override
    public final void onClick(View view) {
        InfoCardActivity activity = this.activity;
        if (!PatchProxy.proxy(new Object[]{activity, view}, null, null, true, 6879).isSupported) {
            Intent intent = new Intent(activity, InfoCardSettingActivity.class);
            // The id is read from the view model at click time, so it reflects whatever user the
            // card shows at that moment.
            intent.putExtra("userId", activity.getViewModel().getUserId());
            // Request code 2 is what the result comes back under in this activity's
            // onActivityResult.
            activity.startActivityForResult(intent, 2);
        }
    }

    public InfoCardSettingsClickListener(InfoCardActivity infoCardActivity) {
        this.activity = infoCardActivity;
    }
}
