package app.calendar.picker;

/**
 * Handed to the hour wheel as its loop change listener, only in 12-hour mode.
 */
public final class TimePickerCallback implements ServiceLocator {
    public final TimePickerView timePicker;

    public TimePickerCallback(TimePickerView timePickerView) {
        this.timePicker = timePickerView;
    }
}
