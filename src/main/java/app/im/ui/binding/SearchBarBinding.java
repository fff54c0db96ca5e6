/*
 * Gives typed access to a search bar layout: a ConstraintLayout root with an inner
 * ConstraintLayout, an EditText, two ImageViews and a TextView. inflate builds the view and passes
 * the root to bind, which casts the root, then looks up five ids in order and throws naming the
 * first missing one. Each static method is first offered to PatchProxy.proxy and returns its
 * result when it reports isSupported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchEdit;

  /**
   * Typed as EditText, so the view at et_search must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvSearchCancel;

  public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clSearchEdit, @NonNull EditText etSearch, @NonNull ImageView ivClean,
      @NonNull ImageView ivSearch, @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.clSearchEdit = clSearchEdit;
    this.etSearch = etSearch;
    this.ivClean = ivClean;
    this.ivSearch = ivSearch;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9869);
    if(proxyResult.isSupported) {
      return (SearchBarBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1:(byte)0)}, null, null, true, 9871);
    if(proxyResult.isSupported) {
      return (SearchBarBinding)proxyResult.result;
    }
    // attachToRoot false makes inflate return the bar root, not parent, so bind casts the right
    // view. The manual addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9870);
    if(proxyResult.isSupported) {
      return (SearchBarBinding)proxyResult.result;
    }
    // Cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before a missing id could be reported.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If et_search and tv_search_cancel are both absent, cl_search_edit is found, et_search fails,
    // and only et_search is named.
    missingId: {
      id = R.id.cl_search_edit;
      ConstraintLayout clSearchEdit = rootView.findViewById(id);
      if (clSearchEdit == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = rootView.findViewById(id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      return new SearchBarBinding((ConstraintLayout) rootView, rootLayout, clSearchEdit, etSearch,
          ivClean, ivSearch, tvSearchCancel);
    }
    // The message holds the resource name as package:id/entry, such as one ending in id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
