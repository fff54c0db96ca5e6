/*
 * Opens the user card for the sender of a friend application when its row is tapped, using the
 * context of the row's view.
 */
package contact.friends.diff;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.api.ContactsDelegate;

import app.base.viewbinding.BindingViewHolder;
import app.contact.model.item.FriendApplyData;

public final class NewFriendUserCardClickListener implements View.OnClickListener {
    public final FriendApplyData item;
    public final BindingViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        FriendApplyData item = this.item;
        // BindingViewHolder is used through its RecyclerView.ViewHolder type only to reach
        // itemView.
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        if (!PatchProxy.proxy(new Object[]{item, viewHolder, view}, null, null, true, 6647).isSupported) {
            Number userId = item.getFromUserId();
            // A missing sender id means no card is launched.
            if (userId != null) {
                long longValue = userId.longValue();
                // The context comes from the holder's itemView at click time, which belongs to
                // whatever screen currently hosts the list.
                ContactsDelegate.INSTANCE.launchUserCard(viewHolder.itemView.getContext(), longValue);
            }
        }
    }

    public NewFriendUserCardClickListener(FriendApplyData friendApplyData, BindingViewHolder bindingViewHolder) {
        this.item = friendApplyData;
        this.viewHolder = bindingViewHolder;
    }
}
