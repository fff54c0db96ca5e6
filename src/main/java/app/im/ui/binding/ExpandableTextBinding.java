/*
 * Binds R.layout.view_expandable_text and exposes its root ConstraintLayout, the expand Button,
 * the FrameLayout named fl_text_expand and the content TextView. inflate builds the tree,
 * optionally adds it to a parent and calls bind. bind resolves the three child ids in order and
 * throws on the first one that is missing. Each static method first defers to PatchProxy when its
 * result reports isSupported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

import androidx.viewbinding.ViewBinding;

public final class ExpandableTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button expandButton;

  @NonNull
  public final FrameLayout textExpandLayout;

  @NonNull
  public final TextView contentText;

  /**
   * Stores the four references unchanged. Within this class only bind calls it, after checking
   * each child for null.
   */
  public ExpandableTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button expandButton,
      @NonNull FrameLayout textExpandLayout, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.expandButton = expandButton;
    this.textExpandLayout = textExpandLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableTextBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9887);
    if (proxyResult.isSupported) {
      return (ExpandableTextBinding) proxyResult.result;
    }
    // Same as inflate(inflater, null, false): the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent? (byte) 1:(byte) 0)}, null, null, true, 9888);
    if (proxyResult.isSupported) {
      return (ExpandableTextBinding) proxyResult.result;
    }
    // parent is passed only so the root gets layout params from it. The attaching itself waits for
    // the addView below and happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_expandable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableTextBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9889);
    if (proxyResult.isSupported) {
      return (ExpandableTextBinding) proxyResult.result;
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order affects only the message. btn_expand is checked first, so if both it and tv_content
    // are absent, the error names btn_expand.
    missingId: {
      id = R.id.btn_expand;
      // A view with id btn_expand that is not a Button throws ClassCastException here instead of
      // the missing-view error.
      Button expandButton = rootView.findViewById(id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.fl_text_expand;
      FrameLayout textExpandLayout = rootView.findViewById(id);
      if (textExpandLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      return new ExpandableTextBinding((ConstraintLayout) rootView, expandButton, textExpandLayout,
          contentText);
    }
    // Turns the failing numeric id into its resource name, for example one ending in
    // id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
