/*
 * Gives each tab its title for a TabLayoutMediator, taken from the CommonlyAppsActivity's category
 * list.
 */
package app.tab.listener;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.home.CommonlyAppsActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * It acts only when the mediator configures a tab and sets that tab's title; it does not respond
 * to tab selection.
 */
public final class CommonlyAppsTabSelectedListener implements TabLayoutMediator.TabConfigurationStrategy {
    public final CommonlyAppsActivity activity;

    public CommonlyAppsTabSelectedListener(CommonlyAppsActivity commonlyAppsActivity) {
        this.activity = commonlyAppsActivity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        CommonlyAppsActivity commonlyAppsActivity = this.activity;
        // position must be a valid index into categories, so the list must already be filled when
        // the mediator configures tabs. The list is read at that moment.
        if (!PatchProxy.proxy(new Object[]{commonlyAppsActivity, tab, new Integer(position)}, null, null, true, 7601).isSupported) {
            // Tab title is the category name at this position
            tab.setText(commonlyAppsActivity.categories.get(position).categoryName);
        }
    }
}
