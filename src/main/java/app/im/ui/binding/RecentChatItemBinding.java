/*
 * Binds the recent chat list item, a ConstraintLayout root with the RoundedImageView iv_head and
 * the TextViews tv_group_flag, tv_jobs and tv_name. The inflate overloads inflate item_recent_chat
 * and hand it to bind, which requires those four ids and throws naming the first absent one. Each
 * static factory first offers its arguments to PatchProxy and returns the proxied result when it
 * is supported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.image.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class RecentChatItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivHead;

    @NonNull
    public final TextView tvJobs;

    @NonNull
    public final TextView tvName;

    /**
     * bind must pass views in this order; three parameters are TextView, so a swap among
     * tvGroupFlag, tvJobs and tvName would compile.
     */
    public RecentChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivHead,
                                 @NonNull TextView tvGroupFlag, @NonNull TextView tvJobs, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.tvJobs = tvJobs;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentChatItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported PatchProxy result is returned directly; otherwise the call inflates with no
        // parent and no attaching.
        PatchProxyResult r = PatchProxy.proxy(new Object[]{inflater}, null, null,
                true, 9790);
        if (r.isSupported) {
            return (RecentChatItemBinding) r.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentChatItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{inflater, parent,
                        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                null, true, 9791);
        if (r.isSupported) {
            return (RecentChatItemBinding) r.result;
        }
        // attachToRoot stays false so bind receives the item root, not parent; parent, when given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.item_recent_chat, parent, false);
        // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentChatItemBinding bind(@NonNull View rootView) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{rootView}, null, null,
                true, 9789);
        if (r.isSupported) {
            return (RecentChatItemBinding) r.result;
        }
        // Holds the id of the lookup in progress so the throw after the block can name it.
        int id;
        missingId:
        {
            // The first missing id in this order is the one reported; for example, iv_head is
            // named when both iv_head and tv_name are absent.
            id = R.id.iv_head;
            // RoundedImageView is cast at this assignment, so a view with this id of another type
            // throws ClassCastException.
            RoundedImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tv_group_flag;
            TextView tvGroupFlag = rootView.findViewById(id);
            if (tvGroupFlag == null) {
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

            // Casts the root to ConstraintLayout; any other root type throws ClassCastException
            // after every lookup has succeeded.
            return new RecentChatItemBinding((ConstraintLayout) rootView, ivHead, tvGroupFlag,
                    tvJobs, tvName);
        }
        // Reports the missing view by its full resource name, ending in id/ plus the entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
