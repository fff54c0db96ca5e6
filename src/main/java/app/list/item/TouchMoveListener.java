package app.list.item;

import com.bytedance.hotfix.PatchProxy;

import app.gesture.listener.RotationCallback;

/**
 * Passes rotation callbacks on to the adapter's listener and adds the position captured at
 * construction as the last argument.
 */
public final class TouchMoveListener implements RotationCallback {
    public final MultiPhotoPreViewAdapter adapter;
    public final int position;

    @Override
    public final void onRotate(float f, float f2, float f3) {
        MultiPhotoPreViewAdapter previewPagerAdapter = this.adapter;
        int i = this.position;
        // The adapter listener is skipped when the proxy reports isSupported.
        if (!PatchProxy.proxy(new Object[]{previewPagerAdapter, Integer.valueOf(i), Float.valueOf(f), Float.valueOf(f2), Float.valueOf(f3)}, null, null, true, 13437).isSupported) {
            previewPagerAdapter.listener.onScroll(f, f2, f3, i);
        }
    }

    public TouchMoveListener(MultiPhotoPreViewAdapter previewPagerAdapter, int i) {
        this.adapter = previewPagerAdapter;
        this.position = i;
    }
}
