/*
 * An Epoxy model that holds the display data and click listeners for one ClassTaskRecordView row
 * and pushes them onto that view. Callers chain the setters, then call addTo on an
 * EpoxyController; addTo fails unless both tag and receiverCount were set. Epoxy then calls
 * handlePreBind, one of the bind overloads, handlePostBind and later unbind, with reset clearing
 * everything for reuse. The bind overloads, equals and hashCode all read the same twelve fields,
 * so adding a field means updating each of them. Every overridden method first asks
 * PatchProxy.proxy; when the answer reports isSupported, that result replaces the method body.
 */
package app.classmanagement.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassTaskRecordView;

import com.airbnb.epoxy.OnModelClickListener;

import java.util.BitSet;

public class ClassTaskRecordViewModel extends EpoxyModel<ClassTaskRecordView> implements GeneratedModel<ClassTaskRecordView>, ClassTaskRecordViewModelBuilder, ClassMemberInfoMarker {
    /**
     * Bit 6 is set by tag() and bit 9 by receiverCount(); addTo checks only these two bits, and
     * reset clears them all.
     */
    public final BitSet assignedFlags = new BitSet(12);
    public com.zalvolia.android.ecp.clazz.model.Task task = null;

    public com.zalvolia.android.ecp.clazz.model.ReceiverTaskRecord taskRecord = null;

    public com.zalvolia.android.ecp.clazz.model.ManagementClass classInfo = null;

    public String title = null;

    public Boolean top = null;

    public String content = null;

    /**
     * Unlike most fields this has no null initializer; addTo requires tag() to have been called,
     * though a call passing null still counts as set.
     */
    public Tag tag;

    public String name = null;

    public Long time = null;

    /**
     * Required in the same way as tag: receiverCount() must be called before addTo, with null
     * accepted.
     */
    public ReceiverCount receiverCount;

    /**
     * Holds a WrappedEpoxyModelClickListener built by onMoreClick(), not the caller's listener;
     * equals, hashCode and the diffing bind look only at whether it is null.
     */
    public View.OnClickListener onMoreClick = null;

    public View.OnClickListener onClick = null;

