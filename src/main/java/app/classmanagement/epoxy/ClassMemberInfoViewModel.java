/*
 * Holds the attributes of one class-member row for the Epoxy library and pushes them onto a
 * ClassMemberInfoView. The chainable setters store a value, call onMutation and return this; jobs
 * and title also set bits 5 and 1 in the init bit set, and addTo reads those bits, so both setters
 * must run before the model is added to a controller. bind copies every attribute to the view,
 * while the two-argument bind compares against the previously bound model and re-sets only the
 * attributes that differ. unbind clears the member and click listener, and equals and hashCode
 * cover the same attributes, counting the click listener only as present or absent. Most methods
 * first call PatchProxy.proxy and, when the result reports isSupported, return its result (or just
 * return) without running the rest of the body.
 */
package app.classmanagement.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassMemberInfoView;
import com.zalvolia.android.ecp.clazz.model.User;

import app.classmanagement.state.RichTextName;
import app.support.utils.AppUtils;

import java.util.BitSet;
import java.util.Objects;

/**
 * 班级成员
 */
public class ClassMemberInfoViewModel extends EpoxyModel<ClassMemberInfoView> implements GeneratedModel<ClassMemberInfoView> {
    /**
     * Records which required setters have run: only bit 1 (title) and bit 5 (jobs) are set and
     * read here, and reset clears them all.
     */
    public final BitSet epoxyGeneratedModelInitBitSet = new BitSet(8);
    public User classMemberInfo_User = null;
    /**
     * Required attribute; it has no initializer, so it starts as null like the fields that spell
     * null out.
     */
    public RichTextName title_RichTextName;
    /**
     * These three Boolean flags are nullable and are passed to the view unchanged, null included.
     */
    public Boolean needDelete_Boolean = null;
    public Boolean showDelete_Boolean = null;
    public Boolean tag_Boolean = null;
    /**
     * Required attribute; jobs(String) refuses null, so once bit 5 is set this field is non-null.
     */
    public String jobs_String;
    public String icon_String = null;
    public View.OnClickListener onClick_OnClickListener = null;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // When the proxy reports isSupported, nothing is added and no required-attribute check
        // runs.
        if (PatchProxy.proxy(new Object[]{epoxyController}, this, null, false, 5029).isSupported) {
            return;
        }
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // The checks run after the model has been added to the controller, jobs before title, so a
        // model missing both throws the setJobs message.
        if (!epoxyGeneratedModelInitBitSet.get(5)) {
            throw new IllegalStateException("A value is required for setJobs");
        }
        if (!epoxyGeneratedModelInitBitSet.get(1)) {
            throw new IllegalStateException("A value is required for setTitle");
        }

    }

    @Override
    public ClassMemberInfoViewModel id(CharSequence str) {
        // Same pattern for each chainable call: a supported proxy result is cast and returned in
        // place of this.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, null, false, 5048);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        super.id(str);
        return this;
    }

    /**
     * Layout resource the model inflates unless layout(int) sets another one.
     */
    public int getDefaultLayout() {
        return R.layout.ecp_class_management_impl_class_member_info_view;
    }

    public void bind(ClassMemberInfoView classMemberInfoView) {
        if (PatchProxy.proxy(new Object[]{classMemberInfoView}, this, null, false, 5038).isSupported) {
            return;
        }

        // All eight attributes are set without comparison, nulls included, so a recycled view
        // keeps nothing from its last row.
        super.bind(classMemberInfoView);
        classMemberInfoView.setIcon(icon_String);
        classMemberInfoView.setClassMemberInfo(classMemberInfo_User);
        classMemberInfoView.setJobs(jobs_String);
        classMemberInfoView.setNeedDelete(needDelete_Boolean);
        classMemberInfoView.setTitle(title_RichTextName);
        classMemberInfoView.setShowDelete(showDelete_Boolean);
        classMemberInfoView.setTag(tag_Boolean);
        classMemberInfoView.setOnClick(onClick_OnClickListener);
    }

    public void bind(ClassMemberInfoView classMemberInfoView, EpoxyModel epoxyModel) {
        if (PatchProxy.proxy(new Object[]{classMemberInfoView, epoxyModel}, this, null, false, 5030).isSupported) {
            return;
        }

        // A previous model of another type has no fields to compare, so the full bind runs
        // instead.
        if (!(epoxyModel instanceof ClassMemberInfoViewModel)) {
            bind(classMemberInfoView);
            return;
        }

        ClassMemberInfoViewModel classMemberInfoViewModel = (ClassMemberInfoViewModel) epoxyModel;
        // Each attribute below goes through a null-safe comparison: icon "a" against a previous
        // "a" skips setIcon, while null against a previous "a" calls setIcon(null).
        super.bind(classMemberInfoView);
        if (icon_String != null ? !icon_String.equals(classMemberInfoViewModel.icon_String) : classMemberInfoViewModel.icon_String != null) {
            classMemberInfoView.setIcon(icon_String);
        }
        if (classMemberInfo_User != null ? !classMemberInfo_User.equals(classMemberInfoViewModel.classMemberInfo_User) : classMemberInfoViewModel.classMemberInfo_User != null) {
            classMemberInfoView.setClassMemberInfo(classMemberInfo_User);
        }
        if (jobs_String != null ? !jobs_String.equals(classMemberInfoViewModel.jobs_String) : classMemberInfoViewModel.jobs_String != null) {
            classMemberInfoView.setJobs(jobs_String);
        }
        if (needDelete_Boolean != null ? !needDelete_Boolean.equals(classMemberInfoViewModel.needDelete_Boolean) : classMemberInfoViewModel.needDelete_Boolean != null) {
            classMemberInfoView.setNeedDelete(needDelete_Boolean);
        }
        if (title_RichTextName != null ? !title_RichTextName.equals(classMemberInfoViewModel.title_RichTextName) : classMemberInfoViewModel.title_RichTextName != null) {
            classMemberInfoView.setTitle(title_RichTextName);
        }
        if (showDelete_Boolean != null ? !showDelete_Boolean.equals(classMemberInfoViewModel.showDelete_Boolean) : classMemberInfoViewModel.showDelete_Boolean != null) {
            classMemberInfoView.setShowDelete(showDelete_Boolean);
        }
        if (tag_Boolean != null ? !tag_Boolean.equals(classMemberInfoViewModel.tag_Boolean) : classMemberInfoViewModel.tag_Boolean != null) {
            classMemberInfoView.setTag(tag_Boolean);
        }
        // listeners are compared only by whether they are set
        if ((onClick_OnClickListener == null) != (classMemberInfoViewModel.onClick_OnClickListener == null)) {
            // Because only null-ness is compared, swapping one non-null listener for another
            // leaves the earlier listener on the view.
            classMemberInfoView.setOnClick(onClick_OnClickListener);
        }

    }

    public void unbind(ClassMemberInfoView classMemberInfoView) {
        if (PatchProxy.proxy(new Object[]{classMemberInfoView}, this, null, false, 5050).isSupported) {
            return;
        }

        super.unbind(classMemberInfoView);
        // Only the member and the click listener are cleared; icon, title, jobs and the flags stay
        // on the view until the next bind, and onClear runs last.
        classMemberInfoView.setClassMemberInfo(null);

        classMemberInfoView.setOnClick(null);
        classMemberInfoView.onClear();
    }

    public EpoxyModel layout(int i) {
        // The int is boxed so it fits in the Object[] argument array passed to the proxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, null, false, 5042);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        super.layout(i);
        return this;
    }

    /**
     * Returns the first argument, which in Epoxy's signature is the total span count, so the row
     * takes the full width of a grid.
     */
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    public ClassMemberInfoViewModel classMemberInfo(User user) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{user}, this, null, false, 5059);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        // onMutation runs before the field changes so the library can reject a change made after
        // the model was added to a controller.
        onMutation();
        this.classMemberInfo_User = user;
        return this;
    }

    public ClassMemberInfoViewModel icon(String icon) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{icon}, this, null, false, 5032);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        onMutation();
        this.icon_String = icon;
        return this;
    }

    public ClassMemberInfoViewModel jobs(String jobs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jobs}, this, null, false, 5051);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        // A null value throws and leaves both bit 5 and the field as they were; a non-null value
        // sets bit 5 before onMutation.
        if (jobs != null) {
            epoxyGeneratedModelInitBitSet.set(5);
            onMutation();
            this.jobs_String = jobs;
            return this;
        } else {
            throw new IllegalArgumentException("jobs cannot be null");
        }
    }

    /**
     * Optional flag with no init bit; null is accepted and stored.
     */
    public ClassMemberInfoViewModel needDelete(Boolean bool) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bool}, this, null, false, 5046);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        onMutation();
        this.needDelete_Boolean = bool;
        return this;
    }

    /**
     * A non-null listener is stored as a new wrapper, which counts as "set" in equals, hashCode and
     * diff bind; a null one clears it.
     */
    public ClassMemberInfoViewModel onClick(OnModelClickListener<ClassMemberInfoViewModel, ClassMemberInfoView> onModelClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onModelClickListener}, this, null, false, 5041);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        onMutation();
        this.onClick_OnClickListener = onModelClickListener == null ? null : new WrappedEpoxyModelClickListener(onModelClickListener);
        return this;
    }

    /**
     * Optional flag with no init bit; null is accepted and stored.
     */
    public ClassMemberInfoViewModel showDelete(Boolean bool) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bool}, this, null, false, 5027);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        onMutation();
        this.showDelete_Boolean = bool;
        return this;
    }

    /**
     * Optional flag with no init bit; null is accepted and stored.
     */
    public ClassMemberInfoViewModel tag(Boolean bool) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bool}, this, null, false, 5055);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        onMutation();
        this.tag_Boolean = bool;
        return this;
    }

    public ClassMemberInfoViewModel title(RichTextName richTextName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{richTextName}, this, null, false, 5026);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        // Bit 1 is set even for a null argument, so title(null) satisfies the addTo check, while
        // jobs(null) throws.
        epoxyGeneratedModelInitBitSet.set(1);
        onMutation();
        this.title_RichTextName = richTextName;
        return this;
    }

    public EpoxyModel reset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 5034);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        // Clearing the bits makes jobs and title required again before the next addTo.
        epoxyGeneratedModelInitBitSet.clear();
        classMemberInfo_User = null;
        title_RichTextName = null;
        needDelete_Boolean = null;
        showDelete_Boolean = null;
        tag_Boolean = null;
        jobs_String = null;
        icon_String = null;
        onClick_OnClickListener = null;
        // super.reset runs after the fields are cleared, and the same instance is returned for
        // chaining.
        super.reset();
        return this;
    }

    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 5056);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Appends each field in declaration order, with the listener shown as its wrapper, then
        // super.toString().
        return AppUtils.newBuilderWithString("ClassMemberInfoViewModel_{classMemberInfo_User=").append(classMemberInfo_User).append(", title_RichTextName=").append(title_RichTextName).append(", needDelete_Boolean=").append(needDelete_Boolean).append(", showDelete_Boolean=").append(showDelete_Boolean).append(", tag_Boolean=").append(tag_Boolean).append(", jobs_String=").append(jobs_String).append(", icon_String=").append(icon_String).append(", onClick_OnClickListener=").append(onClick_OnClickListener).append("}").append(super.toString()).toString();
    }

    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ClassMemberInfoView classMemberInfoView, int i) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, classMemberInfoView, new Integer(i)}, this, null, false, 5031).isSupported) {
            return;
        }

        // Checks, for position i, that no setter has changed the model between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public void handlePostBind(ClassMemberInfoView classMemberInfoView, int i) {
        if (PatchProxy.proxy(new Object[]{classMemberInfoView, new Integer(i)}, this, null, false, 5049).isSupported) {
            return;
        }

        // Runs after bind, so a setter called from inside the bind is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public EpoxyModel hide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 5033);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        super.hide();
        return this;
    }

    public EpoxyModel id(long j) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(j)}, this, null, false, 5053);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        super.id(j);
        return this;
    }

    public EpoxyModel id(long j, long j2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(j), new Long(j2)}, this, null, false, 5045);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        super.id(j, j2);
        return this;
    }

    public EpoxyModel id(CharSequence charSequence, long j) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence, new Long(j)}, this, null, false, 5028);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        super.id(charSequence, j);
        return this;
    }

    public EpoxyModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence, charSequenceArr}, this, null, false, 5037);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        super.id(charSequence, charSequenceArr);
        return this;
    }

    public EpoxyModel id(Number... numberArr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{numberArr}, this, null, false, 5060);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        super.id(numberArr);
        return this;
    }

    public void onVisibilityStateChanged(int i, ClassMemberInfoView classMemberInfoView) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), classMemberInfoView}, this, null, false, 5035).isSupported) {
            return;
        }
        super.onVisibilityStateChanged(i, classMemberInfoView);
    }

    public EpoxyModel show() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 5043);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        super.show();
        return this;
    }

    public EpoxyModel spanSizeOverride(SpanSizeOverrideCallback spanSizeOverrideCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{spanSizeOverrideCallback}, this, null, false, 5052);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public EpoxyModel show(boolean z) {
        // The boolean goes into the proxy arguments as a Byte holding 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte((byte) (z ? 1 : 0))}, this, null, false, 5058);
        if (result.isSupported) {
            return (ClassMemberInfoViewModel) result.result;
        }
        super.show(z);
        // Delegates to the base class and returns this for chaining.
        return this;
    }

    public void onVisibilityChanged(float f, float f2, int i, int i2, ClassMemberInfoView classMemberInfoView) {
        if (PatchProxy.proxy(new Object[]{new Float(f), new Float(f2), new Integer(i), new Integer(i2), classMemberInfoView}, this, null, false, 5040).isSupported) {
            return;
        }

        // Forwards the visibility values and the view unchanged to the base class.
        super.onVisibilityChanged(f, f2, i, i2, classMemberInfoView);
    }

    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, null, false, 5036);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ClassMemberInfoViewModel)) {
            return false;
        }
        // The base class compares its own state first, so two rows with equal attributes but
        // different base state are unequal.
        if (!super.equals(obj)) {
            return false;
        }
        ClassMemberInfoViewModel classMemberInfoViewModel = (ClassMemberInfoViewModel) obj;
        Objects.requireNonNull(classMemberInfoViewModel);

        // Attributes are compared in declaration order with null-safe equality, and the first
        // mismatch returns false.
        if (classMemberInfo_User != null ? !classMemberInfo_User.equals(classMemberInfoViewModel.classMemberInfo_User) : classMemberInfoViewModel.classMemberInfo_User != null) {
            return false;
        }

        if (title_RichTextName != null ? !title_RichTextName.equals(classMemberInfoViewModel.title_RichTextName) : classMemberInfoViewModel.title_RichTextName != null) {
            return false;
        }

        if (needDelete_Boolean != null ? !needDelete_Boolean.equals(classMemberInfoViewModel.needDelete_Boolean) : classMemberInfoViewModel.needDelete_Boolean != null) {
            return false;
        }

        if (showDelete_Boolean != null ? !showDelete_Boolean.equals(classMemberInfoViewModel.showDelete_Boolean) : classMemberInfoViewModel.showDelete_Boolean != null) {
            return false;
        }

        if (tag_Boolean != null ? !tag_Boolean.equals(classMemberInfoViewModel.tag_Boolean) : classMemberInfoViewModel.tag_Boolean != null) {
            return false;
        }

        if (jobs_String != null ? !jobs_String.equals(classMemberInfoViewModel.jobs_String) : classMemberInfoViewModel.jobs_String != null) {
            return false;
        }

        if (icon_String != null ? !icon_String.equals(classMemberInfoViewModel.icon_String) : classMemberInfoViewModel.icon_String != null) {
            return false;
        }

        // Two models whose listeners are both non-null compare equal even when the listeners
        // differ, which matches the diff bind.
        return (onClick_OnClickListener == null) == (classMemberInfoViewModel.onClick_OnClickListener == null);
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 5044);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // four constant zero slots come before the attribute hashes
        int hashCode = ((((((((((((((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31) + (classMemberInfo_User != null ? classMemberInfo_User.hashCode() : 0)) * 31) + (title_RichTextName != null ? title_RichTextName.hashCode() : 0)) * 31) + (needDelete_Boolean != null ? needDelete_Boolean.hashCode() : 0)) * 31) + (showDelete_Boolean != null ? showDelete_Boolean.hashCode() : 0)) * 31) + (tag_Boolean != null ? tag_Boolean.hashCode() : 0)) * 31) + (jobs_String != null ? jobs_String.hashCode() : 0)) * 31) + (icon_String != null ? icon_String.hashCode() : 0)) * 31;
        // The listener adds 1 when set and 0 when not, after the last multiply by 31, so hashCode
        // sees only its presence, as equals does.
        int i;
        if (onClick_OnClickListener != null) {
            i = 1;
        } else {
            i = 0;
        }
        return hashCode + i;
    }

}
