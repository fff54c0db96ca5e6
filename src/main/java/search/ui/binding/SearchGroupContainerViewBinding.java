/*
 * Binds the view inflated from R.layout.search_group_container_view, holding its root, two
 * LinearLayout children and a title TextView as final fields. Creation flows from either inflate
 * overload into bind. bind checks four ids in order and throws NullPointerException naming the
 * first one absent. When PatchProxy.proxy reports isSupported, each static method returns the
 * proxy's result and skips its own logic.
 */
package search.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

import androidx.viewbinding.ViewBinding;

public final class SearchGroupContainerViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout moreTextView;

  @NonNull
  public final LinearLayout searchResultContainer;

  @NonNull
  public final TextView titleTv;

  public SearchGroupContainerViewBinding(@NonNull LinearLayout rootView, @NonNull View lineDiver,
      @NonNull LinearLayout moreTextView, @NonNull LinearLayout searchResultContainer,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.moreTextView = moreTextView;
    this.searchResultContainer = searchResultContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchGroupContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result short-circuits the call, so delegation to the three-argument
    // inflate does not happen.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 13946);
    if (proxyResult.isSupported) {
      return (SearchGroupContainerViewBinding) proxyResult.result;
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchGroupContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 13945);
    if (proxyResult.isSupported) {
      return (SearchGroupContainerViewBinding) proxyResult.result;
    }

    // When a parent is given, it only informs layout params here; adding to it is left to the
    // branch below, so bind gets the inflated root.
    View root = inflater.inflate(R.layout.search_group_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchGroupContainerViewBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 13947);
    if (proxyResult.isSupported) {
      return (SearchGroupContainerViewBinding) proxyResult.result;
    }

    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // lineDiver is looked up first, so a layout missing it fails with that id before the other
    // three are searched.
    missingId: {
      id = R.id.lineDiver;
      View lineDiver = rootView.findViewById(id);
      if (lineDiver == null) {
        break missingId;
      }

      id = R.id.moreTextView;
      // The result is assigned to a LinearLayout, so a view of another class with this id makes
      // the implicit cast throw ClassCastException rather than break.
      LinearLayout moreTextView = rootView.findViewById(id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.searchResultContainer;
      LinearLayout searchResultContainer = rootView.findViewById(id);
      if (searchResultContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new SearchGroupContainerViewBinding((LinearLayout) rootView, lineDiver, moreTextView,
          searchResultContainer, titleTv);
    }
    // Only a break reaches this point; id holds the last id tried, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
