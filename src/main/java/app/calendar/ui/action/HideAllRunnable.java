/*
 * Runnable that hides all three of the add-attendee fragment's result layouts: contact list, empty
 * search and network error.
 */
package app.calendar.ui.action;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AddAttendeeFragment;

public final class HideAllRunnable implements Runnable {
    public final AddAttendeeFragment fragment;

    public HideAllRunnable(AddAttendeeFragment addAttendeeFragment) {
        this.fragment = addAttendeeFragment;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[]{this.fragment}, null, null, true, 2169).isSupported) {
            // INVISIBLE rather than GONE keeps each layout's space in the layout pass, so hiding
            // them does not shift the surrounding views.
            this.fragment.getBinding().searchContactLayout.setVisibility(View.INVISIBLE);
            this.fragment.getBinding().failSearchLayout.setVisibility(View.INVISIBLE);
            this.fragment.getBinding().errorNetworkLayout.setVisibility(View.INVISIBLE);
        }
    }
}
