/*
 * Forwards a view click to the listener of one ActionDialog item. It passes along the dialog and
 * the row position captured when the listener was built.
 */
package app.dialog;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;

public final class PickerClickListener implements View.OnClickListener {
    public final ActionDialog.ActionItem item;
    public final ActionDialog dialog;
    public final int position;
    public PickerClickListener(ActionDialog.ActionItem item, ActionDialog dialog, int position) {
        this.item = item;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{item, dialog, Integer.valueOf(position), view}, null, null, true, 14783).isSupported) {
            // The listener is read from the item at click time, not at construction.
            item.getListener().onClick(dialog, position);
        }
    }
}
