/*
 * Click handler that asks the days diagram model for a layout refresh and then opens the shell
 * fragment's drawer. It also records the open state on the slide bar drawer layout.
 */
package app.calendar.ui.action;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.CalendarShellViewFragment;
import com.zalvolia.android.ecp.calendar.impl.widget.SlideBarDrawerLayout;

public final class OpenDrawerClickListener implements View.OnClickListener {
    public final CalendarShellViewFragment fragment;

    public OpenDrawerClickListener(CalendarShellViewFragment calendarShellViewFragment) {
        this.fragment = calendarShellViewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        if (!PatchProxy.proxy(new Object[]{this.fragment, it}, null, null, true, 2292).isSupported) {
            // The refresh is requested before the drawer opens.
            this.fragment.getDaysDiagramModel().requestLayoutRefresh();
            DrawerLayout drawerLayout = this.fragment.drawerLayout;
            // drawerLayout can be null, so each use is checked. The field is read twice, once as a
            // DrawerLayout and once as a SlideBarDrawerLayout.
            if (drawerLayout != null) {
                drawerLayout.openDrawer(8388613);
            }
            SlideBarDrawerLayout slideBarDrawerLayout = this.fragment.drawerLayout;
            if (slideBarDrawerLayout != null) {
                // setOpenDrawer(true) records the open state on the custom layout, separate from
                // the openDrawer call above.
                slideBarDrawerLayout.setOpenDrawer(true);
            }
        }
    }
}
