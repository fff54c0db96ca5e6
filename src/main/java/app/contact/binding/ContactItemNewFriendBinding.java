/*
 * Holds typed references to the views of the contact_item_new_friend layout: a ConstraintLayout
 * root with an avatar, a name, a description text and a status area made of a container, a loading
 * image and a text. Both inflate overloads build the layout and hand its root to bind. bind looks
 * up each child by ID and throws a NullPointerException naming the first one that is missing.
 * Every static method first offers its arguments to PatchProxy.proxy and returns the proxy's
 * result instead when it reports the call as supported.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.image.AvatarImageView;

public final class ContactItemNewFriendBinding implements ViewBinding {
    
    public final ConstraintLayout rootLayout;
    
    public final AvatarImageView avatar;
    
    public final TextView description;
    
    public final TextView name;
    
    public final FrameLayout statusContainer;
    
    public final ImageView statusLoadingImage;
    
    public final TextView statusText;

    public ContactItemNewFriendBinding(ConstraintLayout rootLayout,AvatarImageView avatar,TextView description,TextView name,FrameLayout statusContainer,ImageView statusLoadingImage,TextView statusText) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.description = description;
        this.name = name;
        this.statusContainer = statusContainer;
        this.statusLoadingImage = statusLoadingImage;
        this.statusText = statusText;
    }

    public static ContactItemNewFriendBinding bind(View view) {

        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view},null,null,true,6449);
        if (result.isSupported) {
            return (ContactItemNewFriendBinding) result.result;
        }

              // i always holds the ID of the view being looked up, so the exception below can name
              // that view when a lookup returns null. For example, if avatar and desc are found
              // but name is not, i is R.id.name when the chain falls through.
              int i=R.id.avatar;
            
      AvatarImageView avatar=view.findViewById(R.id.avatar);
      if(avatar!=null){
              i=R.id.desc;
            
      TextView description=view.findViewById(R.id.desc);
      if(description!=null){
              i=R.id.name;
            
      TextView name=view.findViewById(R.id.name);
      if(name!=null){
              i=R.id.status_container;
            
      FrameLayout statusContainer=view.findViewById(R.id.status_container);
      if(statusContainer!=null){
              i=R.id.status_loading_image;
            
      ImageView statusLoadingImage=view.findViewById(R.id.status_loading_image);
      if(statusLoadingImage!=null){
              i=R.id.status_text;
            
      TextView statusText=view.findViewById(R.id.status_text);
      if(statusText!=null){
        // Reached only when all six lookups succeed. The cast throws ClassCastException if the
        // given root is not a ConstraintLayout.
        return new ContactItemNewFriendBinding((ConstraintLayout)view,avatar,description,name,statusContainer,statusLoadingImage,statusText);
              }}}}}}
            // getResourceName turns the numeric ID into its package:type/entry name, which ends
            // the exception message.
            String name=view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
          }

    public static ContactItemNewFriendBinding inflate(LayoutInflater layoutInflater) {
        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater},null,null,true,6450);
        if (result.isSupported) {
            return (ContactItemNewFriendBinding) result.result;
        }

      // Delegates with no parent and no attachment, so the result is a detached view.
      return inflate(layoutInflater,null,false);
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ContactItemNewFriendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,null,true,6451);
        if (result.isSupported) {
            return (ContactItemNewFriendBinding) result.result;
        }

        // With attachToRoot false, inflate returns the layout's own root rather than parent, and
        // that root is what bind needs; parent still supplies layout params. Adding the view by
        // hand afterwards keeps the root as the result, but it requires a non-null parent whenever
        // attachToParent is true.
        View root=inflater.inflate(R.layout.contact_item_new_friend,parent,false);
        if(attachToParent){
          parent.addView(root);
        }
        return bind(root);
    }
}
