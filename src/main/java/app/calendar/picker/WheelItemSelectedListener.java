/*
 * Callback for wheel changes, given the index of the newly selected item.
 */
package app.calendar.picker;

public interface WheelItemSelectedListener {
    void onItemSelected(int i);
}
