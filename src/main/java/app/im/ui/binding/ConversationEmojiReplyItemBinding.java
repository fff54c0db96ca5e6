/*
 * Gives typed access to one emoji-reply item: a ConstraintLayout root with an emoji image and a
 * count text. The one-argument inflate defers to the three-argument one, which inflates the layout
 * and passes its root to bind. bind finds both children by id and builds the instance, or throws
 * naming the first id it cannot find. Each static method first calls PatchProxy.proxy and, if that
 * reports isSupported, returns its result cast to this type without running its own body.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class ConversationEmojiReplyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView tvCount;

  public ConversationEmojiReplyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmoji, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.tvCount = tvCount;
  }

  /** The root, under the name its callers read it by. */
  public ConstraintLayout getRootLayout() {
    return rootView;
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationEmojiReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9722);
    if(proxyResult.isSupported) {
      return (ConversationEmojiReplyItemBinding)proxyResult.result;
    }
    // A null parent with no attaching yields a detached root that the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationEmojiReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1:(byte)0)}, null, null, true, 9720);
    if(proxyResult.isSupported) {
      return (ConversationEmojiReplyItemBinding)proxyResult.result;
    }
    // Passing parent with attachToRoot false means the root still gets layout params made for that
    // parent. The manual addView below then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_conversation_emoji_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationEmojiReplyItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9721);
    if(proxyResult.isSupported) {
      return (ConversationEmojiReplyItemBinding)proxyResult.result;
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_emoji;
      ImageView ivEmoji = rootView.findViewById(id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      return new ConversationEmojiReplyItemBinding((ConstraintLayout) rootView, ivEmoji, tvCount);
    }
    // The message carries the full resource name, in the form package:id/entry, so a layout
    // lacking only the count text yields one ending in id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
