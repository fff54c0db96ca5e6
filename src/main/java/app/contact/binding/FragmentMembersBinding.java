/*
 * Holds the views of the members screen layout: a ConstraintLayout root with a breadcrumb path
 * view, a member RecyclerView, a SmartRefreshLayout, and empty and loading views. bind looks up
 * the five children by ID in a fixed order and throws NullPointerException naming the first one
 * missing. The inflate overloads create fragment_members and pass its root to bind. Every static
 * method first offers its arguments to PatchProxy.proxy and returns the proxied result when it is
 * supported.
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
import com.zalvolia.android.ecp.contact.impl.widget.BreadcrumbView;
import com.zalvolia.android.ecp.ui.modelview.CommonLoadingView;
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMembersBinding implements ViewBinding {
    
    public final ConstraintLayout rootLayout;
    
    public final CommonEmptyView emptyView;
    
    public final CommonLoadingView loadingView;
    
    public final RecyclerView memberList;
    
    /**
     * Found under the ID path_list.
     */
    public final BreadcrumbView pathList;
    
    public final SmartRefreshLayout refreshLayout;

    public FragmentMembersBinding(ConstraintLayout rootLayout,CommonEmptyView emptyView,CommonLoadingView loadingView,RecyclerView memberList,BreadcrumbView pathList,SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.memberList = memberList;
        this.pathList = pathList;
        this.refreshLayout = refreshLayout;
    }

    public static FragmentMembersBinding bind(View view) {

        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view},null,null,true,6481);
        if (result.isSupported) {
            return (FragmentMembersBinding) result.result;
        }

              // i names the view being searched at each step. If empty_view, loading_view and
              // member_list are found but path_list is not, i is R.id.path_list and the message
              // names it.
              int i=R.id.empty_view;
            
      CommonEmptyView emptyView=view.findViewById(R.id.empty_view);
      if(emptyView!=null){
              i=R.id.loading_view;
            
      CommonLoadingView loadingView=view.findViewById(R.id.loading_view);
      if(loadingView!=null){
              i=R.id.member_list;
            
      RecyclerView memberList=view.findViewById(R.id.member_list);
      if(memberList!=null){
              i=R.id.path_list;
            
      BreadcrumbView pathList=view.findViewById(R.id.path_list);
      if(pathList!=null){
              i=R.id.refresh_layout;
            
      SmartRefreshLayout refreshLayout=view.findViewById(R.id.refresh_layout);
      if(refreshLayout!=null){
        // Reached only when every lookup succeeded. A root of any type other than ConstraintLayout
        // throws ClassCastException here.
        return new FragmentMembersBinding((ConstraintLayout)view,emptyView,loadingView,memberList,pathList,refreshLayout);
              }}}}}
            // The numeric ID is turned into its package:type/entry resource name for the message.
            String name=view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
          }

    public static FragmentMembersBinding inflate(LayoutInflater layoutInflater) {
        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater},null,null,true,6482);
        if (result.isSupported) {
            return (FragmentMembersBinding) result.result;
        }

      // Uses no parent and no attachment, giving a detached view.
      return inflate(layoutInflater,null,false);
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static FragmentMembersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,null,true,6483);
        if (result.isSupported) {
            return (FragmentMembersBinding) result.result;
        }

        // attachToRoot false makes inflate return the layout root rather than parent. Attaching by
        // hand afterwards requires parent to be non-null when attachToParent is true.
        View root=inflater.inflate(R.layout.fragment_members,parent,false);
        if(attachToParent){
          parent.addView(root);
        }
        return bind(root);
    }
}
