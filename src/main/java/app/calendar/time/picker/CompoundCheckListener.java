/*
 * Reacts to the all-day toggle by switching the presenter between all-day and hour-minute modes,
 * then storing the new checked state in the presenter's initialAllDay field.
 */
package app.calendar.time.picker;

import android.widget.CompoundButton;

import com.bytedance.hotfix.PatchProxy;

public final class CompoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TimePickerPresenter picker;


    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {

        TimePickerPresenter presenter = this.picker;
        // The body runs only when the PatchProxy call reports the call as unsupported. The boolean
        // is passed to it as the byte 1 or 0.
        if (!PatchProxy.proxy(new Object[]{presenter, button, new Byte(checked ? (byte)1 : (byte)0)}, null, null, true, 3679).isSupported) {

            if (checked) {

                presenter.switchToAllDay();

            } else {

                presenter.switchToHourMinute();

            }

            // This is assigned after the switch, so switchToAllDay or switchToHourMinute still see
            // the earlier initialAllDay value.
            presenter.initialAllDay = checked;

        }

    }



    public CompoundCheckListener(TimePickerPresenter picker) {

        this.picker = picker;

    }

}
