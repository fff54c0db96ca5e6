/*
 * Runnable that rewrites the add-attendee fragment's selected-count label from its contact and
 * group counts. The text is a fixed prefix, then each positive count followed by its unit suffix.
 */
package app.calendar.ui.action;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AddAttendeeFragment;

import app.support.utils.AppUtils;

public final class UpdateSelectedCountRunnable implements Runnable {
    public final AddAttendeeFragment fragment;

    public UpdateSelectedCountRunnable(AddAttendeeFragment addAttendeeFragment) {
        this.fragment = addAttendeeFragment;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[]{this.fragment}, null, null, true, 2150).isSupported) {
            // Branches are checked in order. With 3 contacts and 2 groups the first branch builds
            // prefix, 3, the contact suffix with a separator, 2, then the group suffix. Otherwise
            // only the one positive count is shown.
            if (this.fragment.contactSelectedCount > 0 && this.fragment.groupSelectedCount > 0) {
                this.fragment.getBinding().chooseCount.setText(AppUtils.newBuilderWithString("已选-").append(this.fragment.contactSelectedCount).append("人、").append(this.fragment.groupSelectedCount).append("群组").toString());
            } else if (this.fragment.contactSelectedCount > 0) {
                // A single character is appended as the contact unit here, instead of a string.
                this.fragment.getBinding().chooseCount.setText(AppUtils.newBuilderWithString("已选-").append(this.fragment.contactSelectedCount).append((char) 20154).toString());
            } else if (this.fragment.groupSelectedCount > 0) {
                this.fragment.getBinding().chooseCount.setText(AppUtils.newBuilderWithString("已选-").append(this.fragment.groupSelectedCount).append("群组").toString());
            } else {
                // When neither count is above 0, negative counts included, a fixed zero-count
                // label is shown.
                this.fragment.getBinding().chooseCount.setText("已选-0人");
            }
        }
    }
}
