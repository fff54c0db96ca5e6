/*
 * Inflates the activity_members layout, or wraps an inflated copy of it, and exposes its root, a
 * SearchInputView and an EcpCommonTitleBar. The inflate overloads feed into bind, which looks up
 * container, search_input_view and titleBar in that order and throws on the first that is missing.
 * Each static entry point first asks PatchProxy.proxy whether it supplies the result and returns
 * it unchanged when isSupported is set, skipping the body.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.contact.impl.widget.SearchInputView;
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar;

public final class MembersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SearchInputView searchInputView;

  @NonNull
  public final EcpCommonTitleBar titleBar;

  /**
   * Receives the container found by bind along with the two views that are stored; the root must
   * already be cast to ConstraintLayout.
   */
  public MembersBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull SearchInputView searchInputView, @NonNull EcpCommonTitleBar titleBar) {
    this.rootView = rootView;
    this.searchInputView = searchInputView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6407);
    if (proxyResult.isSupported) {
      return (MembersBinding) proxyResult.result;
    }

    // Passing no parent and false means the root is returned detached and without layout
    // parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean cannot go into the Object array directly, so it is boxed as a Byte holding 1 for
    // true and 0 for false.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, null, true, 6408);
    if (proxyResult.isSupported) {
      return (MembersBinding) proxyResult.result;
    }

    // The parent only supplies layout parameters; attachment is kept false here so the inflated
    // root, not the parent, comes back.
    View root = inflater.inflate(R.layout.activity_members, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6409);
    if (proxyResult.isSupported) {
      return (MembersBinding) proxyResult.result;
    }

    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // container is checked first; its lookup must succeed even though only the other two views
      // become fields.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.search_input_view;
      // findViewById infers SearchInputView from the assignment; a view under this id of an
      // unrelated class throws ClassCastException rather than breaking out.
      SearchInputView searchInputView = rootView.findViewById(id);
      if (searchInputView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The id is titleBar in camel case, unlike the snake case ids above; the lookup uses it
      // exactly as declared in R.
      EcpCommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new MembersBinding((ConstraintLayout) rootView, container, searchInputView, titleBar);
    }
    // Reached only by break, so id holds the failing lookup and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
