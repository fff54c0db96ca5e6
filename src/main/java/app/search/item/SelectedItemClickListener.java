/*
 * Hands the picked search result to the SearchResultAdapter's onItemClick callback when its row is
 * clicked. A null callback, or a call that PatchProxy reports as supported, makes the click do
 * nothing.
 */
package app.search.item;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;

import contact.picker.click.PickerItem;

import kotlin.jvm.functions.Function1;

public final class SelectedItemClickListener implements View.OnClickListener {
    public final SearchResultAdapter owner;
    public final PickerItem item;

    public SelectedItemClickListener(SearchResultAdapter searchResultAdapter, PickerItem pickerItem) {
        this.owner = searchResultAdapter;
        this.item = pickerItem;
    }

    @Override
    public final void onClick(android.view.View view) {
        SearchResultAdapter searchResultAdapter = this.owner;
        PickerItem pickerItem = this.item;
        if (!PatchProxy.proxy(new Object[]{searchResultAdapter, pickerItem, view}, null, null, true, 7469).isSupported) {
            // The callback is read when the click happens, so a callback assigned or replaced
            // after binding is still the one invoked.
            Function1 function1 = searchResultAdapter.onItemClick;
            if (function1 != null) {
                function1.invoke(pickerItem);
            }
        }
    }
}
