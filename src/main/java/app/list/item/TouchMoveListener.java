/*
 * Rotation callback bound to one item position that passes the angle, pivot coordinates and
 * position on to the adapter listener's onScroll.
 */
package app.list.item;

import com.bytedance.hotfix.PatchProxy;

import app.gesture.listener.RotationCallback;

public final class TouchMoveListener implements RotationCallback {
    public final MultiPhotoPreViewAdapter adapter;
    public final int position;

    @Override
    public final void onRotate(float rotation, float px, float py) {
        if (!PatchProxy.proxy(new Object[]{adapter, Integer.valueOf(position), Float.valueOf(rotation), Float.valueOf(px), Float.valueOf(py)}, null, null, true, 13437).isSupported) {
            // Position goes last here, after rotation, px and py, unlike in the callback's own
            // signature.
            adapter.listener.onScroll(rotation, px, py, position);
        }
    }

    public TouchMoveListener(MultiPhotoPreViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
