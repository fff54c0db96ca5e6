/*
 * Wraps the single root view of the contacts_home_divider layout, which has no child views to look
 * up. bind only checks that the root is non-null. Both inflate overloads build the layout and pass
 * its root to bind, and each static method first lets PatchProxy.proxy answer the call.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

import java.util.Objects;

public final class ContactsDividerBinding implements ViewBinding {
    
    public final View root;

    public ContactsDividerBinding(View root) {
        this.root = root;
    }

    public static ContactsDividerBinding bind(View view) {

        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view},null,null,true,6474);
        if (result.isSupported) {
            return (ContactsDividerBinding) result.result;
        }

        // A null view throws NullPointerException with the message rootView. No cast is made, so
        // any view type is accepted as the root.
        Objects.requireNonNull(view,"rootView");
        return new ContactsDividerBinding(view);
      }

    public static ContactsDividerBinding inflate(LayoutInflater layoutInflater) {
        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater},null,null,true,6473);
        if (result.isSupported) {
            return (ContactsDividerBinding) result.result;
        }

      return inflate(layoutInflater,null,false);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ContactsDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,null,true,6472);
        if (result.isSupported) {
            return (ContactsDividerBinding) result.result;
        }

        // attachToRoot is false so the returned view is the layout root, not parent. Attaching by
        // hand afterwards needs a non-null parent.
        View root=inflater.inflate(R.layout.contacts_home_divider,parent,false);
        if(attachToParent){
          parent.addView(root);
        }
        return bind(root);
    }
}
