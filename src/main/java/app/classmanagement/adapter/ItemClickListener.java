/*
 * Click listener for one GradeSelectModel in a GradeItemAdapter list; on click it hands that model
 * to the adapter's grade-click callback, unless PatchProxy reports the call as handled.
 */
package app.classmanagement.adapter;

import android.view.View;

import app.classmanagement.gradesubject.GradeSelectModel;

import com.bytedance.hotfix.PatchProxy;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final GradeItemAdapter presenter;
    public final GradeSelectModel item;
    
    public ItemClickListener(final GradeItemAdapter presenter, final GradeSelectModel item) {
        this.presenter = presenter;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        final GradeItemAdapter presenter = this.presenter;
        final GradeSelectModel item = this.item;
        // The callback is read at click time rather than in the constructor, so a callback set or
        // replaced on the adapter after this listener was made still gets the click.
        if (!PatchProxy.proxy(new Object[] { presenter, item, view }, null, null, true, 5281).isSupported) {
            // Forward the clicked item to the adapter's click callback, if one is set.
            final Function1 onItemClick = presenter.getOnGradeClick();
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        }
    }
}
