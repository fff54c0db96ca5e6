/*
 * Names each tab that a TabLayoutMediator creates, using the tab list of
 * CreateCalendarDialogFragment.
 */
package app.calendar.dialog;

import com.bytedance.hotfix.PatchProxy;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final /* synthetic */ class TabTextConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final /* synthetic */ CreateCalendarDialogFragment fragment;

    public /* synthetic */ TabTextConfigurator(CreateCalendarDialogFragment createCalendarDialogFragment) {
        this.fragment = createCalendarDialogFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        CreateCalendarDialogFragment fragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{fragment, tab, new Integer(position)}, null, null, true, 3435).isSupported) {
            // The position indexes straight into getTabs(), so that list must hold an entry for
            // every page position; for example position 2 needs at least three tabs.
            tab.setText(fragment.getTabs().get(position).getName());
        }
    }
}
