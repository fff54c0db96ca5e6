/*
 * Describes one title row for an Epoxy list: the model keeps a single title string, renders it
 * into a ClassTitleView, and spans the full grid width. The key method stores the title, and
 * equals and hashCode both fold it in so Epoxy's diffing sees title changes. The two-argument bind
 * rewrites the view only when the title differs from the previous model's. Every overridden method
 * first offers its arguments to PatchProxy.proxy; when that reports isSupported, its result is
 * returned or the body is skipped. The chainable setters return this so calls can be strung
 * together while building models.
 */
package app.classmanagement.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassTitleView;

import app.support.utils.AppUtils;

import com.airbnb.epoxy.StringAttributeData;

import java.util.Objects;

public class ClassTitleViewModel extends EpoxyModel implements GeneratedModel, ClassTaskRecordIdentityBuilder {
    /**
     * Title text shown by the view; it holds no value until key is called, and reset swaps in a
     * fresh empty instance.
     */
    public StringAttributeData titleData = new StringAttributeData(null);

    public void bind(ClassTitleView view) {
        // Returns early when the proxy takes over, so neither the base bind nor the title update
        // runs.
        if (PatchProxy.proxy(new Object[]{view}, this, null, false, 5131).isSupported) {
            return;
        }
        super.bind(view);
        // The attribute data resolves its text with the view's context before handing it to the
        // view.
        view.setTitle(this.titleData.toString(view.getContext()));
    }

