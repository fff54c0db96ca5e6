package contact.groups;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.impl.ui.group.MyGroupsActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Titles each tab from the TabItem at the same index.
 */
public final class MyGroupsTabConfigurator implements g.l.a.b.y.c_2.b {
    public final MyGroupsActivity.TabItem[] tabs;

    @Override
    public final void a(TabLayout.f_2 tab, int i) {
        MyGroupsActivity.TabItem[] tabs = this.tabs;
        if (!PatchProxy.proxy(new Object[]{tabs, tab, new Integer(i)}, null, null, true, 6731).isSupported) {
            // i must index into tabs, and an out-of-range position throws.
            tab.b(tabs[i].title);
        }
    }

    public MyGroupsTabConfigurator(MyGroupsActivity.TabItem[] tabItemArr) {
        this.tabs = tabItemArr;
    }
}
