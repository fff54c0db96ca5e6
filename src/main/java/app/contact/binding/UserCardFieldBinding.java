/*
 * Binds one field row of a user card: a ConstraintLayout root with a title text, a divider, and a
 * LinearLayout found under row_messages_container. The inflate overloads create
 * contact_item_user_card_field and pass its root to bind. bind finds the three children in order
 * and throws NullPointerException naming the first missing one. Each static method first offers
 * its arguments to PatchProxy.proxy and uses that result when it is supported.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class UserCardFieldBinding implements ViewBinding {
    
    public final ConstraintLayout rootLayout;
    
    public final View divider;
    
    public final LinearLayout messagesContainer;
    
    public final TextView rowTitle;

    public UserCardFieldBinding(ConstraintLayout rootLayout,View divider,LinearLayout messagesContainer,TextView rowTitle) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.messagesContainer = messagesContainer;
        this.rowTitle = rowTitle;
    }

    public static UserCardFieldBinding bind(View view) {

        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view},null,null,true,6457);
        if (result.isSupported) {
            return (UserCardFieldBinding) result.result;
        }

              // i tracks the lookup in progress. If divider is found but row_messages_container is
              // not, i is R.id.row_messages_container when the message is built.
              int i=R.id.divider;
            
      View divider=view.findViewById(R.id.divider);
      if(divider!=null){
              i=R.id.row_messages_container;
            
      LinearLayout messagesContainer=view.findViewById(R.id.row_messages_container);
      if(messagesContainer!=null){
              i=R.id.row_title;
            
      TextView rowTitle=view.findViewById(R.id.row_title);
      if(rowTitle!=null){
        // Reached only after all three lookups succeed. The cast throws ClassCastException for a
        // root that is not a ConstraintLayout.
        return new UserCardFieldBinding((ConstraintLayout)view,divider,messagesContainer,rowTitle);
              }}}
            String name=view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
          }

    public static UserCardFieldBinding inflate(LayoutInflater layoutInflater) {
        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater},null,null,true,6455);
        if (result.isSupported) {
            return (UserCardFieldBinding) result.result;
        }

      // Delegates with no parent and no attachment, so the field row is detached.
      return inflate(layoutInflater,null,false);
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static UserCardFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,null,true,6456);
        if (result.isSupported) {
            return (UserCardFieldBinding) result.result;
        }

        // attachToRoot false returns the row's own root, which bind casts and searches. A true
        // attachToParent with a null parent fails at addView.
        View root=inflater.inflate(R.layout.contact_item_user_card_field,parent,false);
        if(attachToParent){
          parent.addView(root);
        }
        return bind(root);
    }
}
