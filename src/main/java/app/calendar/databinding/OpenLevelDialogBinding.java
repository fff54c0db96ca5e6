/*
 * Inflates or binds the open-level dialog layout and exposes its back image and level container.
 * Both inflate overloads end in bind, which requires the back image, the level layout and
 * textView2 in that order, and throws an exception naming the first absent id. textView2 must
 * exist but is not kept as a field. Each static entry returns the PatchProxy.proxy result instead
 * of its own when that result is marked supported.
 */
package app.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class OpenLevelDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView levelBackImage;

  @NonNull
  public final LinearLayout levelLayout;

  /**
   * textView2 is taken so that the signature matches bind's lookups, but it is not assigned to any
   * field.
   */
  public OpenLevelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView levelBackImage, @NonNull LinearLayout levelLayout,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.levelBackImage = levelBackImage;
    this.levelLayout = levelLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenLevelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 1317);
    if (proxyResult.isSupported) {
      return (OpenLevelDialogBinding) proxyResult.result;
    }
    // Delegates with a null parent and attachToParent false, so the result is never attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenLevelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 1318);
    if (proxyResult.isSupported) {
      return (OpenLevelDialogBinding) proxyResult.result;
    }
    // The root is not attached during inflation, and the attachToParent branch below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_open_level_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenLevelDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 1316);
    if (proxyResult.isSupported) {
      return (OpenLevelDialogBinding) proxyResult.result;
    }
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Order decides the message. If level_layout and textView2 are both absent, the break
      // happens at level_layout, so only that name is reported.
      id = R.id.level_back_image;
      AppCompatImageView levelBackImage = rootView.findViewById(R.id.level_back_image);
      if (levelBackImage == null) {
        break missingId;
      }

      id = R.id.level_layout;
      LinearLayout levelLayout = rootView.findViewById(R.id.level_layout);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      // The cast comes after all three lookups. A root that is not a ConstraintLayout passes every
      // check and then throws ClassCastException here.
      return new OpenLevelDialogBinding((ConstraintLayout) rootView, levelBackImage, levelLayout,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
