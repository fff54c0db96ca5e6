/*
 * Epoxy model for one class-group row, drawn by ClassGroupInfoView using the class-group-info
 * layout. Chained setters call onMutation and then store a value. title also sets bit 1 of the
 * state holder, which lets addTo reject a model whose title was never set. Binding pushes every
 * attribute to the view, or only the changed ones when the previous model has the same type.
 * unbind clears the row info and the listener. equals and hashCode cover every attribute, but they
 * compare the click listener only by whether it is null. Each method returns the PatchProxy.proxy
 * result early when that result reports isSupported.
 */
package app.classmanagement.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.classmanagement.state.RichTextName;
import app.support.utils.AppUtils;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassGroupInfoView;
import com.zalvolia.android.ecp.model.ConversationCoreInfo;


import java.util.BitSet;

public class ClassGroupInfoModel extends EpoxyModel implements GeneratedModel, ClassGroupInfoModelBuilder {

    // bit 1 records that the required title has been set
    public final BitSet _epoxyModelStateHolder_1 = new BitSet(8);

    /**
     * Every attribute is a reference or boxed type, so each may be null. bind passes nulls
     * straight through to the view's setters.
     */
    public ConversationCoreInfo classGroupInfo;
    public RichTextName title;
    public Boolean needDelete;
    public Boolean showDelete;
    public Integer tag;
    public Long memberCount;
    public String icon;
    public View.OnClickListener onClick;

    public ClassGroupInfoModel() {
    }

    /**
     * Each setter calls onMutation before writing, which lets Epoxy check for changes made after
     * the model was added to a controller while the field still holds its old value. The setter
     * then returns this so calls can be chained.
     */
    public ClassGroupInfoModelBuilder classGroupInfo(
            final ConversationCoreInfo classGroupInfo) {
        // When the proxy handles the call, its result is cast and returned and the field is left
        // untouched.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{classGroupInfo}, this, null, false, 4871);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        this.onMutation();
        this.classGroupInfo = classGroupInfo;
        return this;
    }

