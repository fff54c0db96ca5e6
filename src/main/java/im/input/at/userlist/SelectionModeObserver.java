/*
 * Observer that switches the user-list screen between single-select and multi-select display when
 * the observed Boolean changes. In multi-select it shows the bottom group and resets the total
 * text to a count of 0; in single-select it hides that group. The operation label is always set to
 * the other mode's string, and the adapter is told to redraw every row so each row picks up the
 * new mode.
 */
package im.input.at.userlist;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.input.at.AtUserListActivity;

public final class SelectionModeObserver implements Observer {
    public final AtUserListActivity activity;

    public SelectionModeObserver(AtUserListActivity atUserListActivity) {
        this.activity = atUserListActivity;
    }

    @Override
    public final void onChanged(Object o) {
        AtUserListActivity activity = this.activity;
        // The value is unboxed below, so a null emission would throw NullPointerException.
        Boolean multiSelect = (Boolean) o;
        if (!PatchProxy.proxy(new Object[]{activity, multiSelect}, null, null, true, 10026).isSupported) {
            int operationText = R.string.im_at_multi_select;
            if (multiSelect.booleanValue()) {
                // Entering multi-select resets the counter to 0.
                activity.getBinding().tvTotal.setText(activity.getString(R.string.im_selected_count, 0));
                activity.getBinding().groupSelectBottom.setVisibility(View.VISIBLE);
                operationText = R.string.im_at_single_select;
            } else {
                activity.getBinding().groupSelectBottom.setVisibility(View.GONE);
            }
            TextView textView = activity.getBinding().tvOperation;
            textView.setText(activity.getString(operationText));
            // adapter may be null, in which case only the labels and the bottom group change and
            // the rows are not redrawn.
            RecyclerView.Adapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
