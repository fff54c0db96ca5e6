/*
 * Single-method callback through which a caller is told to perform an action.
 */
package app.calendar.toggle;

public interface ActionCallback {
    void onAction();
}
