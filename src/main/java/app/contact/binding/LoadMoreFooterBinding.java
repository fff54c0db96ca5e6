/*
 * Binds the load-more footer layout, a ConstraintLayout root with one loading image. The inflate
 * overloads create contact_layout_load_more_footer and pass its root to bind. bind requires the
 * iv_loading child and otherwise throws NullPointerException naming that ID. Each static method
 * first offers its arguments to PatchProxy.proxy and returns that result when it is supported.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class LoadMoreFooterBinding implements ViewBinding {
    
    public final ConstraintLayout rootLayout;
    
    public final ImageView loadingImage;

    public LoadMoreFooterBinding(ConstraintLayout rootLayout,ImageView loadingImage) {
        this.rootLayout = rootLayout;
        this.loadingImage = loadingImage;
    }

    public static LoadMoreFooterBinding bind(View view) {

        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view},null,null,true,6469);
        if (result.isSupported) {
            return (LoadMoreFooterBinding) result.result;
        }

      // With only one required view, the ID is named directly in the error instead of being
      // tracked in a variable.
      ImageView loadingImage=view.findViewById(R.id.iv_loading);
      if(loadingImage==null){
              String name=view.getResources().getResourceName(R.id.iv_loading);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
          }
// The root is cast to ConstraintLayout, so a root of another type throws ClassCastException even
// when iv_loading exists.
return new LoadMoreFooterBinding((ConstraintLayout)view,loadingImage);              }

    public static LoadMoreFooterBinding inflate(LayoutInflater layoutInflater) {
        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater},null,null,true,6467);
        if (result.isSupported) {
            return (LoadMoreFooterBinding) result.result;
        }

      // Delegates with no parent and no attachment.
      return inflate(layoutInflater,null,false);
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static LoadMoreFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,null,true,6468);
        if (result.isSupported) {
            return (LoadMoreFooterBinding) result.result;
        }

        // The layout root, not parent, is returned and bound because attachToRoot is false. When
        // attachToParent is true, parent must be non-null for the manual add.
        View root=inflater.inflate(R.layout.contact_layout_load_more_footer,parent,false);
        if(attachToParent){
          parent.addView(root);
        }
        return bind(root);
    }
}
