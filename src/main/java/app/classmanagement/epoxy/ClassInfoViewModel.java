/*
 * Holds the display state of one class entry and pushes it onto a ClassInfoView inside an Epoxy
 * list. Callers fill the public fields through the chainable setters, and the controller adds the
 * model through addTo. Epoxy then calls bind, either the full one or the diffing one that takes
 * the previously bound model, and calls unbind when the view is recycled. equals and hashCode
 * cover every field, but the four click listeners count only by whether they are set, and these
 * two methods drive both list diffing and the check that nothing changed after the model was
 * added. Most methods first pass their arguments to PatchProxy and, when it reports the call as
 * supported, return its result instead of running their own body.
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
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassInfoView;
import com.zalvolia.android.ecp.clazz.model.ManagementClass;

import app.epoxy.ClickListener;

/**
 * Epoxy model binding a {@link ClassInfoView}.
 */
public class ClassInfoViewModel extends EpoxyModel<ClassInfoView> implements GeneratedModel<ClassInfoView>, ClassGroupModelListener {

  /**
   * Full bind: calls super.bind, then hands all sixteen fields to the view without checking what
   * the view already shows. The diffing overload falls back to this when it has no earlier
   * ClassInfoViewModel to compare with.
   */
  public void bind(ClassInfoView view) {
    // When PatchProxy reports the call as supported, the method returns at once and none of the
    // view setters below run; the same early exit opens most methods here.
    if (PatchProxy.proxy(new Object[]{view}, this, null, false, 4980).isSupported) return;
    super.bind(view);
    view.setSubject(subject);
    view.setFunctionOption(functionOption);
    view.setSubDivide(subDivide);
    view.setMessageNumber(messageNumber);
    view.setTitle(title);
    view.setOnQuestionnaireClick(onQuestionnaireClick);
    view.setOnNoticeClick(onNoticeClick);
    view.setClassInfo(classInfo);
    view.setOnClick(onClick);
    view.setIcon(icon);
    view.setMember(member);
    view.setOnAddMemberClick(onAddMemberClick);
    view.setGrade(grade);
    view.setJob(job);
    view.setSubDivide2(subDivide2);
    view.setSubDivide3(subDivide3);
  }

