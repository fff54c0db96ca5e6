/*
 * Gives typed access to one row of the institution member picker: a ConstraintLayout root with an
 * avatar image, a check box view, title and subtitle text, and a next-level text. bind looks up
 * the five children in order and throws on the first one missing. The inflate overloads create
 * contact_item_pick_institution_member and send its root through bind. Each static method first
 * offers its arguments to PatchProxy.proxy and returns that result when it is supported.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.lighten.loader.SmartImageView;
import com.zalvolia.android.ecp.R;

public final class PickInstitutionMemberBinding implements ViewBinding {
    
    public final ConstraintLayout rootLayout;
    
    public final SmartImageView avatar;
    
    /**
     * Typed as a plain View, so bind accepts any view class under check_box.
     */
    public final View checkBox;
    
    public final TextView nextLevel;
    
    public final TextView subtitle;
    
    public final TextView title;

    public PickInstitutionMemberBinding(ConstraintLayout rootLayout,SmartImageView avatar,View checkBox,TextView nextLevel,TextView subtitle,TextView title) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.checkBox = checkBox;
        this.nextLevel = nextLevel;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static PickInstitutionMemberBinding bind(View view) {

        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view},null,null,true,6454);
        if (result.isSupported) {
            return (PickInstitutionMemberBinding) result.result;
        }

              // i follows the lookup in progress. If avatar is found but check_box is not, i stays
              // R.id.check_box and the exception message ends with that ID's resource name.
              int i=R.id.avatar;
            
      SmartImageView avatar=view.findViewById(R.id.avatar);
      if(avatar!=null){
              i=R.id.check_box;
            
      View checkBox=view.findViewById(R.id.check_box);
      if(checkBox!=null){
              i=R.id.next_level;
            
      TextView nextLevel=view.findViewById(R.id.next_level);
      if(nextLevel!=null){
              i=R.id.subtitle;
            
      TextView subtitle=view.findViewById(R.id.subtitle);
      if(subtitle!=null){
              i=R.id.title;
            
      TextView title=view.findViewById(R.id.title);
      if(title!=null){
        // Returned only when all five views exist. A root that is not a ConstraintLayout throws
        // ClassCastException.
        return new PickInstitutionMemberBinding((ConstraintLayout)view,avatar,checkBox,nextLevel,subtitle,title);
              }}}}}
            String name=view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
          }

    public static PickInstitutionMemberBinding inflate(LayoutInflater inflater) {
        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,null,true,6452);
        if (result.isSupported) {
            return (PickInstitutionMemberBinding) result.result;
        }

      // Delegates with a null parent and no attachment, so the row comes back detached.
      return inflate(inflater,null,false);
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static PickInstitutionMemberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,null,true,6453);
        if (result.isSupported) {
            return (PickInstitutionMemberBinding) result.result;
        }

        // Passing false for attachToRoot returns the row root for bind. Manual attachment then
        // requires a non-null parent.
        View root=inflater.inflate(R.layout.contact_item_pick_institution_member,parent,false);
        if(attachToParent){
          parent.addView(root);
        }
        return bind(root);
    }
}
