/*
 * Click listener for one SubjectSelectModel in a ClassItemAdapter list; on click it hands that
 * model to the adapter's class-click callback, unless PatchProxy reports the call as handled.
 */
package app.classmanagement.adapter;

import android.view.View;

import app.classmanagement.gradesubject.SubjectSelectModel;

import com.bytedance.hotfix.PatchProxy;

import kotlin.jvm.functions.Function1;

public final class CourseClickListener implements View.OnClickListener {
    public final ClassItemAdapter presenter;
    public final SubjectSelectModel item;
    
    public CourseClickListener(final ClassItemAdapter presenter, final SubjectSelectModel item) {
        this.presenter = presenter;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        final ClassItemAdapter presenter = this.presenter;
        final SubjectSelectModel item = this.item;
        // The callback is read at click time rather than in the constructor, so a callback set or
        // replaced on the adapter after this listener was made still gets the click.
        if (!PatchProxy.proxy(new Object[] { presenter, item, view }, null, null, true, 5284).isSupported) {
            // Forward the clicked item to the adapter's click callback, if one is set.
            final Function1 onItemClick = presenter.getOnClassClick();
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        }
    }
}
