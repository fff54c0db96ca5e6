/*
 * Sets each tab's label from the matching TabItem's name when TabLayoutMediator configures the
 * tabs.
 */
package contact.groups;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.impl.ui.group.MyGroupsActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class MyGroupsTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final MyGroupsActivity.TabItem[] tabs;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // TabLayoutMediator calls this once per pager position, so the array order must match the
        // page order.
        MyGroupsActivity.TabItem[] tabs = this.tabs;
        if (!PatchProxy.proxy(new Object[]{tabs, tab, new Integer(position)}, null, null, true, 6731).isSupported) {
            // position must index into tabs, and an out-of-range position throws.
            tab.setText(tabs[position].getName());
        }
    }

    public MyGroupsTabConfigurator(MyGroupsActivity.TabItem[] tabItemArr) {
        this.tabs = tabItemArr;
    }
}
