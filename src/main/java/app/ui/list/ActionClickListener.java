/*
 * Passes the clicked org item to the click callback of the owning SearchResultItem, reached
 * through its ClickableAdapter type. A null callback, or a call that PatchProxy reports as
 * supported, does nothing.
 */
package app.ui.list;

import android.view.View;

import contact.picker.click.SelectableOrg;

import com.bytedance.hotfix.PatchProxy;

import kotlin.jvm.functions.Function1;

public final class ActionClickListener implements View.OnClickListener {
    public final SearchResultItem owner;
    public final SelectableOrg item;

    public ActionClickListener(SearchResultItem searchResultItem, SelectableOrg selectableOrg) {
        this.owner = searchResultItem;
        this.item = selectableOrg;
    }

    @Override
    public final void onClick(android.view.View view) {
        ClickableAdapter clickableAdapter = this.owner;
        SelectableOrg selectableOrg = this.item;
        if (!PatchProxy.proxy(new Object[]{clickableAdapter, selectableOrg, view}, null, null, true, 7392).isSupported) {
            // This reads the clickListener field, while ActionItemClickListener calls onItemClick,
            // so the two listeners reach different callbacks.
            Function1 clickListener = clickableAdapter.clickListener;
            if (clickListener != null) {
                clickListener.invoke(selectableOrg);
            }
        }
    }
}
