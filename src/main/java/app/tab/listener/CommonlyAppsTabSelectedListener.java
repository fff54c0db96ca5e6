package app.tab.listener;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.home.CommonlyAppsActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Names each tab from the activity's category list.
 */
public final class CommonlyAppsTabSelectedListener implements g.l.a.b.y.c_2.b {
    public final CommonlyAppsActivity activity;

    public CommonlyAppsTabSelectedListener(CommonlyAppsActivity commonlyAppsActivity) {
        this.activity = commonlyAppsActivity;
    }

    @Override
    public final void a(TabLayout.f_2 tab, int i) {
        CommonlyAppsActivity commonlyAppsActivity = this.activity;
        if (!PatchProxy.proxy(new Object[]{commonlyAppsActivity, tab, new Integer(i)}, null, null, true, 7601).isSupported) {
            // Tab title is the category name at this position
            tab.b(commonlyAppsActivity.categories.get(i).categoryName);
        }
    }
}
