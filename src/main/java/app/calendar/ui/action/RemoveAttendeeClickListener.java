/*
 * Click handler that removes the attendee at a fixed position through the team list view model. It
 * passes an AddAttendeesSetter1 bound to the fragment as the callback.
 */
package app.calendar.ui.action;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AttendeeListFragment;

public final class RemoveAttendeeClickListener implements View.OnClickListener {
    public final AttendeeListFragment fragment;
    /**
     * Index fixed at construction. Later changes to the list do not update it.
     */
    public final int position;

    public RemoveAttendeeClickListener(AttendeeListFragment attendeeListFragment, int i) {
        this.fragment = attendeeListFragment;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        if (!PatchProxy.proxy(new Object[]{this.fragment, Integer.valueOf(this.position), it}, null, null, true, 2220).isSupported) {
            this.fragment.getTeamListViewModel().removeAttendees(this.position, new AttendeeListFragment.AddAttendeesSetter1(this.fragment));
        }
    }
}
