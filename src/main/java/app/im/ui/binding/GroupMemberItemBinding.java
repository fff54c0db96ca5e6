/*
 * Binds the item_all_group_member row layout, which holds a member's avatar and text fields plus
 * remove and confirm-remove controls, to typed references. bind resolves eight children in a fixed
 * order and stops at the first one that is absent. The inflate methods inflate the row and route
 * it through bind, so both paths share the same checks. Every static method lets the hotfix
 * PatchProxy answer first whenever it reports the call as supported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.image.RoundedImageView;

/**
 * Exposes the root, the clContainer layout, the avatar and five text views as final fields.
 */
public final class GroupMemberItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clContainer;
    public final RoundedImageView ivHead;
    public final TextView tvConfirmRemove;
    public final TextView tvGroupRole;
    public final TextView tvJobs;
    public final TextView tvName;
    public final TextView tvRemove;

    public GroupMemberItemBinding(ConstraintLayout rootView, ConstraintLayout clBehind, ConstraintLayout clContainer, RoundedImageView ivHead, TextView tvConfirmRemove, TextView tvGroupRole, TextView tvJobs, TextView tvName, TextView tvRemove) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.ivHead = ivHead;
        this.tvConfirmRemove = tvConfirmRemove;
        this.tvGroupRole = tvGroupRole;
        this.tvJobs = tvJobs;
        this.tvName = tvName;
        this.tvRemove = tvRemove;
    }

    /**
     * The lookup order is cl_behind, cl_container, iv_head, tv_confirm_remove, tv_group_role,
     * tv_jobs, tv_name, tv_remove. The first null result decides the exception message, and no
     * later id is searched.
     */
    public static GroupMemberItemBinding bind(View view) {
        // A hotfix patch may supply the result instead.
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{view}, null, null, true, 9702);
        if (swordProxy.isSupported) {
            return (GroupMemberItemBinding) swordProxy.result;
        }
        // missingId is updated before each lookup, so it holds the id of the view that came back
        // null. For example, if the first four views exist but tv_group_role does not, the message
        // names tv_group_role.
        int missingId = R.id.cl_behind;
        ConstraintLayout clBehind = (ConstraintLayout) view.findViewById(R.id.cl_behind);
        if (clBehind != null) {
            missingId = R.id.cl_container;
            ConstraintLayout clContainer = (ConstraintLayout) view.findViewById(R.id.cl_container);
            if (clContainer != null) {
                missingId = R.id.iv_head;
                RoundedImageView ivHead = (RoundedImageView) view.findViewById(R.id.iv_head);
                if (ivHead != null) {
                    missingId = R.id.tv_confirm_remove;
                    TextView tvConfirmRemove = (TextView) view.findViewById(R.id.tv_confirm_remove);
                    if (tvConfirmRemove != null) {
                        missingId = R.id.tv_group_role;
                        TextView tvGroupRole = (TextView) view.findViewById(R.id.tv_group_role);
                        if (tvGroupRole != null) {
                            missingId = R.id.tv_jobs;
                            TextView tvJobs = (TextView) view.findViewById(R.id.tv_jobs);
                            if (tvJobs != null) {
                                missingId = R.id.tv_name;
                                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                                if (tvName != null) {
                                    missingId = R.id.tv_remove;
                                    TextView tvRemove = (TextView) view.findViewById(R.id.tv_remove);
                                    if (tvRemove != null) {
                                        // Building the binding needs all eight lookups to succeed
                                        // and the root to be a ConstraintLayout; a root of another
                                        // type throws ClassCastException here.
                                        return new GroupMemberItemBinding((ConstraintLayout) view, clBehind, clContainer, ivHead, tvConfirmRemove, tvGroupRole, tvJobs, tvName, tvRemove);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null. getResourceName turns the remembered id
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Uses the three-argument overload with a null parent and no attach, giving a detached row.
     */
    public static GroupMemberItemBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 9704);
        return swordProxy.isSupported ? (GroupMemberItemBinding) swordProxy.result : inflate(layoutInflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static GroupMemberItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The attach flag is passed to the proxy as a Byte set to 1 or 0.
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 9703);
        if (!swordProxy.isSupported) {
            // Inflating with attachToRoot false makes the call return the row root. When a parent
            // is given, it is still used to create the row's layout params.
            View inflate = layoutInflater.inflate(R.layout.item_all_group_member, viewGroup, false);
            if (attachToParent) {
                // The caller must supply a non-null viewGroup when asking to attach.
                viewGroup.addView(inflate);
            }
            return bind(inflate);
        }
        return (GroupMemberItemBinding) swordProxy.result;
    }
}
