/*
 * Binds the emoji panel layout, R.layout.view_emoji_panel. inflate creates the view tree and
 * passes its root to bind. bind finds five views by id, throws on the first one that is missing,
 * and builds an instance whose fields expose the root, the delete-button frame, the emoji list and
 * the delete background. Each static method first returns a PatchProxy result when that result
 * reports isSupported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

import androidx.viewbinding.ViewBinding;

public final class EmojiPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout deleteButtonLayout;

  @NonNull
  public final RecyclerView emojiRecyclerView;

  @NonNull
  public final View deleteBackground;

  /**
   * Only assigns fields. Every view passed in has already been null-checked by bind.
   */
  public EmojiPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteButton, @NonNull FrameLayout deleteButtonLayout,
      @NonNull RecyclerView emojiRecyclerView, @NonNull View viewBgDelete,
      @NonNull View viewBgDeleteLayer) {
    this.rootView = rootView;
    this.deleteButtonLayout = deleteButtonLayout;
    this.emojiRecyclerView = emojiRecyclerView;
    this.deleteBackground = viewBgDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiPanelBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9885);
    if (proxyResult.isSupported) {
      return (EmojiPanelBinding) proxyResult.result;
    }
    // Equivalent to inflate(inflater, null, false), so the root comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent? (byte) 1:(byte) 0)}, null, null, true, 9886);
    if (proxyResult.isSupported) {
      return (EmojiPanelBinding) proxyResult.result;
    }
    // Inflation never attaches the root itself. When attaching is requested it happens through
    // addView, and the root keeps the layout params built from parent.
    View root = inflater.inflate(R.layout.view_emoji_panel, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiPanelBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9884);
    if (proxyResult.isSupported) {
      return (EmojiPanelBinding) proxyResult.result;
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    // All five ids must resolve before an instance is returned. If fl_btn_delete is the first one
    // absent, id holds it when the break fires.
    missingId: {
      id = R.id.btn_emoji_delete;
      AppCompatImageView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.fl_btn_delete;
      FrameLayout deleteButtonLayout = rootView.findViewById(id);
      if (deleteButtonLayout == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      RecyclerView emojiRecyclerView = rootView.findViewById(id);
      if (emojiRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_bg_delete;
      // view_bg_delete is fetched as a plain View, so a view of any class with that id is
      // accepted.
      View viewBgDelete = rootView.findViewById(id);
      if (viewBgDelete == null) {
        break missingId;
      }

      id = R.id.view_bg_delete_layer;
      View viewBgDeleteLayer = rootView.findViewById(id);
      if (viewBgDeleteLayer == null) {
        break missingId;
      }

      return new EmojiPanelBinding((ConstraintLayout) rootView, deleteButton, deleteButtonLayout,
          emojiRecyclerView, viewBgDelete, viewBgDeleteLayer);
    }
    // The message names the failing id. For example, it ends in id/rv_emoji when the emoji list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
