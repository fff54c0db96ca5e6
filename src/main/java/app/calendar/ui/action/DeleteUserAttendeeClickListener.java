/*
 * Click listener holding a fragment and a row position. Unless the PatchProxy check reports
 * isSupported, a click calls editRemoveAttendees on the fragment's team list view model with that
 * position and null.
 */
package app.calendar.ui.action;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.EditAttendeeListFragment;

public final class DeleteUserAttendeeClickListener implements View.OnClickListener {
    public final EditAttendeeListFragment fragment;
    /**
     * Captured at construction and never updated; the click always uses this stored index.
     */
    public final int position;

    public DeleteUserAttendeeClickListener(EditAttendeeListFragment fragment, int i) {
        this.fragment = fragment;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        EditAttendeeListFragment fragment = this.fragment;
        int position = this.position;
        if (!PatchProxy.proxy(new Object[]{fragment, new Integer(position), view}, null, null, true, 2325).isSupported) {
            fragment.getTeamListViewModel().editRemoveAttendees(position, null);
        }
    }
}
