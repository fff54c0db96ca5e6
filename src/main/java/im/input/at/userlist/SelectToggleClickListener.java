/*
 * Click handler for one row of the user list, holding the adapter, the row's item and that row's
 * holder. Its effect depends on the adapter's view model: when isAtAllSelected is true it toggles
 * the item's selected flag and the row's selection image and reports the new state, otherwise it
 * reports a plain click on the item's uid. Both paths skip the report when the adapter has no
 * listener.
 */
package im.input.at.userlist;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;

public final class SelectToggleClickListener implements View.OnClickListener {
    public final AtUserAdapter adapter;
    public final AtSelectBean item;
    public final AtUserAdapter.BaseViewHolder userHolder;

    public SelectToggleClickListener(AtUserAdapter atUserAdapter, AtSelectBean atSelectBean, AtUserAdapter.BaseViewHolder baseViewHolder) {
        this.adapter = atUserAdapter;
        this.item = atSelectBean;
        this.userHolder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AtUserAdapter adapter = this.adapter;
        AtSelectBean atSelectBean = this.item;
        AtUserAdapter.BaseViewHolder baseViewHolder = this.userHolder;
        if (!PatchProxy.proxy(new Object[]{adapter, atSelectBean, baseViewHolder, view}, null, null, true, 10010).isSupported) {
            if (adapter.viewModel.isAtAllSelected()) {
                // The item flag and the image's selected state are each flipped on their own, not
                // set from one another, so they stay in step only if they matched before the
                // click; for example, false and unselected become true and selected.
                atSelectBean.selected = !atSelectBean.selected;
                // The cast requires the holder to be a UserViewHolder; a holder of another kind
                // throws ClassCastException here.
                ImageView imageView = ((AtUserAdapter.UserViewHolder) baseViewHolder).binding.ivSelectUser;
                imageView.setSelected(!imageView.isSelected());
                AtUserAdapter.SelectionListener selectionListener = adapter.listener;
                if (selectionListener != null) {
                    selectionListener.onSelectChanged(atSelectBean.uid, atSelectBean.selected);
                }
            } else {
                AtUserAdapter.SelectionListener selectionListener = adapter.listener;
                if (selectionListener != null) {
                    selectionListener.onUserClicked(atSelectBean.uid);
                }
            }
        }
    }
}