    @Override
    public ClassTitleViewModel id4(CharSequence key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, null, false, 5149);
        if (proxyResult.isSupported) {
            return (ClassTitleViewModel) proxyResult.result;
        }
        // Delegates the id to the base model and returns this typed model so chained calls keep
        // their type.
        super.id(key);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 5130).isSupported) {
            return;
        }
        super.addTo(controller);
        // Hands the controller to both base add paths in this order; the second one performs
        // Epoxy's debug-time validation.
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(Object view) {
        // Epoxy calls the untyped bind; the cast routes it to the typed overload and throws
        // ClassCastException for any other view type.
        bind((ClassTitleView) view);
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, null, false, 5135);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClassTitleViewModel)) {
            return false;
        }
        // The base model's own fields must match before the title is compared.
        if (!super.equals(o)) {
            return false;
        }
        ClassTitleViewModel that = (ClassTitleViewModel) o;
        Objects.requireNonNull(that);
        StringAttributeData stringAttributeData = this.titleData;
        StringAttributeData stringAttributeData2 = that.titleData;
        // Null-safe comparison: two null titles match, a null and a non-null title do not, and
        // otherwise StringAttributeData.equals decides.
        if (stringAttributeData != null ? !stringAttributeData.equals(stringAttributeData2) : stringAttributeData2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public ClassTaskRecordIdentityBuilder key(CharSequence title) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title}, this, null, false, 5140);
        if (proxyResult.isSupported) {
            return (ClassTitleViewModel) proxyResult.result;
        }
        // onMutation must run before the field changes so Epoxy can flag edits made after the
        // model was added to a controller.
        onMutation();
        StringAttributeData stringAttributeData = this.titleData;
        // Writes into the existing attribute object, which equals, hashCode and both bind paths
        // then read.
        stringAttributeData.setValue(title);
        return this;
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        ClassTitleView classTitleView = (ClassTitleView) obj;
        if (!PatchProxy.proxy(new Object[]{classTitleView, new Integer(i)}, this, null, false, 5136).isSupported) {
            // Checks after binding that the model's state, as seen through hashCode, is unchanged
            // since it was added.
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        ClassTitleView classTitleView = (ClassTitleView) obj;
        if (!PatchProxy.proxy(new Object[]{holder, classTitleView, new Integer(i)}, this, null, false, 5151).isSupported) {
            // Same check before binding, catching changes made between adding the model and
            // binding it.
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 5139);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Starts from the base hash and multiplies by 31 five times, with the four zero terms
        // adding nothing; with a base hash of 1 and a null title this gives 31^5 = 28629151, and
        // int arithmetic wraps on overflow.
        int i = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        if (this.titleData != null) {
            // A null title contributes 0, matching equals, where two null titles count as equal.
            result = this.titleData.hashCode();
        }
        return i + result;
    }

    @Override
    public EpoxyModel hide() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 5147);
        if (proxyResult.isSupported) {
            return (ClassTitleViewModel) proxyResult.result;
        }
        // hide, show, layout, spanSizeOverride and the id overloads all follow this pattern: apply
        // the base change and return this model.
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long otherModelId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(otherModelId)}, this, null, false, 5134);
        if (proxyResult.isSupported) {
            return (ClassTitleViewModel) proxyResult.result;
        }
        super.id(otherModelId);
        return this;
    }

    @Override
    public EpoxyModel layout(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, null, false, 5158);
        if (proxyResult.isSupported) {
            return (ClassTitleViewModel) proxyResult.result;
        }
        super.layout(i);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        ClassTitleView classTitleView = (ClassTitleView) obj;
        if (!PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), classTitleView}, this, null, false, 5127).isSupported) {
            // Visibility callbacks are passed straight to the base model with the cast view.
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, classTitleView);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object obj) {
        ClassTitleView classTitleView = (ClassTitleView) obj;
        if (!PatchProxy.proxy(new Object[]{new Integer(visibilityState), classTitleView}, this, null, false, 5146).isSupported) {
            super.onVisibilityStateChanged(visibilityState, classTitleView);
        }
    }

    @Override
    public EpoxyModel reset() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 5143);
        if (proxyResult.isSupported) {
            return (ClassTitleViewModel) proxyResult.result;
        }
        // Replaces the title before the base reset so the model returns to its initial empty
        // title.
        this.titleData = new StringAttributeData(null);
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 5142);
        if (proxyResult.isSupported) {
            return (ClassTitleViewModel) proxyResult.result;
        }
        super.show();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{spanSizeCallback}, this, null, false, 5150);
        if (proxyResult.isSupported) {
            return (ClassTitleViewModel) proxyResult.result;
        }
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 5152);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Builds text of the form ClassTitleViewModel_{title_StringAttributeData=...} followed by
        // the base model's own string.
        return AppUtils.newBuilderWithString("ClassTitleViewModel_{title_StringAttributeData=").append(this.titleData).append("}").append(super.toString()).toString();
    }

    @Override
    public void unbind(Object obj) {
        ClassTitleView classTitleView = (ClassTitleView) obj;
        if (!PatchProxy.proxy(new Object[]{classTitleView}, this, null, false, 5156).isSupported) {
            super.unbind(classTitleView);
            // Calls the view's onClear after the base unbind, so the view's cleanup runs once the
            // model is detached.
            classTitleView.onClear();
        }
    }

    @Override
    public void bind(Object obj, EpoxyModel epoxyModel) {
        ClassTitleView classTitleView = (ClassTitleView) obj;
        if (!PatchProxy.proxy(new Object[]{classTitleView, epoxyModel}, this, null, false, 5153).isSupported) {
            if (!(epoxyModel instanceof ClassTitleViewModel)) {
                // When the previous model is of a different type there is nothing to diff, so the
                // full bind sets the title.
                bind(classTitleView);
                return;
            }
            ClassTitleViewModel that = (ClassTitleViewModel) epoxyModel;
            // Only the base bind runs unconditionally here; the title is set below just when it
            // changed.
            super.bind(classTitleView);
            StringAttributeData stringAttributeData = this.titleData;
            StringAttributeData stringAttributeData2 = that.titleData;
            // If the previous title data equals this one, setTitle is skipped; if they differ or
            // exactly one is null, the view is updated.
            if (stringAttributeData != null ? !stringAttributeData.equals(stringAttributeData2) : stringAttributeData2 != null) {
                classTitleView.setTitle(this.titleData.toString(classTitleView.getContext()));
            }
        }
    }

    @Override
    public EpoxyModel id(long id, long secondaryId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(id), new Long(secondaryId)}, this, null, false, 5145);
        if (proxyResult.isSupported) {
            return (ClassTitleViewModel) proxyResult.result;
        }
        super.id(id, secondaryId);
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        // The flag is boxed as a Byte of 1 or 0 for the proxy call.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : 0)}, this, null, false, 5129);
        if (proxyResult.isSupported) {
            return (ClassTitleViewModel) proxyResult.result;
        }
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long secondaryId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Long(secondaryId)}, this, null, false, 5138);
        if (proxyResult.isSupported) {
            return (ClassTitleViewModel) proxyResult.result;
        }
        super.id(key, secondaryId);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, otherKeys}, this, null, false, 5141);
        if (proxyResult.isSupported) {
            return (ClassTitleViewModel) proxyResult.result;
        }
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] idNumbers) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{idNumbers}, this, null, false, 5148);
        if (proxyResult.isSupported) {
            return (ClassTitleViewModel) proxyResult.result;
        }
        super.id(idNumbers);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        // Routes through id4 so the single-key id has one implementation returning this model's
        // type.
        return id4(key);
    }

    @Override
    public int getDefaultLayout() {
        // Layout inflated for this model when no other layout has been set through layout(int).
        return R.layout.ecp_class_management_impl_class_title_view;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, so the title fills a whole row; with 4 spans it returns 4
        // whatever the position.
        return totalSpanCount;
    }
}
