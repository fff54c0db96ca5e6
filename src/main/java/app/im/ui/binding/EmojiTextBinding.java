/*
 * Wraps an inflated layout whose root is itself a TextView, exposing it both as rootView and as
 * textView. inflate creates the view and hands it to bind. Each static method returns
 * PatchProxy.proxy's result instead of running its own body when that result reports isSupported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class EmojiTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public EmojiTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiTextBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9728);
    if(proxyResult.isSupported) {
      return (EmojiTextBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1:(byte)0)}, null, null, true, 9726);
    if(proxyResult.isSupported) {
      return (EmojiTextBinding)proxyResult.result;
    }
    // attachToRoot false so inflate returns the TextView itself rather than parent.
    View root = inflater.inflate(R.layout.item_emoji_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiTextBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9727);
    if(proxyResult.isSupported) {
      return (EmojiTextBinding)proxyResult.result;
    }
    // Checked by hand because casting null would not throw; without it the binding would hold null
    // in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id, because the root is the text view, so both fields end up as the
    // same object. Subclasses such as EditText also pass the cast; any root that is not a TextView
    // throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new EmojiTextBinding((TextView) rootView, textView);
  }
}
