/*
 * Binds the forward message screen: a title bar area with a back button, a search bar, a list of
 * recent chats and several labels. inflate builds R.layout.activity_forward_message and hands its
 * root to bind. bind requires seven child IDs in a fixed order and throws NullPointerException
 * naming the first that is missing. Each static method first lets PatchProxy.proxy supply the
 * result and returns it when isSupported is set.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.ui.widget.SearchBar;

/**
 * Keeps the root, the title bar container, the back button and the recent chat list as fields; the
 * other four views are checked by bind but not stored.
 */
public final class ActivityForwardMessageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clTitleBar;

  public final ImageView ivBack;

  /**
   * The list view only; it shows no items until a layout manager and an adapter are set on it.
   */
  public final RecyclerView rvRecentChat;

  /**
   * Arguments follow the lookup order used in bind, and no null checks are made here, because bind
   * calls this constructor only after every lookup has succeeded.
   */
  public ActivityForwardMessageBinding(ConstraintLayout rootView,
      ConstraintLayout clTitleBar, ImageView ivBack,
      RecyclerView rvRecentChat, SearchBar searchBar,
      TextView tvOperation, TextView tvRecentChat, TextView tvTitle) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.ivBack = ivBack;
    this.rvRecentChat = rvRecentChat;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityForwardMessageBinding inflate(LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9646);
    if (proxyResult.isSupported) {
      return (ActivityForwardMessageBinding) proxyResult.result;
    }
    // Builds the root with no parent, so its XML layout attributes are not applied against one;
    // the caller attaches the root.
    return inflate(inflater, null, false);
  }

  public static ActivityForwardMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 9647);
    if (proxyResult.isSupported) {
      return (ActivityForwardMessageBinding) proxyResult.result;
    }
    // false makes inflate return the layout root rather than parent; attaching is then done by
    // hand, and that needs a non-null parent.
    View view = inflater.inflate(R.layout.activity_forward_message, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // A missing view makes bind throw after the root has already been added to parent.
    return bind(view);
  }

  public static ActivityForwardMessageBinding bind(View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9645);
    if (proxyResult.isSupported) {
      return (ActivityForwardMessageBinding) proxyResult.result;
    }
    // findViewById searches the root and its descendants; id tracks the ID being checked so that
    // the error names it. If, for example, iv_back is absent, id is R.id.iv_back when the nest
    // falls through.
    int id = R.id.cl_title_bar;
    ConstraintLayout clTitleBar = (ConstraintLayout) rootView.findViewById(R.id.cl_title_bar);
    if (clTitleBar != null) {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
      if (ivBack != null) {
        id = R.id.rv_recent_chat;
        RecyclerView rvRecentChat = (RecyclerView) rootView
            .findViewById(R.id.rv_recent_chat);
        if (rvRecentChat != null) {
          id = R.id.search_bar;
          // SearchBar is cast straight away, so a different view class under R.id.search_bar
          // throws ClassCastException rather than the missing-view error.
          SearchBar searchBar = (SearchBar) rootView.findViewById(R.id.search_bar);
          if (searchBar != null) {
            id = R.id.tv_operation;
            TextView tvOperation = (TextView) rootView.findViewById(R.id.tv_operation);
            if (tvOperation != null) {
              id = R.id.tv_recent_chat;
              TextView tvRecentChat = (TextView) rootView.findViewById(R.id.tv_recent_chat);
              if (tvRecentChat != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                if (tvTitle != null) {
                  // Reached only when all seven views exist; the root must be a ConstraintLayout
                  // or this cast throws.
                  return new ActivityForwardMessageBinding((ConstraintLayout) rootView, clTitleBar,
                      ivBack, rvRecentChat, searchBar, tvOperation, tvRecentChat, tvTitle);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full resource name of the missing ID, so the message reads as the
    // view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
