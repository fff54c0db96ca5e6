/*
 * Wraps an inflated layout whose root is a FrameLayout with no child views bound, so the binding
 * only exposes that root. inflate creates the view and passes it to bind, which checks for null
 * and casts. Each static method is first offered to PatchProxy.proxy and returns its result when
 * it reports isSupported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

import java.util.Objects;

public final class EmojiBottomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public EmojiBottomBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  /** The root, under the name its callers read it by. */
  public FrameLayout getRootLayout() {
    return rootView;
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiBottomBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9723);
    if(proxyResult.isSupported) {
      return (EmojiBottomBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1:(byte)0)}, null, null, true, 9725);
    if(proxyResult.isSupported) {
      return (EmojiBottomBinding)proxyResult.result;
    }
    // attachToRoot false makes inflate return the FrameLayout root rather than parent, which is
    // what bind must cast.
    View root = inflater.inflate(R.layout.item_emoji_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiBottomBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9724);
    if(proxyResult.isSupported) {
      return (EmojiBottomBinding)proxyResult.result;
    }
    // Casting null would succeed silently, so this check makes a null root fail here with the
    // message rootView instead of yielding a binding with a null root.
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other class throws ClassCastException.
    return new EmojiBottomBinding((FrameLayout) rootView);
  }
}
