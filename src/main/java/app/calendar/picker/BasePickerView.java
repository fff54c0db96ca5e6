package app.calendar.picker;

public abstract class BasePickerView {

    /**
     * Marker with no methods. Pickers cast it to DateSelectListener before calling it.
     */
    public interface PickListener {
    }
}