    public ClassGroupInfoModelBuilder title(final RichTextName title) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title}, this, null, false, 4881);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        // The bit is set even for a null title, so addTo checks that title was called, not that it
        // holds a value.
        this._epoxyModelStateHolder_1.set(1);
        this.onMutation();
        this.title = title;
        return this;
    }

    public ClassGroupInfoModelBuilder icon(final String icon) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{icon}, this, null, false, 4878);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        this.onMutation();
        this.icon = icon;
        return this;
    }

    public ClassGroupInfoModelBuilder needDelete(final Boolean needDelete) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{needDelete}, this, null, false, 4892);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        this.onMutation();
        this.needDelete = needDelete;
        return this;
    }

    public ClassGroupInfoModelBuilder showDelete(final Boolean showDelete) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{showDelete}, this, null, false, 4899);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        this.onMutation();
        this.showDelete = showDelete;
        return this;
    }

    public ClassGroupInfoModelBuilder tag(final Integer tag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, null, false, 4901);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        this.onMutation();
        this.tag = tag;
        return this;
    }

    public ClassGroupInfoModelBuilder memberCount(final Long memberCount) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{memberCount}, this, null, false, 4877);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        this.onMutation();
        this.memberCount = memberCount;
        return this;
    }

    /**
     * Takes an Epoxy model click listener but stores it as a View.OnClickListener wrapper, which
     * is the type the view's setOnClick receives in bind.
     */
    public ClassGroupInfoModelBuilder onClick(OnModelClickListener onClick) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{onClick}, this, null, false, 4873);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        this.onMutation();
        // A new wrapper is stored on every call with a non-null listener; a null listener clears it.
        // equals() and bind() look only at null-ness, so a new instance alone triggers no rebind.
        if (onClick == null) {
            this.onClick = null;
        } else {
            this.onClick = new WrappedEpoxyModelClickListener<>(onClick);
        }
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // Used as the layout unless layout(int) sets a different one.
        return R.layout.ecp_class_management_impl_class_group_info_view;
    }

    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 4872).isSupported) {
            return;
        }
        // The title check runs after super.addTo and addWithDebugValidation, so the exception
        // comes after those steps. For example, a model built with only icon and memberCount
        // throws IllegalStateException here.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this._epoxyModelStateHolder_1.get(1)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object view) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, null, false, 4900).isSupported) {
            return;
        }
        // Adds nothing beyond the proxy check; the base class handles visibility state unchanged.
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void bind(Object view, EpoxyModel previousModel) {
        if (PatchProxy.proxy(new Object[]{view, previousModel}, this, null, false, 4890).isSupported) {
            return;
        }
        // A null or differently typed previous model gives nothing to compare against, so every
        // attribute is set in full.
        if (!(previousModel instanceof ClassGroupInfoModel)) {
            this.bind((ClassGroupInfoView) view);
            return;
        }
        ClassGroupInfoModel previousClassGroupInfoModel = (ClassGroupInfoModel) previousModel;
        // super.bind runs once. After that, each attribute is pushed only when a null-safe equals
        // says it differs from the previous model. For example, icon "a" followed by "a" skips
        // setIcon, while null followed by "a" calls it.
        super.bind((ClassGroupInfoView) view);
        if (this.icon != null ? !this.icon.equals(previousClassGroupInfoModel.icon)
                : previousClassGroupInfoModel.icon != null) {
            ((ClassGroupInfoView) view).setIcon(this.icon);
        }
        if (this.needDelete != null ? !this.needDelete
                .equals(previousClassGroupInfoModel.needDelete)
                : previousClassGroupInfoModel.needDelete != null) {
            ((ClassGroupInfoView) view).setNeedDelete(this.needDelete);
        }
        if (this.title != null ? !this.title
                .equals(previousClassGroupInfoModel.title)
                : previousClassGroupInfoModel.title != null) {
            ((ClassGroupInfoView) view).setTitle(this.title);
        }
        if (this.showDelete != null ? !this.showDelete
                .equals(previousClassGroupInfoModel.showDelete)
                : previousClassGroupInfoModel.showDelete != null) {
            ((ClassGroupInfoView) view).setShowDelete(this.showDelete);
        }
        if (this.tag != null ? !this.tag
                .equals(previousClassGroupInfoModel.tag)
                : previousClassGroupInfoModel.tag != null) {
            ((ClassGroupInfoView) view).setTag(this.tag);
        }
        if (this.classGroupInfo != null ? !this.classGroupInfo
                .equals(previousClassGroupInfoModel.classGroupInfo)
                : previousClassGroupInfoModel.classGroupInfo != null) {
            ((ClassGroupInfoView) view).setClassGroupInfo(this.classGroupInfo);
        }
        if (this.memberCount != null ? !this.memberCount
                .equals(previousClassGroupInfoModel.memberCount)
                : previousClassGroupInfoModel.memberCount != null) {
            ((ClassGroupInfoView) view).setMemberCount(this.memberCount);
        }

        if ((this.onClick == null) != (previousClassGroupInfoModel.onClick == null)) {
            ((ClassGroupInfoView) view).setOnClick(this.onClick);
        }
    }

    @Override
    public void bind(Object view) {
        // Routes the untyped call to the typed overload; a view that is not a ClassGroupInfoView
        // throws ClassCastException at this cast.
        bind((ClassGroupInfoView) view);
    }

    public void bind(ClassGroupInfoView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, null, false, 4889).isSupported) {
            return;
        }
        super.bind(view);

        // Sets all eight attributes in a fixed order, nulls included, so a recycled view takes on
        // every value of this model. The diffing bind above uses the same order.
        view.setIcon(this.icon);
        view.setNeedDelete(this.needDelete);
        view.setTitle(this.title);
        view.setShowDelete(this.showDelete);
        view.setTag(this.tag);
        view.setClassGroupInfo(this.classGroupInfo);
        view.setMemberCount(this.memberCount);
        view.setOnClick(this.onClick);
    }

    @Override
    public void unbind(Object view) {
        if (PatchProxy.proxy(new Object[]{view}, this, null, false, 4884).isSupported) {
            return;
        }
        // After the base unbind, the view's row info and click listener are cleared and onClear is
        // called, so the recycled view keeps no reference to this model's data or callback.
        super.unbind((ClassGroupInfoView) view);
        ((ClassGroupInfoView) view).setClassGroupInfo(null);
        ((ClassGroupInfoView) view).setOnClick(null);
        ((ClassGroupInfoView) view).onClear();
    }


    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the whole span count makes the row fill one full line of a grid; with 4 spans,
        // the row takes all 4.
        return totalSpanCount;
    }

    @Override
    public EpoxyModel show() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 4869);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        // show, show(boolean), layout and hide only forward to the base class and return this so
        // calls can be chained. Their declared return type is still EpoxyModel.
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, null, false, 4870);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel layout(@LayoutRes int layoutRes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(layoutRes)}, this, null, false, 4868);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel hide() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 4876);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        super.hide();
        return this;
    }


    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final Object dataBindingModel,
            final int position) {
        if (PatchProxy.proxy(new Object[]{holder, dataBindingModel, new Integer(position)}, this, null, false, 4893).isSupported) {
            return;
        }
        // Runs before binding and compares the model with the state recorded when it was added. A
        // setter called after addTo is reported here together with the adapter position.
        this.validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void handlePostBind(final Object dataBindingModel, final int position) {
        if (PatchProxy.proxy(new Object[]{dataBindingModel, new Integer(position)}, this, null, false, 4896).isSupported) {
            return;
        }
        // The same check after binding catches changes made to the model while the view's setters
        // ran.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, Object view) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), view}, this, null, false, 4891).isSupported) {
            return;
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
                view);
    }


    @Override
    public EpoxyModel reset() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 4886);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        // Clearing the state holder drops the required-title mark, so a reused model must have
        // title set again before addTo accepts it.
        this._epoxyModelStateHolder_1.clear();
        this.classGroupInfo = null;
        this.title = null;
        this.needDelete = null;
        this.showDelete = null;
        this.tag = null;
        this.memberCount = null;
        this.icon = null;
        this.onClick = null;
        // The base reset runs last, after this class's own fields are cleared.
        super.reset();
        return this;
    }

    @Override
    public ClassGroupInfoModel id(@NonNull CharSequence key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, null, false, 4895);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        // Only this id overload declares ClassGroupInfoModel as its return type. The others return
        // EpoxyModel, so reaching the row setters after them needs a cast.
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel id(long key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(key)}, this, null, false, 4894);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel id(@NonNull CharSequence key1, long key2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key1, new Long(key2)}, this, null, false, 4874);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        super.id(key1, key2);
        return this;
    }

    @Override
    public EpoxyModel id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key1, otherKeys}, this, null, false, 4879);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(@NonNull Number... keys) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keys}, this, null, false, 4882);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        super.id(keys);
        return this;
    }

    @Override
    public EpoxyModel id(long key1, long key2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(key1), new Long(key2)}, this, null, false, 4875);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        super.id(key1, key2);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{spanSizeOverride}, this, null, false, 4903);
        if (proxyResult.isSupported) {
            return (ClassGroupInfoModel) proxyResult.result;
        }
        // The base class keeps the callback; Epoxy uses it instead of getSpanSize when one is set,
        // so it can narrow the full-width default.
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, null, false, 4880);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClassGroupInfoModel)) {
            return false;
        }
        // Requires the same type and equal base-class state. The seven data attributes are then
        // compared with null-safe equals. Two models holding different non-null click listeners
        // still count as equal.
        if (!super.equals(o)) {
            return false;
        }
        ClassGroupInfoModel that = (ClassGroupInfoModel) o;

        if (this.classGroupInfo != null ? !this.classGroupInfo.equals(that.classGroupInfo) : that.classGroupInfo != null) {
            return false;
        }

        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            return false;
        }

        if (this.needDelete != null ? !this.needDelete.equals(that.needDelete) : that.needDelete != null) {
            return false;
        }

        if (this.showDelete != null ? !this.showDelete.equals(that.showDelete) : that.showDelete != null) {
            return false;
        }

        if (this.tag != null ? !this.tag.equals(that.tag) : that.tag != null) {
            return false;
        }

        if (this.memberCount != null ? !this.memberCount.equals(that.memberCount) : that.memberCount != null) {
            return false;
        }

        if (this.icon != null ? !this.icon.equals(that.icon) : that.icon != null) {
            return false;
        }

        if ((this.onClick == null) != (that.onClick == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 4885);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Mirrors equals: each attribute folds in as 31 times the running result plus its hash, or
        // 0 when null, and onClick contributes only 1 or 0. With every attribute null and no
        // listener, the base hash is simply multiplied by 31 twelve times.
        int result = super.hashCode();
        // four constant slots come before the attributes
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.classGroupInfo != null ? this.classGroupInfo.hashCode() : 0);
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result + (this.needDelete != null ? this.needDelete.hashCode() : 0);
        result = 31 * result + (this.showDelete != null ? this.showDelete.hashCode() : 0);
        result = 31 * result + (this.tag != null ? this.tag.hashCode() : 0);
        result = 31 * result + (this.memberCount != null ? this.memberCount.hashCode() : 0);
        result = 31 * result + (this.icon != null ? this.icon.hashCode() : 0);
        result = 31 * result + (this.onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 4898);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Lists each attribute as name_Type=value in field order and then appends the base class's
        // toString after the closing brace. The text starts from the builder AppUtils returns for
        // the opening string.
        StringBuilder builder = AppUtils.newBuilderWithString("ClassGroupInfoViewModel_{classGroupInfo_ConversationCoreInfo=");
        builder.append(this.classGroupInfo);
        builder.append(", ");

        builder.append("title_RichTextName=")
                .append(this.title);
        builder.append(", ");

        builder.append("needDelete_Boolean=")
                .append(this.needDelete);

        builder.append(", ");

        builder.append("showDelete_Boolean=")
                .append(this.showDelete);
        builder.append(", ");

        builder.append("tag_Integer=")
                .append(this.tag);
        builder.append(", ");

        builder.append("memberCount_Long=")
                .append(this.memberCount);
        builder.append(", ");

        builder.append("icon_String=")
                .append(this.icon);

        builder.append(", ");

        builder.append("onClick_OnClickListener=")
                .append(this.onClick);
        builder.append("}").append(super.toString());

        return builder.toString();
    }


}
