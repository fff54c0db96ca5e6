/*
 * Binds the new-message divider item, a ConstraintLayout root with the single TextView tv_tip.
 * inflate builds the view and passes it to bind, which requires tv_tip and throws naming it if
 * absent; each static factory first lets PatchProxy supply the result.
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

import androidx.viewbinding.ViewBinding;

public final class NewMsgDividerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTip;

    public NewMsgDividerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NewMsgDividerBinding inflate(@NonNull LayoutInflater inflater) {
        // When PatchProxy marks the call supported its result is returned; otherwise the call
        // falls to the overload with no parent.
        PatchProxyResult r = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9784);
        if (r.isSupported) {
            return (NewMsgDividerBinding) r.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewMsgDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{inflater, parent,
                        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                null, true, 9785);
        if (r.isSupported) {
            return (NewMsgDividerBinding) r.result;
        }
        // attachToRoot is false, so the returned view is the item root that bind expects; parent,
        // when set, only shapes its layout params.
        View root = inflater.inflate(R.layout.item_new_msg_divider, parent, false);
        // Needs a non-null parent when true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewMsgDividerBinding bind(@NonNull View rootView) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9783);
        if (r.isSupported) {
            return (NewMsgDividerBinding) r.result;
        }
        // With one required view there is no labeled block; the check and the throw sit directly
        // here.
        int id = R.id.tv_tip;
        TextView tvTip = rootView.findViewById(id);
        if (tvTip == null) {
            // The message carries the full resource name, ending in id/tv_tip.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new NewMsgDividerBinding((ConstraintLayout) rootView, tvTip);
    }
}
