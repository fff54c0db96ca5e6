/*
 * An item click listener for a more-menu dialog. It looks up the clicked entry by position,
 * dismisses the dialog, and then runs that entry's callback if it has one.
 */
package app.webview.announcement;

import android.view.View;
import android.widget.AdapterView;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.webview.dialog.WebMoreDialog;
import com.zalvolia.android.webview.api.WebItemData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MoreItemClickListener implements AdapterView.OnItemClickListener {
    public final List items;
    public final WebMoreDialog dialog;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if (!PatchProxy.proxy(new Object[]{items, dialog, parent, view, new Integer(position), new Long(id)},
                null, null, true, 16712).isSupported) {
            // Position must index items, so this list has to match the entries the adapter shows.
            WebItemData data = (WebItemData) items.get(position);
            // Dismissing while allowing state loss lets this run even after the fragment's state
            // has been saved.
            dialog.dismissAllowingStateLoss();
            Function0<Unit> action = data.getCallback();
            // Entries without a callback only close the dialog.
            if (action != null) {
                action.invoke();
            }
        }
    }

    public MoreItemClickListener(List items, WebMoreDialog dialog) {
        this.items = items;
        this.dialog = dialog;
    }

}
