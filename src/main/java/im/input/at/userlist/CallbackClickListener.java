/*
 * Click handler that reports a tap to the adapter's selection listener as an at-all selection,
 * doing nothing when no listener is set or when PatchProxy reports that a patch handles the click.
 */
package im.input.at.userlist;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;

public final class CallbackClickListener implements View.OnClickListener {
    public final AtUserAdapter adapter;

    public CallbackClickListener(AtUserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        AtUserAdapter adapter = this.adapter;
        if (!PatchProxy.proxy(new Object[]{adapter, view}, null, null, true, 10012).isSupported) {
            AtUserAdapter.SelectionListener selectionListener = adapter.listener;
            if (selectionListener != null) {
                selectionListener.onAtAllSelected();
            }
        }
    }
}
