/*
 * Declares the Epoxy builder for one task-record row: the task and its receiver record, the owning
 * class, the displayed title, content, tag, sender name, time and receiver counts, and the row's
 * two click hooks.
 */
package app.classmanagement.epoxy;

import com.airbnb.epoxy.OnModelClickListener;
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassTaskRecordView;
import com.zalvolia.android.ecp.clazz.model.ManagementClass;
import com.zalvolia.android.ecp.clazz.model.ReceiverTaskRecord;
import com.zalvolia.android.ecp.clazz.model.Task;

/**
 * The attribute setters of ClassTaskRecordViewModel; each returns the builder, so calls can be
 * chained.
 */
public interface ClassTaskRecordViewModelBuilder {

    ClassTaskRecordViewModelBuilder task(Task task);

    ClassTaskRecordViewModelBuilder taskRecord(ReceiverTaskRecord taskRecord);

    ClassTaskRecordViewModelBuilder classInfo(ManagementClass classInfo);

    ClassTaskRecordViewModelBuilder title(String title);

    /**
     * Takes a boxed Boolean, so a caller may pass null rather than true or false.
     */
    ClassTaskRecordViewModelBuilder top(Boolean top);

    ClassTaskRecordViewModelBuilder content(String content);

    ClassTaskRecordViewModelBuilder tag(Tag tag);

    ClassTaskRecordViewModelBuilder name(String name);

    /**
     * Takes a boxed Long, so null can be passed when no time is known.
     */
    ClassTaskRecordViewModelBuilder time(Long time);

    ClassTaskRecordViewModelBuilder receiverCount(ReceiverCount receiverCount);

    /**
     * The more control and the whole row each get their own listener of the same type, and each
     * receives the clicked model and its ClassTaskRecordView.
     */
    ClassTaskRecordViewModelBuilder onMoreClick(OnModelClickListener<ClassTaskRecordViewModel, ClassTaskRecordView> listener);

    ClassTaskRecordViewModelBuilder onClick(OnModelClickListener<ClassTaskRecordViewModel, ClassTaskRecordView> listener);
}
