/*
 * Binds the item_time row layout, whose single required child is the tv_content text view, to a
 * typed reference. The inflate methods inflate the row and pass it to bind, and each static method
 * defers to the hotfix PatchProxy first whenever a patch is supported.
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

public final class TimeItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvContent;

    public TimeItemBinding(ConstraintLayout rootView, TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    /**
     * Succeeds only when tv_content is present and the root is a ConstraintLayout.
     */
    public static TimeItemBinding bind(View view) {
        // A hotfix patch may supply the result instead.
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{view}, null, null, true, 9800);
        if (swordProxy.isSupported) {
            return (TimeItemBinding) swordProxy.result;
        }
        // With a single required view there is no missingId; the exception names tv_content
        // directly.
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        if (tvContent != null) {
            // A root of any other type than ConstraintLayout throws ClassCastException at this
            // cast.
            return new TimeItemBinding((ConstraintLayout) view, tvContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_content)));
    }

    /**
     * Delegates with a null parent and attachToParent false, producing a row that is not attached
     * to any parent.
     */
    public static TimeItemBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 9799);
        return swordProxy.isSupported ? (TimeItemBinding) swordProxy.result : inflate(layoutInflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static TimeItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The attach flag is sent to the proxy as a Byte, 1 for true and 0 for false.
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 9798);
        if (!swordProxy.isSupported) {
            // Passing attachToRoot false keeps the row root as the return value, so bind sees the
            // row and not its parent.
            View inflate = layoutInflater.inflate(R.layout.item_time, viewGroup, false);
            if (attachToParent) {
                // viewGroup must be non-null for this branch.
                viewGroup.addView(inflate);
            }
            return bind(inflate);
        }
        return (TimeItemBinding) swordProxy.result;
    }
}