  /**
   * super.addTo comes first, then addWithDebugValidation lets Epoxy record this model's state at
   * add time, which validateStateHasNotChangedSinceAdded later compares against in handlePreBind
   * and handlePostBind.
   */
  @Override
  public void addTo(EpoxyController controller) {
    if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 4977).isSupported) return;
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The id overloads only forward to EpoxyModel and return this for chaining. A proxied result is
   * cast to ClassInfoViewModel, so anything else returned by PatchProxy would throw
   * ClassCastException.
   */
  @Override
  public EpoxyModel<ClassInfoView> id(long id) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 4975);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<ClassInfoView> id(long id1, long id2) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id1), new Long(id2)}, this, null, false, 4979);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    super.id(id1, id2);
    return this;
  }

  /**
   * Unlike the other id overloads, this one is declared to return ClassInfoViewModel, which lets
   * setIdentifier return its result directly as a ClassGroupModelListener.
   */
  @Override
  public ClassInfoViewModel id(CharSequence key) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, null, false, 5008);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<ClassInfoView> id(CharSequence key, long id) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Long(id)}, this, null, false, 5007);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel<ClassInfoView> id(CharSequence key, CharSequence[] otherKeys) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, otherKeys}, this, null, false, 4986);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<ClassInfoView> id(Number[] ids) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ids}, this, null, false, 4983);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    super.id(ids);
    return this;
  }

  /**
   * Sets the layout resource for this instance; getDefaultLayout supplies the one used when this
   * is not called.
   */
  @Override
  public EpoxyModel<ClassInfoView> layout(int layoutRes) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(layoutRes)}, this, null, false, 5012);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    super.layout(layoutRes);
    return this;
  }

  /**
   * show, show(boolean) and hide only forward the visibility flag to EpoxyModel and return this
   * for chaining.
   */
  @Override
  public EpoxyModel<ClassInfoView> show() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 5004);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<ClassInfoView> show(boolean show) {
    // The boolean reaches PatchProxy as a Byte of 1 or 0, so show(true) passes Byte 1; the boolean
    // setters below box their flags the same way.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, null, false,
        4976);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<ClassInfoView> hide() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 4994);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    super.hide();
    return this;
  }

  /**
   * Forwards the span callback to EpoxyModel and returns this for chaining.
   */
  @Override
  public EpoxyModel<ClassInfoView> spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{spanSizeOverride}, this, null, false, 4997);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The fields are public and are written through the setters below; equals, hashCode, toString
   * and both bind methods read them directly.
   */
  public ManagementClass classInfo;

  public String title;

  public String grade;

  public String subject;

  public String member;

  public String job;

  /**
   * The three subDivide flags are primitives, so reset returns them to false while every object
   * field goes back to null.
   */
  public boolean subDivide;

  public boolean subDivide2;

  public boolean subDivide3;

  public String icon;

  /**
   * messageNumber is a boxed Integer, so it may be null and is compared with equals rather than
   * ==; two separate Integer objects holding 1000 therefore count as equal.
   */
  public Integer messageNumber;

  public FunctionOption functionOption;

  /**
   * The four listener fields hold either null or a WrappedEpoxyModelClickListener built by their
   * setter; only whether they are null takes part in equals, hashCode and the diffing bind.
   */
  public View.OnClickListener onNoticeClick;

  public View.OnClickListener onQuestionnaireClick;

  public View.OnClickListener onAddMemberClick;

  public View.OnClickListener onClick;

  /**
   * The field setters follow one pattern: call onMutation, store the value, return this, so calls
   * chain as in setTitle(t).setGrade(g).
   */
  @Override
  public ClassGroupModelListener setClassInfo(ManagementClass classInfo) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{classInfo}, this, null, false, 4982);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    // onMutation is Epoxy's guard against changing a model after it has been added to a
    // controller; it must run before the field is written.
    onMutation();
    this.classInfo = classInfo;
    return this;
  }

  /**
   * Uses the key as the model id through id(CharSequence). Unlike the other setters, it makes no
   * PatchProxy call of its own and does not call onMutation directly.
   */
  @Override
  public ClassGroupModelListener setIdentifier(CharSequence identifier) {
    return id(identifier);
  }

  @Override
  public ClassGroupModelListener setTitle(String title) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, null, false, 5000);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public ClassGroupModelListener setGrade(String grade) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{grade}, this, null, false, 4974);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    onMutation();
    this.grade = grade;
    return this;
  }

  @Override
  public ClassGroupModelListener setSubject(String subject) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{subject}, this, null, false, 5003);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    onMutation();
    this.subject = subject;
    return this;
  }

  @Override
  public ClassGroupModelListener setMember(String member) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{member}, this, null, false, 4998);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    onMutation();
    this.member = member;
    return this;
  }

  @Override
  public ClassGroupModelListener setJob(String job) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{job}, this, null, false, 5001);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    onMutation();
    this.job = job;
    return this;
  }

  @Override
  public ClassGroupModelListener setSubDivide(boolean subDivide) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(subDivide ? (byte) 1 : (byte) 0)}, this, null, false,
        4987);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    onMutation();
    this.subDivide = subDivide;
    return this;
  }

  @Override
  public ClassGroupModelListener setSubDivide2(boolean subDivide2) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(subDivide2 ? (byte) 1 : (byte) 0)}, this, null, false,
        4981);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    onMutation();
    this.subDivide2 = subDivide2;
    return this;
  }

  @Override
  public ClassGroupModelListener setSubDivide3(boolean subDivide3) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(subDivide3 ? (byte) 1 : (byte) 0)}, this, null, false,
        4971);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    onMutation();
    this.subDivide3 = subDivide3;
    return this;
  }

  @Override
  public ClassGroupModelListener setIcon(String icon) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{icon}, this, null, false, 4985);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    onMutation();
    this.icon = icon;
    return this;
  }

  @Override
  public ClassGroupModelListener setMessageNumber(Integer messageNumber) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{messageNumber}, this, null, false, 4988);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    onMutation();
    this.messageNumber = messageNumber;
    return this;
  }

  @Override
  public ClassGroupModelListener setFunctionOption(FunctionOption functionOption) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{functionOption}, this, null, false, 4973);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    onMutation();
    this.functionOption = functionOption;
    return this;
  }

  /**
   * A new wrapper is built on each call, so two models given the same ClickListener still hold
   * different objects; the comparisons elsewhere look only at whether a listener is set.
   */
  @Override
  public ClassGroupModelListener setOnNoticeClick(ClickListener onNoticeClick) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{onNoticeClick}, this, null, false, 4972);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    onMutation();
    // A non-null argument is wrapped; a null one clears the field.
    this.onNoticeClick = onNoticeClick == null ? null : new WrappedEpoxyModelClickListener(onNoticeClick);
    return this;
  }

  @Override
  public ClassGroupModelListener setOnQuestionnaireClick(ClickListener onQuestionnaireClick) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{onQuestionnaireClick}, this, null, false, 5011);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    onMutation();
    this.onQuestionnaireClick = onQuestionnaireClick == null ? null : new WrappedEpoxyModelClickListener(onQuestionnaireClick);
    return this;
  }

  @Override
  public ClassGroupModelListener setOnAddMemberClick(ClickListener onAddMemberClick) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{onAddMemberClick}, this, null, false, 4990);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    onMutation();
    this.onAddMemberClick = onAddMemberClick == null ? null : new WrappedEpoxyModelClickListener(onAddMemberClick);
    return this;
  }

  @Override
  public ClassGroupModelListener setOnClick(ClickListener onClick) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{onClick}, this, null, false, 4969);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    onMutation();
    this.onClick = onClick == null ? null : new WrappedEpoxyModelClickListener(onClick);
    return this;
  }

  /**
   * Runs before Epoxy binds the view and fails with the given message when the model's state no
   * longer matches what was recorded in addTo, meaning a field changed after the model was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ClassInfoView view,
      final int position) {
    if (PatchProxy.proxy(new Object[]{holder, view, new Integer(position)}, this, null, false, 5005).isSupported) return;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Passes visibility callbacks through to EpoxyModel unchanged once the PatchProxy check declines
   * the call.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ClassInfoView object) {
    if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth),
        new Integer(visibleHeight), new Integer(visibleWidth), object}, this, null, false, 5002).isSupported) return;
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Repeats the add-time check after binding, catching a field changed by code that ran during
   * bind itself.
   */
  @Override
  public void handlePostBind(ClassInfoView object, int position) {
    if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, null, false, 4978).isSupported) return;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ClassInfoView view) {
    if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, null, false, 4991).isSupported) return;
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * Returns every field to its default, then calls super.reset, so a reused instance carries none
   * of its previous content into the next set of setter calls.
   */
  @Override
  public EpoxyModel<ClassInfoView> reset() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 4995);
    if (proxy.isSupported) return (ClassInfoViewModel) proxy.result;
    this.classInfo = null;
    this.title = null;
    this.grade = null;
    this.subject = null;
    this.member = null;
    this.job = null;
    this.subDivide = false;
    this.subDivide2 = false;
    this.subDivide3 = false;
    this.icon = null;
    this.messageNumber = null;
    this.functionOption = null;
    this.onNoticeClick = null;
    this.onQuestionnaireClick = null;
    this.onAddMemberClick = null;
    this.onClick = null;
    super.reset();
    return this;
  }

  /**
   * Layout used when layout(int) has not been called on this instance.
   */
  @Override
  public int getDefaultLayout() {
    return R.layout.ecp_class_management_impl_class_info_view;
  }

  /**
   * Lists each field with a name and type tag, then appends EpoxyModel's own toString. An unset
   * title prints as "title_String=null", and listeners print as their wrapper objects.
   */
  @Override
  public String toString() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 5009);
    if (proxy.isSupported) return (String) proxy.result;
    return "ClassInfoViewModel_{"
        + "classInfo_ManagementClass=" + classInfo
        + ", title_String=" + title
        + ", grade_String=" + grade
        + ", subject_String=" + subject
        + ", member_String=" + member
        + ", job_String=" + job
        + ", subDivide_Boolean=" + subDivide
        + ", subDivide2_Boolean=" + subDivide2
        + ", subDivide3_Boolean=" + subDivide3
        + ", icon_String=" + icon
        + ", messageNumber_Integer=" + messageNumber
        + ", functionOption_FunctionOption=" + functionOption
        + ", onNoticeClick_OnClickListener=" + onNoticeClick
        + ", onQuestionnaireClick_OnClickListener=" + onQuestionnaireClick
        + ", onAddMemberClick_OnClickListener=" + onAddMemberClick
        + ", onClick_OnClickListener=" + onClick
        + "}"
        + super.toString();
  }

  /**
   * Detaches the class data and the four listeners from the recycled view, then calls onClear. The
   * strings, flags, icon, message number and function option stay on the view until a later bind
   * sets them.
   */
  @Override
  public void unbind(ClassInfoView object) {
    if (PatchProxy.proxy(new Object[]{object}, this, null, false, 4996).isSupported) return;
    super.unbind(object);
    object.setClassInfo(null);
    object.setOnNoticeClick(null);
    object.setOnQuestionnaireClick(null);
    object.setOnAddMemberClick(null);
    object.setOnClick(null);
    object.onClear();
  }

  /**
   * Makes the item fill the whole row at any position: in a 4-span grid this returns 4.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Diffing bind for a view that last showed previousModel; a previous model of any other type
   * gets the full bind instead. Otherwise each field is compared with the previous model and only
   * the differing ones are set, so if only title changed from "Math" to "Art", setTitle is the
   * only view setter called.
   */
  @Override
  public void bind(ClassInfoView object, EpoxyModel previousModel) {
    if (PatchProxy.proxy(new Object[]{object, previousModel}, this, null, false, 5010).isSupported) return;
    if (!(previousModel instanceof ClassInfoViewModel)) {
      bind(object);
      return;
    }
    ClassInfoViewModel that = (ClassInfoViewModel) previousModel;
    // super.bind still runs on this path, just as in the full bind.
    super.bind(object);
    // Only push the attributes that differ from the previously bound model.
    if (subject != null ? !subject.equals(that.subject) : that.subject != null) {
      object.setSubject(subject);
    }
    if (functionOption != null ? !functionOption.equals(that.functionOption) : that.functionOption != null) {
      object.setFunctionOption(functionOption);
    }
    if (subDivide != that.subDivide) {
      object.setSubDivide(subDivide);
    }
    if (messageNumber != null ? !messageNumber.equals(that.messageNumber) : that.messageNumber != null) {
      object.setMessageNumber(messageNumber);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title);
    }
    // Listeners are compared only by nullness, so going from one non-null listener to another
    // makes no call here; only a change between set and unset reaches the view.
    if ((onQuestionnaireClick == null) != (that.onQuestionnaireClick == null)) {
      object.setOnQuestionnaireClick(onQuestionnaireClick);
    }
    if ((onNoticeClick == null) != (that.onNoticeClick == null)) {
      object.setOnNoticeClick(onNoticeClick);
    }
    if (classInfo != null ? !classInfo.equals(that.classInfo) : that.classInfo != null) {
      object.setClassInfo(classInfo);
    }
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      object.setIcon(icon);
    }
    if (member != null ? !member.equals(that.member) : that.member != null) {
      object.setMember(member);
    }
    if ((onAddMemberClick == null) != (that.onAddMemberClick == null)) {
      object.setOnAddMemberClick(onAddMemberClick);
    }
    if (grade != null ? !grade.equals(that.grade) : that.grade != null) {
      object.setGrade(grade);
    }
    if (job != null ? !job.equals(that.job) : that.job != null) {
      object.setJob(job);
    }
    if (subDivide2 != that.subDivide2) {
      object.setSubDivide2(subDivide2);
    }
    if (subDivide3 != that.subDivide3) {
      object.setSubDivide3(subDivide3);
    }
  }

  /**
   * Two models are equal when EpoxyModel's own comparison holds and every field matches, by equals
   * for values or, for the four listeners, by whether each is set.
   */
  @Override
  public boolean equals(Object o) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, null, false, 4984);
    if (proxy.isSupported) return (boolean) proxy.result;
    if (o == this) return true;
    if (!(o instanceof ClassInfoViewModel)) return false;
    // super.equals runs before any field check, so EpoxyModel's own state, such as the id, must
    // match before the fields are compared.
    if (!super.equals(o)) return false;
    ClassInfoViewModel that = (ClassInfoViewModel) o;
    if (classInfo != null ? !classInfo.equals(that.classInfo) : that.classInfo != null) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (grade != null ? !grade.equals(that.grade) : that.grade != null) return false;
    if (subject != null ? !subject.equals(that.subject) : that.subject != null) return false;
    if (member != null ? !member.equals(that.member) : that.member != null) return false;
    if (job != null ? !job.equals(that.job) : that.job != null) return false;
    if (subDivide != that.subDivide) return false;
    if (subDivide2 != that.subDivide2) return false;
    if (subDivide3 != that.subDivide3) return false;
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) return false;
    if (messageNumber != null ? !messageNumber.equals(that.messageNumber) : that.messageNumber != null) return false;
    if (functionOption != null ? !functionOption.equals(that.functionOption) : that.functionOption != null) return false;
    if ((onNoticeClick == null) != (that.onNoticeClick == null)) return false;
    if ((onQuestionnaireClick == null) != (that.onQuestionnaireClick == null)) return false;
    if ((onAddMemberClick == null) != (that.onAddMemberClick == null)) return false;
    if ((onClick == null) != (that.onClick == null)) return false;
    return true;
  }

  /**
   * Folds each field into the running result with the multiply-by-31 step, using 0 for null
   * objects and 1 or 0 for flags and listener presence. For example, a running value r followed by
   * title "A" becomes 31*r + 65, since "A".hashCode() is 65.
   */
  @Override
  public int hashCode() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 4993);
    if (proxy.isSupported) return (int) proxy.result;
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (classInfo != null ? classInfo.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (grade != null ? grade.hashCode() : 0);
    result = 31 * result + (subject != null ? subject.hashCode() : 0);
    result = 31 * result + (member != null ? member.hashCode() : 0);
    result = 31 * result + (job != null ? job.hashCode() : 0);
    result = 31 * result + (subDivide ? 1 : 0);
    result = 31 * result + (subDivide2 ? 1 : 0);
    result = 31 * result + (subDivide3 ? 1 : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (messageNumber != null ? messageNumber.hashCode() : 0);
    result = 31 * result + (functionOption != null ? functionOption.hashCode() : 0);
    // The listeners contribute only 1 or 0, matching equals, so replacing one set listener with
    // another leaves the hash unchanged and passes the add-time state check.
    result = 31 * result + (onNoticeClick != null ? 1 : 0);
    result = 31 * result + (onQuestionnaireClick != null ? 1 : 0);
    result = 31 * result + (onAddMemberClick != null ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }
}
