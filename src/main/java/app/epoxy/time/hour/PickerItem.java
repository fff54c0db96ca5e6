/*
 * Gives a picker row object the text shown for it in its column.
 */
package app.epoxy.time.hour;

public interface PickerItem {
    String getText();
}
