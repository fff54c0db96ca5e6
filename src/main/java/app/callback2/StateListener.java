/*
 * Callback contract reporting a boolean state together with an int operate value.
 */
package app.callback2;

public interface StateListener {
    void onStateChanged(boolean state, int operate);
}
