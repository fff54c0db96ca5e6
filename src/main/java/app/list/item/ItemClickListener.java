package app.list.item;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;

/**
 * Forwards a click to the adapter's listener along with the position captured at construction; the
 * position is not re-read when the click arrives.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final MultiPhotoPreViewAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        MultiPhotoPreViewAdapter previewPagerAdapter = this.adapter;
        int i = this.position;
        // When the proxy reports isSupported, the adapter listener is not called.
        if (!PatchProxy.proxy(new Object[]{previewPagerAdapter, Integer.valueOf(i), view}, null, null, true, 13438).isSupported) {
            previewPagerAdapter.listener.onDrag(view, i);
        }
    }

    public ItemClickListener(MultiPhotoPreViewAdapter previewPagerAdapter, int i) {
        this.adapter = previewPagerAdapter;
        this.position = i;
    }
}
