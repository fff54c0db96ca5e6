/*
 * Click handler bound to one member row. Once both PatchProxy checks pass, it clears the row's
 * swipe flag and marks its delete control as shown. It then redraws that position and records the
 * row as the adapter's swipedItem.
 */
package adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;

public final class SelectableItemClickListener implements View.OnClickListener {

    public final MemberListAdapter adapter;
    public final MemberListAdapter.MemberItem holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{adapter, holder, new Integer(position), view}, null, null, true, 10811).isSupported) {
            // Nothing happens when deleteShown is already true, so repeated taps do not update the
            // row again or reassign swipedItem.
            if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, adapter, null, false, 10815).isSupported && !holder.deleteShown) {
                holder.swipeOpen = false;
                holder.deleteShown = true;
                adapter.update(position, holder);
                adapter.swipedItem = holder;
            }
        }
    }

    public SelectableItemClickListener(MemberListAdapter adapter, MemberListAdapter.MemberItem holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
