/*
 * Binds the class group creation detail layout so its views can be reached as typed fields. The
 * root is a LinearLayout holding the row cl_add_group_member, the edit field et_group_name, the
 * icons iv_back_arrow and iv_clear_text, and several TextViews, including tv_confirm. The inflate
 * overloads inflate the layout and pass it to bind, which requires eleven child ids and throws
 * naming the first absent one. Each static factory first gives PatchProxy its arguments and
 * returns the proxied result when supported. Views are reached through the public final fields or
 * through getters, and several getters return the same field.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

import androidx.viewbinding.ViewBinding;

public final class CreateClassGroupDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clAddGroupMember;

    @NonNull
    public final AppCompatEditText etGroupName;

    @NonNull
    public final ImageView ivBackArrow;

    @NonNull
    public final ImageView ivClearText;

    @NonNull
    public final TextView tvAddGroupMemberResult;

    @NonNull
    public final TextView tvClassName;

    @NonNull
    public final TextView tvClassNameCount;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvMemberCount;

    /**
     * Parameter order must match the constructor call at the end of bind. Seven parameters are
     * TextView, so two swapped arguments would compile and bind the wrong views without any error.
     */
    public CreateClassGroupDetailBinding(@NonNull LinearLayout rootView,
                                         @NonNull ConstraintLayout clAddGroupMember, @NonNull AppCompatEditText etGroupName,
                                         @NonNull ImageView ivBackArrow, @NonNull ImageView ivClearText,
                                         @NonNull TextView tvAddGroupMemberDesc, @NonNull TextView tvAddGroupMemberResult,
                                         @NonNull TextView tvClassName, @NonNull TextView tvClassNameCount, @NonNull TextView tvConfirm,
                                         @NonNull TextView tvGroupName, @NonNull TextView tvMemberCount) {
        this.rootView = rootView;
        this.clAddGroupMember = clAddGroupMember;
        this.etGroupName = etGroupName;
        this.ivBackArrow = ivBackArrow;
        this.ivClearText = ivClearText;
        this.tvAddGroupMemberResult = tvAddGroupMemberResult;
        this.tvClassName = tvClassName;
        this.tvClassNameCount = tvClassNameCount;
        this.tvConfirm = tvConfirm;
        this.tvMemberCount = tvMemberCount;
    }

    /** The views under the names the detail fragment and its observers read them by. */
    public ConstraintLayout getMemberSelectLayout() { return clAddGroupMember; }

    public ImageView getMemberSelectArrow() { return ivBackArrow; }

    /**
     * getMemberSelectHint and getAddMemberResult both return tvAddGroupMemberResult, so text set
     * through either lands on one view. The getter pairs below do the same for tvClassName,
     * tvMemberCount, tvClassNameCount, tvConfirm and ivClearText.
     */
    public TextView getMemberSelectHint() { return tvAddGroupMemberResult; }

    public TextView getAddMemberResult() { return tvAddGroupMemberResult; }

    public TextView getClassNameText() { return tvClassName; }

    public TextView getClassName() { return tvClassName; }

    public TextView getMemberCountText() { return tvMemberCount; }

    public TextView getMemberCount() { return tvMemberCount; }

    public TextView getNameCountText() { return tvClassNameCount; }

    public TextView getClassNameCount() { return tvClassNameCount; }

    public TextView getCreateButton() { return tvConfirm; }

    public TextView getConfirm() { return tvConfirm; }

    public AppCompatEditText getGroupNameEdit() { return etGroupName; }

    public ImageView getClearNameButton() { return ivClearText; }

    public ImageView getClearTextIcon() { return ivClearText; }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateClassGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // If PatchProxy reports the call supported, its result replaces the whole method;
        // otherwise the call falls through to the three-argument overload.
        PatchProxyResult r = PatchProxy.proxy(new Object[]{inflater}, null, null,
                true, 9685);
        if (r.isSupported) {
            return (CreateClassGroupDetailBinding) r.result;
        }
        // With a null parent, the root's layout_ attributes are not turned into layout params,
        // since there is no container to build them, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateClassGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte, 1 or 0, to fit the Object array passed to PatchProxy.
        PatchProxyResult r = PatchProxy.proxy(new Object[]{inflater, parent,
                        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                null, true, 9684);
        if (r.isSupported) {
            return (CreateClassGroupDetailBinding) r.result;
        }
        // Because attachToRoot is false, the call returns the inflated root rather than parent.
        // bind therefore searches the new tree, and parent, when non-null, only supplies layout
        // params.
        View root = inflater.inflate(R.layout.fragment_create_class_group_detail, parent, false);
        // Requires a non-null parent when true; a null parent makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateClassGroupDetailBinding bind(@NonNull View rootView) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{rootView}, null, null,
                true, 9686);
        if (r.isSupported) {
            return (CreateClassGroupDetailBinding) r.result;
        }
        int id;
        // Any failed lookup breaks out of this block with id naming that view and reaches the
        // throw; if every lookup succeeds, the method returns from inside.
        missingId:
        {
            // The first missing id in this order is the one reported; with cl_add_group_member and
            // tv_confirm both absent, the message names cl_add_group_member.
            id = R.id.cl_add_group_member;
            ConstraintLayout clAddGroupMember = rootView.findViewById(id);
            if (clAddGroupMember == null) {
                break missingId;
            }

            id = R.id.et_group_name;
            // The generic findViewById casts at this assignment, so a view with this id that is
            // not an AppCompatEditText throws ClassCastException instead of the missing-view
            // message.
            AppCompatEditText etGroupName = rootView.findViewById(id);
            if (etGroupName == null) {
                break missingId;
            }

            id = R.id.iv_back_arrow;
            ImageView ivBackArrow = rootView.findViewById(id);
            if (ivBackArrow == null) {
                break missingId;
            }

            id = R.id.iv_clear_text;
            ImageView ivClearText = rootView.findViewById(id);
            if (ivClearText == null) {
                break missingId;
            }

            id = R.id.tv_add_group_member_desc;
            TextView tvAddGroupMemberDesc = rootView.findViewById(id);
            if (tvAddGroupMemberDesc == null) {
                break missingId;
            }

            id = R.id.tv_add_group_member_result;
            TextView tvAddGroupMemberResult = rootView.findViewById(id);
            if (tvAddGroupMemberResult == null) {
                break missingId;
            }

            id = R.id.tv_class_name;
            TextView tvClassName = rootView.findViewById(id);
            if (tvClassName == null) {
                break missingId;
            }

            id = R.id.tv_class_name_count;
            TextView tvClassNameCount = rootView.findViewById(id);
            if (tvClassNameCount == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView tvGroupName = rootView.findViewById(id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tv_member_count;
            TextView tvMemberCount = rootView.findViewById(id);
            if (tvMemberCount == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, and the argument order here must line up with
            // the constructor's parameters.
            return new CreateClassGroupDetailBinding((LinearLayout) rootView, clAddGroupMember,
                    etGroupName, ivBackArrow, ivClearText, tvAddGroupMemberDesc, tvAddGroupMemberResult,
                    tvClassName, tvClassNameCount, tvConfirm, tvGroupName, tvMemberCount);
        }
        // Converts the int id into its resource name, in the form package:id/entry, so the
        // exception text identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
