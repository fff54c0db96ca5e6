/*
 * Runnable that shows only the add-attendee fragment's empty-search layout and hides the contact
 * list and network-error layouts.
 */
package app.calendar.ui.action;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AddAttendeeFragment;

public final class ShowEmptyViewRunnable implements Runnable {
    public final AddAttendeeFragment fragment;

    public ShowEmptyViewRunnable(AddAttendeeFragment addAttendeeFragment) {
        this.fragment = addAttendeeFragment;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[]{this.fragment}, null, null, true, 2146).isSupported) {
            this.fragment.getBinding().searchContactLayout.setVisibility(View.INVISIBLE);
            // Exactly one of the three result layouts ends up visible, matching the pattern of
            // ShowListRunnable and ShowErrorRunnable.
            this.fragment.getBinding().failSearchLayout.setVisibility(View.VISIBLE);
            this.fragment.getBinding().errorNetworkLayout.setVisibility(View.INVISIBLE);
        }
    }
}
