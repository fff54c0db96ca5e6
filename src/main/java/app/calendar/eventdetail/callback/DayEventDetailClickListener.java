/*
 * Handles a click on the day event detail screen by running an attendees action against the
 * activity's view model state. The action is skipped when the patch proxy reports the call as
 * supported.
 */
package app.calendar.eventdetail.callback;

import android.view.View;

import com.airbnb.mvrx.StateContainerKt;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.ui.activity.DayEventDetailActivity;
import com.zalvolia.android.ecp.calendar.impl.ui.activity.DayEventDetailAttendeesAction;

public final class DayEventDetailClickListener implements View.OnClickListener {
    public final DayEventDetailActivity activity;

    public DayEventDetailClickListener(DayEventDetailActivity dayEventDetailActivity) {
        this.activity = dayEventDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        if (!PatchProxy.proxy(new Object[]{this.activity, it}, null, null, true, 2100).isSupported) {
            // withState passes the view model's current state to the action, which was built with
            // a reference to the activity.
            StateContainerKt.withState(this.activity.getViewModel(), new DayEventDetailAttendeesAction(this.activity));
        }
    }
}
