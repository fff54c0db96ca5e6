/*
 * Click handler that asks the CommonlyAppsActivity to load its common apps, unless PatchProxy
 * reports the call as supported.
 */
package app.tab.listener;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.home.CommonlyAppsActivity;

public final class CommonlyAppsEditClickListener implements android.view.View.OnClickListener {
    public final CommonlyAppsActivity activity;

    public CommonlyAppsEditClickListener(CommonlyAppsActivity commonlyAppsActivity) {
        this.activity = commonlyAppsActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        CommonlyAppsActivity commonlyAppsActivity = this.activity;
        if (!PatchProxy.proxy(new Object[]{commonlyAppsActivity, view}, null, null, true, 7593).isSupported) {
            // Every click starts another load, and nothing here guards against repeated taps while
            // a load is running.
            commonlyAppsActivity.loadCommonApps();
        }
    }
}
