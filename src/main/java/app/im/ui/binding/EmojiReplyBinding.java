/*
 * Wraps an inflated layout whose root is a ConstraintLayout with four required child views, each
 * wrapped by ConversationEmojiReplyItemBinding.bind. Both inflate overloads end in bind, which
 * looks up the four children by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Each static entry point first calls PatchProxy.proxy with its own
 * arguments. When the returned result reports isSupported, that result is cast to this type and
 * returned, and the method body is skipped.
 */
package app.im.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class EmojiReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built only from the view found under R.id.emoji1; the three fields below follow the same rule
   * with their own ids.
   */
  @NonNull
  public final ConversationEmojiReplyItemBinding emoji1;

  @NonNull
  public final ConversationEmojiReplyItemBinding emoji2;

  @NonNull
  public final ConversationEmojiReplyItemBinding emoji3;

  @NonNull
  public final ConversationEmojiReplyItemBinding emojiMore;

  public EmojiReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationEmojiReplyItemBinding emoji1,
      @NonNull ConversationEmojiReplyItemBinding emoji2,
      @NonNull ConversationEmojiReplyItemBinding emoji3,
      @NonNull ConversationEmojiReplyItemBinding emojiMore) {
    this.rootView = rootView;
    this.emoji1 = emoji1;
    this.emoji2 = emoji2;
    this.emoji3 = emoji3;
    this.emojiMore = emojiMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiReplyBinding bind(
      @SuppressLint({"UnknownNullness", "MissingNullability"}) View rootView) {
    // The arguments go in as an Object array along with a fixed int. On the isSupported path none
    // of the lookups below run, so no missing-view check happens there.
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9670);
    if (protoResult.isSupported) {
      return (EmojiReplyBinding) protoResult.result;
    }
    // Breaks out on the first missing view, leaving its resource id in id.
    int id;
    missingId: {
      id = R.id.emoji1;
      // findViewById searches rootView and its descendants. A null rootView throws a
      // NullPointerException here, before any message is built.
      View emoji1 = rootView.findViewById(R.id.emoji1);
      if (emoji1 == null) {
        break missingId;
      }
      ConversationEmojiReplyItemBinding binding_emoji1 = ConversationEmojiReplyItemBinding.bind(emoji1);

      id = R.id.emoji2;
      View emoji2 = rootView.findViewById(R.id.emoji2);
      if (emoji2 == null) {
        break missingId;
      }
      ConversationEmojiReplyItemBinding binding_emoji2 = ConversationEmojiReplyItemBinding.bind(emoji2);

      id = R.id.emoji3;
      View emoji3 = rootView.findViewById(R.id.emoji3);
      if (emoji3 == null) {
        break missingId;
      }
      ConversationEmojiReplyItemBinding binding_emoji3 = ConversationEmojiReplyItemBinding.bind(emoji3);

      id = R.id.emoji_more;
      View emojiMore = rootView.findViewById(R.id.emoji_more);
      if (emojiMore == null) {
        break missingId;
      }
      ConversationEmojiReplyItemBinding binding_emojiMore = ConversationEmojiReplyItemBinding.bind(emojiMore);

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // four children were found.
      return new EmojiReplyBinding((ConstraintLayout) rootView, binding_emoji1, binding_emoji2, binding_emoji3, binding_emojiMore);
    }
    // Reached only through a break. Example: if emoji1 and emoji2 are found but emoji3 is not, id
    // still holds R.id.emoji3, so the message names that resource in Android's package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EmojiReplyBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9671);
    if (protoResult.isSupported) {
      return (EmojiReplyBinding) protoResult.result;
    }
    // Delegates with no parent, so the new root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 so it fits in the Object argument array.
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, null, true, 9669);
    if (protoResult.isSupported) {
      return (EmojiReplyBinding) protoResult.result;
    }
    // With attachToRoot false, a non-null parent still supplies layout params, and the returned
    // view is the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.conversation_emoji_reply_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
