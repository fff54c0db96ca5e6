/*
 * Binds the layout_msg_load_newer_header layout, whose only required child is the iv_msg_loading
 * image, to a typed reference. The inflate methods inflate it and then bind it, and each static
 * method first lets the hotfix PatchProxy supply the result when a patch is supported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class MsgLoadNewerHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivMsgLoading;

    public MsgLoadNewerHeaderBinding(ConstraintLayout rootView, ImageView ivMsgLoading) {
        this.rootView = rootView;
        this.ivMsgLoading = ivMsgLoading;
    }

    /**
     * Binding succeeds only if iv_msg_loading exists under the given root, and that root must
     * itself be a ConstraintLayout.
     */
    public static MsgLoadNewerHeaderBinding bind(View view) {
        // A hotfix patch may supply the result instead.
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{view}, null, null, true, 9830);
        if (swordProxy.isSupported) {
            return (MsgLoadNewerHeaderBinding) swordProxy.result;
        }
        // Only one view is required, so no missingId is tracked and the failure message names
        // iv_msg_loading directly.
        ImageView ivMsgLoading = (ImageView) view.findViewById(R.id.iv_msg_loading);
        if (ivMsgLoading != null) {
            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new MsgLoadNewerHeaderBinding((ConstraintLayout) view, ivMsgLoading);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_msg_loading)));
    }

    /**
     * Equivalent to inflating with a null parent and attachToParent false.
     */
    public static MsgLoadNewerHeaderBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 9832);
        return swordProxy.isSupported ? (MsgLoadNewerHeaderBinding) swordProxy.result : inflate(layoutInflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static MsgLoadNewerHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The attach flag is boxed as a Byte, 1 for true and 0 for false, in the proxy arguments.
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 9831);
        if (!swordProxy.isSupported) {
            // attachToRoot is false here, so the call returns the header root that bind expects,
            // whatever the flag says.
            View inflate = layoutInflater.inflate(R.layout.layout_msg_load_newer_header, viewGroup, false);
            if (attachToParent) {
                // A null viewGroup combined with attachToParent true throws NullPointerException
                // at addView.
                viewGroup.addView(inflate);
            }
            return bind(inflate);
        }
        return (MsgLoadNewerHeaderBinding) swordProxy.result;
    }
}
