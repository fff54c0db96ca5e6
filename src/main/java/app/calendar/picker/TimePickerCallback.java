package app.calendar.picker;

import com.zalvolia.android.ecp.ui.widget.pickerview.WheelView;

/**
 * Handed to the hour wheel as its loop change listener, only in 12-hour mode: each time the hour
 * wheel passes twelve, morning and afternoon swap.
 */
public final class TimePickerCallback implements WheelView.LoopChangeListener {
    public final TimePickerView timePicker;

    public TimePickerCallback(TimePickerView timePickerView) {
        this.timePicker = timePickerView;
    }

    @Override
    public void onLoopChange(boolean forward) {
        WheelView amPmWheel = this.timePicker.amPmWheel;
        amPmWheel.setCurrentItem(1 - amPmWheel.getCurrentItem());
    }
}
