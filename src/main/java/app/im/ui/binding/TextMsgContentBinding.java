/*
 * Binds R.layout.item_msg_content_text, whose root view is itself the ExpandableTextView, so there
 * is no child lookup and no missing-id message. bind checks for null, casts the root and stores it
 * in both fields. inflate inflates the layout, optionally adds it to a parent and calls bind.
 * Every static method first lets PatchProxy.proxy answer and returns its result when isSupported
 * is set.
 */
package app.im.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.ui.widget.ExpandableTextView;

public final class TextMsgContentBinding implements ViewBinding {
  @NonNull
  public final ExpandableTextView rootView;

  /**
   * Always the same object as rootView, since bind passes the one cast view for both.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  public TextMsgContentBinding(@NonNull ExpandableTextView rootView,
      @NonNull ExpandableTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextMsgContentBinding bind(@SuppressLint({"UnknownNullness", "MissingNullability"}) View rootView) {
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9767);
    if (protoResult.isSupported) {
      return (TextMsgContentBinding) protoResult.result;
    }
    // No findViewById call runs here, so a null root would otherwise go unreported. This check
    // throws first, with just "rootView" as the message.
    if (rootView == null) {
              throw new NullPointerException("rootView");
            }

    // Throws ClassCastException if the root is not an ExpandableTextView.
    ExpandableTextView tvContent = (ExpandableTextView) rootView;

    return new TextMsgContentBinding((ExpandableTextView) rootView, tvContent);
  }

  @NonNull
  public static TextMsgContentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9765);
    if (protoResult.isSupported) {
      return (TextMsgContentBinding) protoResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextMsgContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, null, true, 9766);
    if (protoResult.isSupported) {
      return (TextMsgContentBinding) protoResult.result;
    }
    // This layout's root must be an ExpandableTextView, or the cast in bind fails.
    View root = inflater.inflate(R.layout.item_msg_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
