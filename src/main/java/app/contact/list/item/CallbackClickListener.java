/*
 * Forwards a click on a list row to the adapter's item callback, passing the row's item unchanged.
 */
package app.contact.list.item;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;

import kotlin.jvm.functions.Function1;

public final class CallbackClickListener implements View.OnClickListener {
    public final Object item;
    public final ClickableAdapter owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickableAdapter owner = this.owner;
        Object item = this.item;
        if (!PatchProxy.proxy(new Object[]{owner, item, view}, null, null, true, 6838).isSupported) {
            // The callback is fetched from the adapter at click time rather than at construction,
            // so a listener set after binding still applies; a null callback makes the click a
            // no-op.
            Function1 onItemClick = owner.getClickListener();
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        }
    }

    public CallbackClickListener(ClickableAdapter clickableAdapter, Object item) {
        this.owner = clickableAdapter;
        this.item = item;
    }
}
