/*
 * Click handler for a picker row: it passes the captured item to the owning adapter's
 * onItemSelected callback, and does nothing when that callback is null or when PatchProxy reports
 * the call as supported.
 */
package app.contact.picker.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;

import contact.picker.click.Selectable;

import kotlin.jvm.functions.Function1;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final BasePickerAdapter owner;
    public final Selectable item;

    public ItemSelectClickListener(BasePickerAdapter basePickerAdapter, Selectable selectable) {
        this.owner = basePickerAdapter;
        this.item = selectable;
    }

    @Override
    public final void onClick(android.view.View view) {
        BasePickerAdapter basePickerAdapter = this.owner;
        Selectable selectable = this.item;
        if (!PatchProxy.proxy(new Object[]{basePickerAdapter, selectable, view}, null, null, true, 7352).isSupported) {
            // The callback is read when the click happens, not at construction, so a callback set
            // after binding is still used.
            Function1 function1 = basePickerAdapter.onItemSelected;
            if (function1 != null) {
                function1.invoke(selectable);
            }
        }
    }
}
