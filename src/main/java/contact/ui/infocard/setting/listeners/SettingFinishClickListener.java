/*
 * Closes the InfoCardSettingActivity passed in at construction when tapped, unless the PatchProxy
 * result is supported.
 */
package contact.ui.infocard.setting.listeners;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.basecomponent.BaseActivity;
import com.zalvolia.android.ecp.contact.impl.ui.infocard.setting.InfoCardSettingActivity;

public final class SettingFinishClickListener implements View.OnClickListener {
    public final InfoCardSettingActivity activity;

    @Override
    public final void onClick(View view) {
        // The InfoCardSettingActivity is handled through its BaseActivity type, so finish() is the
        // inherited one.
        BaseActivity activity = this.activity;
        if (!PatchProxy.proxy(new Object[]{activity, view}, null, null, true, 6935).isSupported) {
            activity.finish();
        }
    }

    public SettingFinishClickListener(InfoCardSettingActivity infoCardSettingActivity) {
        this.activity = infoCardSettingActivity;
    }
}
