/*
 * Runnable that shows the add-attendee fragment's contact list layout and hides the empty-search
 * and network-error layouts.
 */
package app.calendar.ui.action;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AddAttendeeFragment;

public final class ShowListRunnable implements Runnable {
    public final AddAttendeeFragment fragment;

    public ShowListRunnable(AddAttendeeFragment addAttendeeFragment) {
        this.fragment = addAttendeeFragment;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[]{this.fragment}, null, null, true, 2135).isSupported) {
            // The list becomes the single visible result layout, replacing whichever of empty or
            // error was showing.
            this.fragment.getBinding().searchContactLayout.setVisibility(View.VISIBLE);
            this.fragment.getBinding().failSearchLayout.setVisibility(View.INVISIBLE);
            this.fragment.getBinding().errorNetworkLayout.setVisibility(View.INVISIBLE);
        }
    }
}
