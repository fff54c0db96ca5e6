/*
 * Gives typed access to a message content layout under a ConstraintLayout root: two inner
 * ConstraintLayouts, a ChatEmojiReplyLayout, a Group, two TextViews and a view with id line.
 * inflate builds the view and passes its root to bind, which looks up seven ids in a fixed order
 * and throws naming the first missing one. Each static method is first offered to PatchProxy.proxy
 * and returns that result when it reports isSupported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.chat.ui.widget.ChatEmojiReplyLayout;

public final class UserMsgContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clMsg;

  /**
   * Must be a ChatEmojiReplyLayout at emoji_reply_layout; a view of another class makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ChatEmojiReplyLayout emojiReplyLayout;

  /**
   * A ConstraintLayout Group sits in the hierarchy as a View, so bind resolves it by id like the
   * other children.
   */
  @NonNull
  public final Group gpReference;

  @NonNull
  public final TextView tvMsgRecalled;

  @NonNull
  public final TextView tvReference;

  /**
   * Stores the views without checks; bind is what ensures each one was found.
   */
  public UserMsgContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clMsg,
      @NonNull ChatEmojiReplyLayout emojiReplyLayout, @NonNull Group gpReference,
      @NonNull View line, @NonNull TextView tvMsgRecalled, @NonNull TextView tvReference) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clMsg = clMsg;
    this.emojiReplyLayout = emojiReplyLayout;
    this.gpReference = gpReference;
    this.tvMsgRecalled = tvMsgRecalled;
    this.tvReference = tvReference;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMsgContentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9855);
    if(proxyResult.isSupported) {
      return (UserMsgContentBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMsgContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1:(byte)0)}, null, null, true, 9856);
    if(proxyResult.isSupported) {
      return (UserMsgContentBinding)proxyResult.result;
    }
    // attachToRoot false makes inflate return this layout's root instead of parent, so bind
    // searches the right subtree. The addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_user_msg_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMsgContentBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9854);
    if(proxyResult.isSupported) {
      return (UserMsgContentBinding)proxyResult.result;
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks stop at the first miss: if line and tv_reference are both absent, the first four
    // lookups succeed and only line is reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_msg;
      ConstraintLayout clMsg = rootView.findViewById(id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.emoji_reply_layout;
      ChatEmojiReplyLayout emojiReplyLayout = rootView.findViewById(id);
      if (emojiReplyLayout == null) {
        break missingId;
      }

      id = R.id.gp_reference;
      Group gpReference = rootView.findViewById(id);
      if (gpReference == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_msg_recalled;
      TextView tvMsgRecalled = rootView.findViewById(id);
      if (tvMsgRecalled == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvReference = rootView.findViewById(id);
      if (tvReference == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; the cast runs only after all seven lookups
      // pass.
      return new UserMsgContentBinding((ConstraintLayout) rootView, clContent, clMsg,
          emojiReplyLayout, gpReference, line, tvMsgRecalled, tvReference);
    }
    // getResourceName gives package:id/entry, so that case yields a message ending in id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
