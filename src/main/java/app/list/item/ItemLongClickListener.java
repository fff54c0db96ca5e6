/*
 * Long-click handler bound to one item position that asks the adapter listener's canDrag whether
 * the long press is handled.
 */
package app.list.item;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MultiPhotoPreViewAdapter adapter;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{adapter, Integer.valueOf(position), view}, null, null, true, 13439);
        if (proxy.isSupported) {
            // When the PatchProxy check reports isSupported, its boxed Boolean becomes the answer
            // and the listener is not asked.
            return ((Boolean) proxy.result).booleanValue();
        }
        // Returning true consumes the long press. Returning false leaves it unhandled by this
        // view.
        return adapter.listener.canDrag(view, position);
    }

    public ItemLongClickListener(MultiPhotoPreViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
