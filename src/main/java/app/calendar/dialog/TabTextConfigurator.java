package app.calendar.dialog;

import com.bytedance.hotfix.PatchProxy;
import com.google.android.material.tabs.TabLayout;

/**
 * Gives each tab the title at the same position in fragment.tabs. That list needs an entry for
 * every position requested.
 */
public final /* synthetic */ class TabTextConfigurator implements g.l.a.b.y.c_2.b {
    public final /* synthetic */ CreateCalendarDialogFragment fragment;

    public /* synthetic */ TabTextConfigurator(CreateCalendarDialogFragment createCalendarDialogFragment) {
        this.fragment = createCalendarDialogFragment;
    }

    @Override // g.l.a.b.y.c_2.b
    public final void a(TabLayout.f_2 tab, int position) {
        CreateCalendarDialogFragment fragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{fragment, tab, new Integer(position)}, null, null, true, 3435).isSupported) {
            tab.b(fragment.tabs.get(position).title);
        }
    }
}
