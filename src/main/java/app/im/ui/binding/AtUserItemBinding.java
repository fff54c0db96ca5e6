/*
 * Binds the item_at_user row layout, which holds an avatar, a selection image and two text lines,
 * to typed view references. The inflate methods create the row and hand it to bind, and bind
 * resolves four children in a fixed order. Every static entry point defers to the hotfix
 * PatchProxy first and uses its result whenever the patch is supported. Any child that cannot be
 * found stops binding with an exception naming its resource.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.image.RoundedImageView;

public final class AtUserItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RoundedImageView ivHead;
    public final ImageView ivSelectUser;
    public final TextView tvNickName;
    public final TextView tvSubName;

    public AtUserItemBinding(ConstraintLayout rootView, RoundedImageView ivHead, ImageView ivSelectUser, TextView tvNickName, TextView tvSubName) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivSelectUser = ivSelectUser;
        this.tvNickName = tvNickName;
        this.tvSubName = tvSubName;
    }

    /**
     * Looks up iv_head, iv_select_user, tv_nick_name and tv_sub_name in that order and builds the
     * binding only when all four are present.
     */
    public static AtUserItemBinding bind(View view) {
        // A hotfix patch may supply the result instead.
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{view}, null, null, true, 9709);
        if (swordProxy.isSupported) {
            return (AtUserItemBinding) swordProxy.result;
        }
        // missingId always names the view whose lookup is under way. For example, a row that lacks
        // only iv_select_user throws with that name, and tv_nick_name and tv_sub_name are never
        // searched.
        int missingId = R.id.iv_head;
        RoundedImageView ivHead = (RoundedImageView) view.findViewById(R.id.iv_head);
        if (ivHead != null) {
            missingId = R.id.iv_select_user;
            ImageView ivSelectUser = (ImageView) view.findViewById(R.id.iv_select_user);
            if (ivSelectUser != null) {
                missingId = R.id.tv_nick_name;
                TextView tvNickName = (TextView) view.findViewById(R.id.tv_nick_name);
                if (tvNickName != null) {
                    missingId = R.id.tv_sub_name;
                    TextView tvSubName = (TextView) view.findViewById(R.id.tv_sub_name);
                    if (tvSubName != null) {
                        // The root is cast without a check, so a root that is not a
                        // ConstraintLayout raises ClassCastException here.
                        return new AtUserItemBinding((ConstraintLayout) view, ivHead, ivSelectUser, tvNickName, tvSubName);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Same as inflating with a null parent and attachToParent false, which yields a detached row
     * with no parent-based layout params.
     */
    public static AtUserItemBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 9710);
        return swordProxy.isSupported ? (AtUserItemBinding) swordProxy.result : inflate(layoutInflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static AtUserItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The attach flag travels to the proxy as a Byte, where 1 means true and 0 means false.
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 9708);
        if (!swordProxy.isSupported) {
            // Inflation never attaches by itself; attaching is done explicitly below so that bind
            // always receives the row root and not the parent.
            View inflate = layoutInflater.inflate(R.layout.item_at_user, viewGroup, false);
            if (attachToParent) {
                // Requires a non-null viewGroup whenever attachToParent is true.
                viewGroup.addView(inflate);
            }
            return bind(inflate);
        }
        return (AtUserItemBinding) swordProxy.result;
    }
}
