/*
 * Callback that receives a start and a target y value as floats.
 */
package app.gesture.listener;

public interface OffsetCallback {
  void onOffsetChanged(float startY, float targetY);
}
