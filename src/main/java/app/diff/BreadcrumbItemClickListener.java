/*
 * Forwards a breadcrumb row click to the BreadcrumbView's item click callback, passing the row's
 * adapter position.
 */
package app.diff;

import android.view.View;


import app.base.viewbinding.BindingViewHolder;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.impl.widget.BreadcrumbView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BreadcrumbItemClickListener implements View.OnClickListener {
    public final BreadcrumbView breadcrumbView;
    public final BindingViewHolder viewHolder;

    public BreadcrumbItemClickListener(BreadcrumbView breadcrumbView, BindingViewHolder bindingViewHolder) {
        this.breadcrumbView = breadcrumbView;
        this.viewHolder = bindingViewHolder;
    }

    @Override
    public final void onClick(android.view.View view) {
        if (!PatchProxy.proxy(new Object[]{breadcrumbView, viewHolder, view}, null, null, true, 7533).isSupported) {
            Function1<Integer, Unit> onItemClickListener = breadcrumbView.getOnItemClickListener();
            if (onItemClickListener != null) {
                // getAdapterPosition is read at click time, so the index reflects moves made since
                // binding. It can be RecyclerView.NO_POSITION (-1) while the holder has no adapter
                // position, and that -1 is passed on unchanged.
                onItemClickListener.invoke(Integer.valueOf(viewHolder.getAdapterPosition()));
            }
        }
    }
}
