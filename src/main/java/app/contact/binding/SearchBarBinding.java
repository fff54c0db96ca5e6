/*
 * Binds the search bar's views: a search icon, an edit text and a clear icon found under a given
 * root. bind throws NullPointerException naming the first missing child. inflate adds the layout's
 * views into a supplied parent and binds the parent itself. Only bind consults PatchProxy.proxy
 * first.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class SearchBarBinding implements ViewBinding {
    
    /**
     * Typed as any View; bind stores it without a cast.
     */
    public final View root;
    
    public final ImageView clearImage;
    
    public final EditText editText;
    
    public final ImageView searchImage;

    public SearchBarBinding(View root,ImageView clearImage,EditText editText,ImageView searchImage) {
        this.root = root;
        this.clearImage = clearImage;
        this.editText = editText;
        this.searchImage = searchImage;
    }

    public static SearchBarBinding bind(View view) {

        // An installed hotfix patch may take over this call
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view},null,null,true,6471);
        if (result.isSupported) {
            return (SearchBarBinding) result.result;
        }

              // i holds the ID being looked up. If clear_image and edit_text are found but
              // search_image is not, the message names search_image.
              int i=R.id.clear_image;
            
      ImageView clearImage=view.findViewById(R.id.clear_image);
      if(clearImage!=null){
              i=R.id.edit_text;
            
      EditText editText=view.findViewById(R.id.edit_text);
      if(editText!=null){
              i=R.id.search_image;
            
      ImageView searchImage=view.findViewById(R.id.search_image);
      if(searchImage!=null){
        return new SearchBarBinding(view,clearImage,editText,searchImage);
              }}}
            String name=view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
          }

    /** Inflates the search bar's views into parent, which becomes the root. */
    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent must be non-null, because bind is called on parent rather than on the view that
        // inflate returns.
        inflater.inflate(R.layout.contact_layout_search_bar, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
