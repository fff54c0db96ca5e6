package app.search.pager;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.search.impl.SearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class SearchTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final SearchActivity activity;
    public SearchTabConfigurator(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        if (!PatchProxy.proxy(new Object[]{activity, tab, Integer.valueOf(position)}, null, null, true, 13930).isSupported) {
            // Each tab takes its title from the entry at the same position in activity.tabs, so the
            // list must cover every page index.
            tab.setText(activity.getTabs().get(position).getName());
        }
    }
}
