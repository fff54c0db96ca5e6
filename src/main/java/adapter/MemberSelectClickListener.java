/*
 * Handles a tap on a row of the remove-member list. It flips the row's selection and shows it on
 * the row's check icon. It also keeps the adapter's selected user IDs in step and reports the new
 * selection count to the adapter's item-click callback. Every row's listener writes to the same
 * adapter's selectedUserIds, so the reported count covers all rows.
 */
package adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.settings.adapter.RemoveMemberAdapter;

import app.im.ui.binding.RemoveMemberItemBinding;
import im.group.member.model.MemberDisplayItem;
import app.list.diff.ViewBindingAdapter;

import kotlin.jvm.functions.Function1;

public final class MemberSelectClickListener implements View.OnClickListener {

    public final MemberDisplayItem holder;
    public final ViewBindingAdapter.ViewBindingHolder viewHolder;
    public final RemoveMemberAdapter adapter;

    @Override
    public final void onClick(View view) {
        // The body runs only when the PatchProxy check reports the call as not supported, and a
        // member flagged isMaster is never toggled.
        if (!PatchProxy.proxy(new Object[]{holder, viewHolder, adapter, view}, null, null, true, 10829).isSupported && !holder.isMaster) {
            holder.isSelected = !holder.isSelected;
            ((RemoveMemberItemBinding) viewHolder.getBinding()).ivSelected.setSelected(holder.isSelected);
            if (holder.isSelected) {
                adapter.selectedUserIds.add(Long.valueOf(holder.currentUid));
            } else if (adapter.selectedUserIds.contains(Long.valueOf(holder.currentUid))) {
                adapter.selectedUserIds.remove(Long.valueOf(holder.currentUid));
            }
            // The callback gets the total after this change. For example, with two rows already
            // selected, selecting a third reports 3.
            Function1 onItemClickListener = adapter.onItemClickListener;
            if (onItemClickListener != null) {
                onItemClickListener.invoke(Integer.valueOf(adapter.selectedUserIds.size()));
            }
        }
    }

    public MemberSelectClickListener(MemberDisplayItem memberDisplayItem, ViewBindingAdapter.ViewBindingHolder viewBindingHolder, RemoveMemberAdapter removeMemberAdapter) {
        this.holder = memberDisplayItem;
        this.viewHolder = viewBindingHolder;
        this.adapter = removeMemberAdapter;
    }
}
