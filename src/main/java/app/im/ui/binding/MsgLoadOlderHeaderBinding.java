/*
 * Binds the layout_msg_load_older_header layout, which holds a loading image and a load-failed
 * text view, to typed references. bind needs both children and reports whichever is found missing
 * first, and the inflate methods inflate the header before calling bind. The hotfix PatchProxy is
 * asked first in every static method and its result is used when it is supported.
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

public final class MsgLoadOlderHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivMsgLoading;
    public final TextView tvMsgLoadFailed;

    public MsgLoadOlderHeaderBinding(ConstraintLayout rootView, ImageView ivMsgLoading, TextView tvMsgLoadFailed) {
        this.rootView = rootView;
        this.ivMsgLoading = ivMsgLoading;
        this.tvMsgLoadFailed = tvMsgLoadFailed;
    }

    /**
     * Finds iv_msg_loading and then tv_msg_load_failed; both must exist under a ConstraintLayout
     * root.
     */
    public static MsgLoadOlderHeaderBinding bind(View view) {
        // A hotfix patch may supply the result instead.
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{view}, null, null, true, 9835);
        if (swordProxy.isSupported) {
            return (MsgLoadOlderHeaderBinding) swordProxy.result;
        }
        // missingId tracks the lookup in progress. If iv_msg_loading is absent the message names
        // it and tv_msg_load_failed is never searched; if only tv_msg_load_failed is absent, that
        // one is named instead.
        int missingId = R.id.iv_msg_loading;
        ImageView ivMsgLoading = (ImageView) view.findViewById(R.id.iv_msg_loading);
        if (ivMsgLoading != null) {
            missingId = R.id.tv_msg_load_failed;
            TextView tvMsgLoadFailed = (TextView) view.findViewById(R.id.tv_msg_load_failed);
            if (tvMsgLoadFailed != null) {
                // The root cast needs a ConstraintLayout root; another type throws
                // ClassCastException instead of the missing-view message.
                return new MsgLoadOlderHeaderBinding((ConstraintLayout) view, ivMsgLoading, tvMsgLoadFailed);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Shorthand for inflating with a null parent and no attach.
     */
    public static MsgLoadOlderHeaderBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 9833);
        return swordProxy.isSupported ? (MsgLoadOlderHeaderBinding) swordProxy.result : inflate(layoutInflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static MsgLoadOlderHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is passed to the proxy as a Byte of 1 or 0.
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 9834);
        if (!swordProxy.isSupported) {
            // Always inflates detached so that bind receives the header root; whether it is
            // attached is decided below.
            View inflate = layoutInflater.inflate(R.layout.layout_msg_load_older_header, viewGroup, false);
            if (attachToParent) {
                // Needs a non-null viewGroup when attachToParent is true.
                viewGroup.addView(inflate);
            }
            return bind(inflate);
        }
        return (MsgLoadOlderHeaderBinding) swordProxy.result;
    }
}
