/*
 * Callback that receives a rotation value plus the px and py floats.
 */
package app.gesture.listener;

public interface RotationCallback {
    void onRotate(float rotation, float px, float py);
}
