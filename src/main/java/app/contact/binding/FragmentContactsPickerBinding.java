/*
 * Binds the contact picker layout: a ConstraintLayout root with a title bar, a search input, and a
 * selection row made of a container, content text and an arrow. bind requires seven child views,
 * container and divider included, and throws on the first one that is absent. inflate builds
 * fragment_contacts_picker and routes its root through bind. Each static method first asks
 * PatchProxy.proxy to handle the call and returns its result when supported.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.contact.impl.widget.PickerTitleBar;
import com.zalvolia.android.ecp.contact.impl.widget.SearchInputView;

public final class FragmentContactsPickerBinding implements ViewBinding {
    
    public final ConstraintLayout rootLayout;
    
    public final SearchInputView searchInput;
    
    public final AppCompatImageView selectedArrow;
    
    public final ConstraintLayout selectedContainer;
    
    public final TextView selectedContent;
    
    public final PickerTitleBar titleBar;

    /**
     * Takes every view that bind finds, in the same order bind looks them up.
     */
    public FragmentContactsPickerBinding(ConstraintLayout rootLayout,FrameLayout container,View divider,SearchInputView searchInput,AppCompatImageView selectedArrow,ConstraintLayout selectedContainer,TextView selectedContent,PickerTitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.selectedArrow = selectedArrow;
        this.selectedContainer = selectedContainer;
        this.selectedContent = selectedContent;
        this.titleBar = titleBar;
    }

    public static FragmentContactsPickerBinding bind(View view) {

        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view},null,null,true,6479);
        if (result.isSupported) {
            return (FragmentContactsPickerBinding) result.result;
        }

              // i is updated before each lookup so the exception names the first missing view. For
              // example, with container, divider and search_input_view present but selected_arrow
              // absent, the message ends with the resource name of selected_arrow.
              int i=R.id.container;
            
      FrameLayout container=view.findViewById(R.id.container);
      if(container!=null){
              i=R.id.divider;
            
      // divider is typed only as View, so any view class under that ID satisfies the check.
      View divider=view.findViewById(R.id.divider);
      if(divider!=null){
              i=R.id.search_input_view;
            
      SearchInputView searchInput=view.findViewById(R.id.search_input_view);
      if(searchInput!=null){
              i=R.id.selected_arrow;
            
      AppCompatImageView selectedArrow=view.findViewById(R.id.selected_arrow);
      if(selectedArrow!=null){
              i=R.id.selected_container;
            
      ConstraintLayout selectedContainer=view.findViewById(R.id.selected_container);
      if(selectedContainer!=null){
              i=R.id.selected_content;
            
      TextView selectedContent=view.findViewById(R.id.selected_content);
      if(selectedContent!=null){
              i=R.id.title_bar;
            
      PickerTitleBar titleBar=view.findViewById(R.id.title_bar);
      if(titleBar!=null){
        // Reached only after all seven lookups succeed. The root must be a ConstraintLayout or the
        // cast throws ClassCastException.
        return new FragmentContactsPickerBinding((ConstraintLayout)view,container,divider,searchInput,selectedArrow,selectedContainer,selectedContent,titleBar);
              }}}}}}}
            // Runs whenever any lookup returned null, since the only successful path returns
            // before reaching here.
            String name=view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
          }

    public static FragmentContactsPickerBinding inflate(LayoutInflater layoutInflater) {
        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater},null,null,true,6480);
        if (result.isSupported) {
            return (FragmentContactsPickerBinding) result.result;
        }

      return inflate(layoutInflater,null,false);
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static FragmentContactsPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,null,true,6478);
        if (result.isSupported) {
            return (FragmentContactsPickerBinding) result.result;
        }

        // Inflating with attachToRoot false returns the layout root itself for bind. Manual
        // attachment then needs a non-null parent.
        View root=inflater.inflate(R.layout.fragment_contacts_picker,parent,false);
        if(attachToParent){
          parent.addView(root);
        }
        return bind(root);
    }
}
