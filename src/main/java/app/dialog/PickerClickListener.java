package app.dialog;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;

public final class PickerClickListener implements View.OnClickListener {
    public final ActionDialog.ActionItem item;
    public final ActionDialog dialog;
    public final int position;
    /**
     * Item, dialog and position are fixed here, so a click reports this position even if rows move
     * later.
     */
    public PickerClickListener(ActionDialog.ActionItem actionItem, ActionDialog actionDialog, int i) {
        this.item = actionItem;
        this.dialog = actionDialog;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ActionDialog.ActionItem it = this.item;
        ActionDialog this_apply = this.dialog;
        if (!PatchProxy.proxy(new Object[]{it, this_apply, Integer.valueOf(position), view}, null, null, true, 14783).isSupported) {
            // The clicked view is not passed on.
            it.getListener().onClick(this_apply, position);
        }
    }
}
