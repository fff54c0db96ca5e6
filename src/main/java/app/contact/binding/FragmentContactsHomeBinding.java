/*
 * Gives typed access to the contacts home layout: a ConstraintLayout root holding a RecyclerView
 * of entries, an empty-state view and a loading view. The inflate overloads create
 * fragment_contacts_home and pass its root to bind. bind finds the three children in a fixed order
 * and throws on the first one missing. Each static method first offers its arguments to
 * PatchProxy.proxy and returns that result instead when it is supported.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.modelview.CommonLoadingView;
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView;

public final class FragmentContactsHomeBinding implements ViewBinding {
    
    public final ConstraintLayout rootLayout;
    
    /**
     * Found under the ID contacts_entry_list.
     */
    public final RecyclerView membersList;
    
    public final CommonEmptyView emptyView;
    
    public final CommonLoadingView loadingView;

    public FragmentContactsHomeBinding(ConstraintLayout rootLayout,RecyclerView membersList,CommonEmptyView emptyView,CommonLoadingView loadingView) {
        this.rootLayout = rootLayout;
        this.membersList = membersList;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    public static FragmentContactsHomeBinding bind(View view) {

        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view},null,null,true,6476);
        if (result.isSupported) {
            return (FragmentContactsHomeBinding) result.result;
        }

              // i tracks the ID currently being searched so the failure message can name it. If
              // the list and the empty view are found but loading_view is not, i ends as
              // R.id.loading_view.
              int i=R.id.contacts_entry_list;
            
      RecyclerView membersList=view.findViewById(R.id.contacts_entry_list);
      if(membersList!=null){
              i=R.id.empty_view;
            
      CommonEmptyView emptyView=view.findViewById(R.id.empty_view);
      if(emptyView!=null){
              i=R.id.loading_view;
            
      CommonLoadingView loadingView=view.findViewById(R.id.loading_view);
      if(loadingView!=null){
        // Returned only when all three lookups succeed. A root that is not a ConstraintLayout
        // throws ClassCastException here.
        return new FragmentContactsHomeBinding((ConstraintLayout)view,membersList,emptyView,loadingView);
              }}}
            String name=view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
          }

    public static FragmentContactsHomeBinding inflate(LayoutInflater layoutInflater) {
        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater},null,null,true,6477);
        if (result.isSupported) {
            return (FragmentContactsHomeBinding) result.result;
        }

      // Delegates with no parent and no attachment, so the caller gets a detached root without
      // parent layout params.
      return inflate(layoutInflater,null,false);
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static FragmentContactsHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,null,true,6475);
        if (result.isSupported) {
            return (FragmentContactsHomeBinding) result.result;
        }

        // attachToRoot false keeps the inflated root as the view passed to bind. When
        // attachToParent is true, parent must not be null.
        View root=inflater.inflate(R.layout.fragment_contacts_home,parent,false);
        if(attachToParent){
          parent.addView(root);
        }
        return bind(root);
    }
}
