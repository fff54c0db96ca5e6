/*
 * Passes the clicked org item to the owning SearchResultItem's onItemClick callback. A null
 * callback, or a call that PatchProxy reports as supported, does nothing.
 */
package app.ui.list;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;

import contact.picker.click.SelectableOrg;

import kotlin.jvm.functions.Function1;

public final class ActionItemClickListener implements View.OnClickListener {
    public final SearchResultItem owner;
    public final SelectableOrg item;

    public ActionItemClickListener(SearchResultItem searchResultItem, SelectableOrg selectableOrg) {
        this.owner = searchResultItem;
        this.item = selectableOrg;
    }

    @Override
    public final void onClick(android.view.View view) {
        SearchResultItem searchResultItem = this.owner;
        SelectableOrg selectableOrg = this.item;
        if (!PatchProxy.proxy(new Object[]{searchResultItem, selectableOrg, view}, null, null, true, 7393).isSupported) {
            // Read at click time, so a callback set after binding is still used.
            // ActionClickListener goes to the separate clickListener field instead.
            Function1 onItemClick = searchResultItem.onItemClick;
            if (onItemClick != null) {
                onItemClick.invoke(selectableOrg);
            }
        }
    }
}
