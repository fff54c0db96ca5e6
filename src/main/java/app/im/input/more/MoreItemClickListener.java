/*
 * Click handler for one entry in the input's more panel. It looks up the adapter's item at the
 * bound position and passes it, with that position, to the adapter's OnMoreItemClickListener.
 */
package app.im.input.more;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.input.more.MoreItemAdapter;

import app.im.input.icon.InputIconBean;

public final class MoreItemClickListener implements View.OnClickListener {

    public final MoreItemAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        MoreItemAdapter adapter = this.adapter;
        int position = this.position;
        if (!PatchProxy.proxy(new Object[]{adapter, new Integer(position), view}, null, null, true, 10212).isSupported) {
            // The item is fetched from getItems() at click time, so the bound position must still
            // index the current list. A null click listener makes the tap do nothing.
            OnMoreItemClickListener onMoreItemClickListener = adapter.clickListener;
            if (onMoreItemClickListener != null) {
                onMoreItemClickListener.onMoreItemClick((InputIconBean) adapter.getItems().get(position), position);
            }
        }
    }

    public MoreItemClickListener(MoreItemAdapter moreItemAdapter, int i) {
        this.adapter = moreItemAdapter;
        this.position = i;
    }
}
