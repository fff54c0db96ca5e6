/*
 * Click handler bound to one item position. Each click forwards the clicked view and that position
 * to the adapter listener's onDrag, unless the PatchProxy check reports isSupported and takes
 * over.
 */
package app.list.item;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;

public final class ItemClickListener implements View.OnClickListener {
    public final MultiPhotoPreViewAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{adapter, Integer.valueOf(position), view}, null, null, true, 13438).isSupported) {
            adapter.listener.onDrag(view, position);
        }
    }

    public ItemClickListener(MultiPhotoPreViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
