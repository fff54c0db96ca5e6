/*
 * Binds the item_at_all_user row layout to typed view references. bind looks up each required
 * child inside an already inflated row, and both inflate methods create the row first and then
 * pass it to bind. Each public static entry point first asks the hotfix PatchProxy, and when a
 * patch is supported it returns the patched result instead of running its own body. A failed
 * lookup ends in an exception that names the first missing id.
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
 * Only the root, the avatar and the nickname text are kept as fields.
 */
public final class AtAllUserItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RoundedImageView ivHead;
    public final TextView tvNickName;

    public AtAllUserItemBinding(ConstraintLayout rootView, ConstraintLayout clItemAtAll, RoundedImageView ivHead, TextView tvNickName, TextView tvSubName, View viewBottomBg) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.tvNickName = tvNickName;
    }

    public static AtAllUserItemBinding bind(View view) {
        // A hotfix patch may supply the result instead.
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{view}, null, null, true, 9706);
        if (swordProxy.isSupported) {
            return (AtAllUserItemBinding) swordProxy.result;
        }
        // missingId is set to each view's id just before that view is looked up, so when a lookup
        // returns null it still holds that id. For example, if cl_item_at_all and iv_head are
        // found but tv_nick_name is not, the exception names tv_nick_name and the later ids are
        // never looked up.
        int missingId = R.id.cl_item_at_all;
        ConstraintLayout clItemAtAll = (ConstraintLayout) view.findViewById(R.id.cl_item_at_all);
        if (clItemAtAll != null) {
            missingId = R.id.iv_head;
            RoundedImageView ivHead = (RoundedImageView) view.findViewById(R.id.iv_head);
            if (ivHead != null) {
                missingId = R.id.tv_nick_name;
                TextView tvNickName = (TextView) view.findViewById(R.id.tv_nick_name);
                if (tvNickName != null) {
                    missingId = R.id.tv_sub_name;
                    TextView tvSubName = (TextView) view.findViewById(R.id.tv_sub_name);
                    if (tvSubName != null) {
                        missingId = R.id.view_bottom_bg;
                        View viewBottomBg = view.findViewById(R.id.view_bottom_bg);
                        if (viewBottomBg != null) {
                            // The cast needs the bound root itself to be a ConstraintLayout; any
                            // other root type fails with ClassCastException rather than the
                            // missing-view message.
                            return new AtAllUserItemBinding((ConstraintLayout) view, clItemAtAll, ivHead, tvNickName, tvSubName, viewBottomBg);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Delegates to the three-argument inflate with no parent and no attach, so the row gets no
     * layout params derived from a parent.
     */
    public static AtAllUserItemBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 9705);
        return swordProxy.isSupported ? (AtAllUserItemBinding) swordProxy.result : inflate(layoutInflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static AtAllUserItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 to fit the proxy's Object argument array.
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 9707);
        if (!swordProxy.isSupported) {
            // Passing attachToRoot false lets a non-null parent supply layout params, while the
            // addView below decides whether the view is actually attached.
            View inflate = layoutInflater.inflate(R.layout.item_at_all_user, viewGroup, false);
            if (attachToParent) {
                // With attachToParent true, viewGroup must be non-null, or addView throws
                // NullPointerException.
                viewGroup.addView(inflate);
            }
            return bind(inflate);
        }
        return (AtAllUserItemBinding) swordProxy.result;
    }
}
