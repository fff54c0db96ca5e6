/*
 * Click handler that removes the attendee at a fixed list position through the team list view
 * model. It passes an AddAttendeesSetter2 bound to the fragment as the callback.
 */
package app.calendar.ui.action;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AttendeeListFragment;

public final class DeleteAttendeeClickListener implements View.OnClickListener {
    public final AttendeeListFragment fragment;
    /**
     * Index captured when the listener was created. If the list shifts afterwards, a click still
     * uses this index.
     */
    public final int position;

    public DeleteAttendeeClickListener(AttendeeListFragment attendeeListFragment, int i) {
        this.fragment = attendeeListFragment;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        if (!PatchProxy.proxy(new Object[]{this.fragment, Integer.valueOf(this.position), it}, null, null, true, 2230).isSupported) {
            this.fragment.getTeamListViewModel().removeAttendees(this.position, new AttendeeListFragment.AddAttendeesSetter2(this.fragment));
        }
    }
}
