/*
 * Shows the settings activity's confirmation dialog when tapped, picking the dialog object through
 * a second proxy call before calling show().
 */
package contact.ui.infocard.setting.listeners;

import android.app.Dialog;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.contact.impl.ui.infocard.setting.InfoCardSettingActivity;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final InfoCardSettingActivity activity;

    @Override
    public final void onClick(View view) {
        InfoCardSettingActivity activity = this.activity;
        // Two proxy checks are involved: this one can skip the click entirely, and the next one
        // decides where the dialog instance comes from.
        if (!PatchProxy.proxy(new Object[]{activity, view}, null, null, true, 6934).isSupported) {
            // the confirm dialog comes from a hotfix patch if one is installed, else from the lazy field
            PatchProxyResult result = PatchProxy.proxy(new Object[0], activity, null, false, 6931);
            (result.isSupported ? (Dialog) result.result : (Dialog) activity.getConfirmDialog()).show();
        }
    }

    public ShowDialogClickListener(InfoCardSettingActivity infoCardSettingActivity) {
        this.activity = infoCardSettingActivity;
    }
}
