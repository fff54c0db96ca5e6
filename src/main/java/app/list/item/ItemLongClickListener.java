package app.list.item;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MultiPhotoPreViewAdapter adapter;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        MultiPhotoPreViewAdapter previewPagerAdapter = this.adapter;
        int i = this.position;
        // When the proxy handles the call, its result decides whether the long click is consumed,
        // so that result must be a non-null Boolean.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{previewPagerAdapter, Integer.valueOf(i), view}, null, null, true, 13439);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Otherwise the adapter listener's return value decides whether the long click is
        // consumed.
        return previewPagerAdapter.listener.canDrag(view, i);
    }

    public ItemLongClickListener(MultiPhotoPreViewAdapter previewPagerAdapter, int i) {
        this.adapter = previewPagerAdapter;
        this.position = i;
    }
}
