/*
 * Runnable that hides the add-attendee fragment's loading view when run. It is the counterpart of
 * ShowLoadingRunnable.
 */
package app.calendar.ui.action;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AddAttendeeFragment;

public final class HideLoadingRunnable implements Runnable {
    public final AddAttendeeFragment fragment;

    public HideLoadingRunnable(AddAttendeeFragment addAttendeeFragment) {
        this.fragment = addAttendeeFragment;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[]{this.fragment}, null, null, true, 2173).isSupported) {
            // The binding is read when the runnable executes, not when it is constructed.
            this.fragment.getBinding().loadingView.hideLoading();
        }
    }
}
