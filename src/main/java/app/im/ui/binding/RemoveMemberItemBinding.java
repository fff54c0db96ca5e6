/*
 * Binds the remove-member list item, a ConstraintLayout root holding the RoundedImageView iv_head,
 * the ImageView iv_selected and the TextViews tv_group_role, tv_jobs and tv_name. inflate builds
 * item_remove_member and passes it to bind, which requires all five ids and throws naming the
 * first absent one. bind can also wrap a view the caller already holds. Each static factory first
 * lets PatchProxy supply its result.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.image.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class RemoveMemberItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivHead;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvGroupRole;

    @NonNull
    public final TextView tvJobs;

    @NonNull
    public final TextView tvName;

    /**
     * Argument order must match the call in bind; the three TextView parameters could be swapped
     * without a compile error.
     */
    public RemoveMemberItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivHead,
                                   @NonNull ImageView ivSelected, @NonNull TextView tvGroupRole, @NonNull TextView tvJobs,
                                   @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivSelected = ivSelected;
        this.tvGroupRole = tvGroupRole;
        this.tvJobs = tvJobs;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoveMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        // When PatchProxy marks the call supported its result is returned; otherwise the work goes
        // to the three-argument inflate with a null parent.
        PatchProxyResult r = PatchProxy.proxy(new Object[]{inflater}, null, null,
                true, 9793);
        if (r.isSupported) {
            return (RemoveMemberItemBinding) r.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemoveMemberItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels to PatchProxy boxed as a Byte, 1 or 0.
        PatchProxyResult r = PatchProxy.proxy(new Object[]{inflater, parent,
                        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                null, true, 9792);
        if (r.isSupported) {
            return (RemoveMemberItemBinding) r.result;
        }
        // Inflating with attachToRoot false returns the item root for bind; parent, if any, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_remove_member, parent, false);
        if (attachToParent) {
            // A true flag needs a non-null parent, or addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemoveMemberItemBinding bind(@NonNull View rootView) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{rootView}, null, null,
                true, 9794);
        if (r.isSupported) {
            return (RemoveMemberItemBinding) r.result;
        }
        // Tracks the id being looked up so that a break leaves it naming the missing view.
        int id;
        missingId:
        {
            // Checked first, so iv_head is reported whenever it is missing, even if later ids are
            // missing too.
            id = R.id.iv_head;
            // The cast to RoundedImageView happens at this assignment; a view with this id of
            // another type throws ClassCastException, not the missing-view message.
            RoundedImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            ImageView ivSelected = rootView.findViewById(id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tv_group_role;
            TextView tvGroupRole = rootView.findViewById(id);
            if (tvGroupRole == null) {
                break missingId;
            }

            id = R.id.tv_jobs;
            TextView tvJobs = rootView.findViewById(id);
            if (tvJobs == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all five lookups have passed.
            return new RemoveMemberItemBinding((ConstraintLayout) rootView, ivHead, ivSelected,
                    tvGroupRole, tvJobs, tvName);
        }
        // getResourceName gives the id's full name; for example, the message ends in
        // id/tv_group_role when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
