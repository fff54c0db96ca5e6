/*
 * View binding for the item_forward_to_multi_chat layout. The layout's root must be a
 * ConstraintLayout holding one required ImageView, iv_head. inflate creates the view and passes it
 * to bind, which finds iv_head and wraps both in the binding, or throws a NullPointerException
 * naming iv_head when it is absent.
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

public final class ItemForwardToMultiChatBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivHead;

    public ItemForwardToMultiChatBinding(ConstraintLayout root, ImageView ivHead) {
        this.root = root;
        this.ivHead = ivHead;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * It passes a null parent and false, so the item is inflated without a parent's layout params
     * and left detached.
     */
    public static ItemForwardToMultiChatBinding inflate(LayoutInflater inflater) {
        // If PatchProxy reports the call as supported, its result is cast and returned, and
        // nothing is inflated.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9733);
        if (result.isSupported) {
            return (ItemForwardToMultiChatBinding) result.result;
        } 
        return ItemForwardToMultiChatBinding.inflate(inflater, null, false);
    }

    public static ItemForwardToMultiChatBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 9732);
        if (result.isSupported) {
            return (ItemForwardToMultiChatBinding) result.result;
        } 
        // The inflater never attaches the view. It is added to parent afterwards only when asked,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_forward_to_multi_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        } 
        return ItemForwardToMultiChatBinding.bind(root);
    }

    public static ItemForwardToMultiChatBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9734);
        if (result.isSupported) {
            return (ItemForwardToMultiChatBinding) result.result;
        } 
        // The normal path returns from inside the labeled block, and only break missing falls
        // through to the throw below.
        missing:
        {
            ImageView ivHead;
            if ((ivHead = rootView.findViewById(R.id.iv_head)) == null) {
                break missing;
            }
            // The cast fails with ClassCastException if the root view is not a ConstraintLayout.
            return new ItemForwardToMultiChatBinding((ConstraintLayout) rootView, ivHead);
        }
        // There is a single lookup, so the failing id is always iv_head and is named directly.
        String missingId = rootView.getResources().getResourceName(R.id.iv_head);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
