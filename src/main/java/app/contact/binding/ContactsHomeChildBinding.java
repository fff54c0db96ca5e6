/*
 * Binds the item_contacts_home_child layout, a ConstraintLayout root with an iv_entrance image and
 * a title text, to a typed binding. Both inflate overloads inflate without attaching and then call
 * bind, which requires both child IDs and throws NullPointerException naming the first missing
 * one. Each static entry point returns PatchProxy's result instead of running its body whenever
 * that result is supported.
 */
package app.contact.binding;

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

public final class ContactsHomeChildBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView title;

    public ContactsHomeChildBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.title = textView;
    }

    public static ContactsHomeChildBinding bind(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, null, true, 6498);
        int missingId;
        if (proxy.isSupported) {
            return (ContactsHomeChildBinding) proxy.result;
        }
        // iv_entrance is checked before title, so a layout lacking both reports iv_entrance, and a
        // layout lacking only title reports title.
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_entrance);
        if (imageView != null) {
            TextView textView = (TextView) view.findViewById(R.id.title);
            if (textView != null) {
                // The cast requires the passed view to be the ConstraintLayout root, not a child
                // or wrapper of it.
                return new ContactsHomeChildBinding((ConstraintLayout) view, imageView, textView);
            }
            missingId = R.id.title;
        } else {
            missingId = R.id.iv_entrance;
        }
        // missingId names the first missing view in the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ContactsHomeChildBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 6497);
        // Delegates with no parent and no attachment, so the caller must add the returned root to
        // a container itself.
        return proxy.isSupported ? (ContactsHomeChildBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    public static ContactsHomeChildBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, null, true, 6496);
        if (proxy.isSupported) {
            return (ContactsHomeChildBinding) proxy.result;
        }
        // Inflated unattached so the root is what bind receives. viewGroup must be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_contacts_home_child, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the ConstraintLayout root that was passed to bind.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