    /**
     * Registers the model with the controller, then enforces the two required setters; the checks
     * run after super.addTo and addWithDebugValidation, so a missing value is reported only once
     * the model has already been handed to the controller.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        if (PatchProxy.proxy(new Object[]{epoxyController}, this, null, false, 5088).isSupported) {
            return;
        }
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // For example, a model built with tag(...) but without receiverCount(...) has bit 6 but
        // not bit 9 set and fails here with the setReceiverCount message.
        if (!assignedFlags.get(9)) {
            throw new IllegalStateException("A value is required for setReceiverCount");
        }
        if (!assignedFlags.get(6)) {
            throw new IllegalStateException("A value is required for setTag");
        }
    }

    /**
     * Each plain setter follows the same steps: a supported PatchProxy result is cast and returned
     * in place of this, otherwise onMutation runs before the field is assigned and the model is
     * returned for chaining.
     */
    public ClassTaskRecordViewModelBuilder task(com.zalvolia.android.ecp.clazz.model.Task task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, null, false, 5083);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        // onMutation comes before the assignment so Epoxy can reject a change to a model that has
        // already been added, before any field is altered.
        onMutation();
        this.task = task;
        return this;
    }

    public ClassTaskRecordViewModelBuilder taskRecord(com.zalvolia.android.ecp.clazz.model.ReceiverTaskRecord taskRecord) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskRecord}, this, null, false, 5106);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        onMutation();
        this.taskRecord = taskRecord;
        return this;
    }

    public ClassTaskRecordViewModelBuilder classInfo(com.zalvolia.android.ecp.clazz.model.ManagementClass classInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{classInfo}, this, null, false, 5099);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        onMutation();
        this.classInfo = classInfo;
        return this;
    }

    public ClassTaskRecordViewModelBuilder title(String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, null, false, 5107);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        onMutation();
        this.title = title;
        return this;
    }

    public ClassTaskRecordViewModelBuilder top(Boolean top) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{top}, this, null, false, 5091);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        onMutation();
        this.top = top;
        return this;
    }

    public ClassTaskRecordViewModelBuilder content(String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, this, null, false, 5094);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        onMutation();
        this.content = content;
        return this;
    }

    public ClassTaskRecordViewModelBuilder tag(Tag tag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tag}, this, null, false, 5103);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        // The bit is set before onMutation and the assignment, so if onMutation throws, the bit
        // stays set while the field keeps its old value.
        assignedFlags.set(6);
        onMutation();
        this.tag = tag;
        return this;
    }

    public ClassTaskRecordViewModelBuilder name(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, null, false, 5116);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        onMutation();
        this.name = name;
        return this;
    }

    public ClassTaskRecordViewModelBuilder time(Long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{time}, this, null, false, 5100);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        onMutation();
        this.time = time;
        return this;
    }

    public ClassTaskRecordViewModelBuilder receiverCount(ReceiverCount receiverCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{receiverCount}, this, null, false, 5089);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        // Marks receiverCount as provided for the addTo check, following the same order as tag().
        assignedFlags.set(9);
        onMutation();
        this.receiverCount = receiverCount;
        return this;
    }

    /**
     * The listener is typed to this model and view; wrapping adapts it to a View.OnClickListener
     * for ClassTaskRecordView.setOnMoreClick.
     */
    public ClassTaskRecordViewModelBuilder onMoreClick(OnModelClickListener<ClassTaskRecordViewModel, ClassTaskRecordView> listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listener}, this, null, false, 5110);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        onMutation();
        // A non-null listener is stored as a new wrapper; a null one clears onMoreClick.
        this.onMoreClick = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    public ClassTaskRecordViewModelBuilder onClick(OnModelClickListener<ClassTaskRecordViewModel, ClassTaskRecordView> listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listener}, this, null, false, 5114);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        onMutation();
        // Like onMoreClick, a null listener clears onClick.
        this.onClick = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    /**
     * Full bind: copies all twelve fields to the view, passing nulls through unchanged, so no
     * value left on a recycled view from an earlier row survives.
     */
    @Override
    public void bind(ClassTaskRecordView object) {
        if (PatchProxy.proxy(new Object[]{object}, this, null, false, 5090).isSupported) {
            return;
        }
        super.bind(object);
        object.setName(name);
        object.setReceiverCount(receiverCount);
        object.setTop(top);
        object.setContent(content);
        object.setTask(task);
        object.setTitle(title);
        object.setTag(tag);
        object.setClassInfo(classInfo);
        object.setOnMoreClick(onMoreClick);
        object.setOnClick(onClick);
        object.setTaskRecord(taskRecord);
        object.setTime(time);
    }

    /**
     * Diffing bind: when the previous model is also a ClassTaskRecordViewModel, only setters whose
     * value differs are called; any other previous model falls back to the full bind.
     */
    @Override
    public void bind(ClassTaskRecordView object, EpoxyModel previousModel) {
        if (PatchProxy.proxy(new Object[]{object, previousModel}, this, null, false, 5095).isSupported) {
            return;
        }
        if (!(previousModel instanceof ClassTaskRecordViewModel)) {
            bind(object);
            return;
        }
        ClassTaskRecordViewModel that = (ClassTaskRecordViewModel) previousModel;
        super.bind(object);
        // Each check is a null-safe inequality; for example, name "A" against previous "A" skips
        // setName, while null against "A" calls setName(null).
        if ((name != null ? !name.equals(that.name) : that.name != null)) {
            object.setName(name);
        }
        if ((receiverCount != null ? !receiverCount.equals(that.receiverCount) : that.receiverCount != null)) {
            object.setReceiverCount(receiverCount);
        }
        if ((top != null ? !top.equals(that.top) : that.top != null)) {
            object.setTop(top);
        }
        if ((content != null ? !content.equals(that.content) : that.content != null)) {
            object.setContent(content);
        }
        if ((task != null ? !task.equals(that.task) : that.task != null)) {
            object.setTask(task);
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            object.setTitle(title);
        }
        if ((tag != null ? !tag.equals(that.tag) : that.tag != null)) {
            object.setTag(tag);
        }
        if ((classInfo != null ? !classInfo.equals(that.classInfo) : that.classInfo != null)) {
            object.setClassInfo(classInfo);
        }
        // Listeners are compared by presence alone, because each setter call creates a fresh
        // wrapper that would never equal the previous one; a listener re-set only when it appears
        // or disappears.
        if ((onMoreClick == null) != (that.onMoreClick == null)) {
            object.setOnMoreClick(onMoreClick);
        }
        if ((onClick == null) != (that.onClick == null)) {
            object.setOnClick(onClick);
        }
        if ((taskRecord != null ? !taskRecord.equals(that.taskRecord) : that.taskRecord != null)) {
            object.setTaskRecord(taskRecord);
        }
        if ((time != null ? !time.equals(that.time) : that.time != null)) {
            object.setTime(time);
        }
    }

    /**
     * Releases the view: the three model objects and both listeners are nulled, while title,
     * content, tag, name, time, top and receiverCount stay on the view until the next bind or
     * whatever onClear does.
     */
    @Override
    public void unbind(ClassTaskRecordView object) {
        if (PatchProxy.proxy(new Object[]{object}, this, null, false, 5084).isSupported) {
            return;
        }
        super.unbind(object);
        object.setTask(null);
        object.setTaskRecord(null);
        object.setClassInfo(null);
        object.setOnMoreClick(null);
        object.setOnClick(null);
        // onClear runs last, after the references above are already dropped.
        object.onClear();
    }

    /**
     * Default layout inflated for this model; layout(int) can set another resource.
     */
    @Override
    public int getDefaultLayout() {
        return com.zalvolia.android.ecp.R.layout.ecp_class_management_impl_class_task_record_view;
    }

    /**
     * The id overloads only forward to EpoxyModel.id and return this; apart from id(CharSequence),
     * whose declared return type is this class, they are declared as EpoxyModel, so chaining
     * further builder setters after them needs a cast.
     */
    @Override
    public EpoxyModel id(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 5111);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id1), new Long(id2)}, this, null, false, 5104);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        super.id(id1, id2);
        return this;
    }

    @Override
    public ClassTaskRecordViewModel id(CharSequence key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, null, false, 5092);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key1, long id2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key1, new Long(id2)}, this, null, false, 5115);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        super.id(key1, id2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key1, CharSequence[] otherKeys) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key1, otherKeys}, this, null, false, 5123);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, null, false, 5097);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        super.id(ids);
        return this;
    }

    /**
     * Like the id overloads, layout and spanSizeOverride delegate to super and return this.
     */
    @Override
    public EpoxyModel layout(int layoutRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(layoutRes)}, this, null, false, 5121);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{spanSizeCallback}, this, null, false, 5109);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Always spans the full row; in a three-column grid this returns 3 whatever the position or
     * item count.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Equality backs Epoxy's change detection: identity short-circuits, then type, then
     * super.equals, then the ten data fields in declaration order, then listener presence.
     */
    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, null, false, 5093);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClassTaskRecordViewModel)) {
            return false;
        }
        // super.equals is checked before the fields so that the base model's state, such as id and
        // layout, also has to match.
        if (!super.equals(o)) {
            return false;
        }
        ClassTaskRecordViewModel that = (ClassTaskRecordViewModel) o;
        if ((task != null ? !task.equals(that.task) : that.task != null)) {
            return false;
        }
        if ((taskRecord != null ? !taskRecord.equals(that.taskRecord) : that.taskRecord != null)) {
            return false;
        }
        if ((classInfo != null ? !classInfo.equals(that.classInfo) : that.classInfo != null)) {
            return false;
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            return false;
        }
        if ((top != null ? !top.equals(that.top) : that.top != null)) {
            return false;
        }
        if ((content != null ? !content.equals(that.content) : that.content != null)) {
            return false;
        }
        if ((tag != null ? !tag.equals(that.tag) : that.tag != null)) {
            return false;
        }
        if ((name != null ? !name.equals(that.name) : that.name != null)) {
            return false;
        }
        if ((time != null ? !time.equals(that.time) : that.time != null)) {
            return false;
        }
        if ((receiverCount != null ? !receiverCount.equals(that.receiverCount) : that.receiverCount != null)) {
            return false;
        }
        // Only presence matters here, matching hashCode's 1-or-0 terms, so two models with
        // different non-null listeners compare equal.
        if ((onMoreClick == null) != (that.onMoreClick == null)) {
            return false;
        }
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the base hash and every field with multiplier 31, letting int overflow wrap; four bare
     * multiplications come first, so there are sixteen steps in total.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 5102);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // With every field null and no listeners, the result is super.hashCode() times 31 to the
        // sixteenth power, wrapped to 32 bits.
        int result = super.hashCode();
        // four empty slots, each contributing 0
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (task != null ? task.hashCode() : 0);
        result = 31 * result + (taskRecord != null ? taskRecord.hashCode() : 0);
        result = 31 * result + (classInfo != null ? classInfo.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (top != null ? top.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (time != null ? time.hashCode() : 0);
        result = 31 * result + (receiverCount != null ? receiverCount.hashCode() : 0);
        // A present listener adds 1 and a missing one adds 0, consistent with equals comparing
        // only nullness.
        result = 31 * result + (onMoreClick != null ? 1 : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    /**
     * Used for logging and error messages; field values come first and the base model's string is
     * appended after the closing brace.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 5120);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "ClassTaskRecordViewModel_{" +
                "task_Task=" + task +
                ", taskRecord_ReceiverTaskRecord=" + taskRecord +
                ", classInfo_ManagementClass=" + classInfo +
                ", title_String=" + title +
                ", top_Boolean=" + top +
                ", content_String=" + content +
                ", tag_Tag=" + tag +
                ", name_String=" + name +
                ", time_Long=" + time +
                ", receiverCount_ReceiverCount=" + receiverCount +
                ", onMoreClick_OnClickListener=" + onMoreClick +
                ", onClick_OnClickListener=" + onClick +
                "}" + super.toString();
    }

    /**
     * Both visibility callbacks add nothing but the PatchProxy check before forwarding to the base
     * implementation.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, ClassTaskRecordView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, null, false, 5105).isSupported) {
            return;
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ClassTaskRecordView view) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), view}, this, null, false, 5085).isSupported) {
            return;
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * show, show(boolean) and hide forward to super and return this, so visibility can be set
     * while chaining setters.
     */
    @Override
    public EpoxyModel show() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 5112);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        // The boolean is passed to PatchProxy as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, null, false, 5101);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel hide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 5118);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        super.hide();
        return this;
    }

    /**
     * Returns the model to its initial state: the flags are cleared so addTo again requires tag
     * and receiverCount, every field goes back to null, and super.reset then clears the base
     * state.
     */
    @Override
    public EpoxyModel reset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 5119);
        if (result.isSupported) {
            return (ClassTaskRecordViewModel) result.result;
        }
        assignedFlags.clear();
        task = null;
        taskRecord = null;
        classInfo = null;
        title = null;
        top = null;
        content = null;
        tag = null;
        name = null;
        time = null;
        receiverCount = null;
        onMoreClick = null;
        onClick = null;
        super.reset();
        return this;
    }

    /**
     * Runs after bind; if a field changed during binding, the validation fails with this message
     * at the given adapter position.
     */
    @Override
    public void handlePostBind(ClassTaskRecordView object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, null, false, 5108).isSupported) {
            return;
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before bind and detects edits made to the model after addTo registered it, which would
     * leave the controller's recorded state out of date.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, ClassTaskRecordView object, int position) {
        if (PatchProxy.proxy(new Object[]{holder, object, new Integer(position)}, this, null, false, 5096).isSupported) {
            return;
        }
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
