/*
 * Gives typed access to the views of one conversation row layout under a ConstraintLayout root, so
 * callers read fields instead of calling findViewById. inflate builds the view tree and hands its
 * root to bind, while bind alone suits a root inflated elsewhere. bind requires all 24 ids it
 * looks up to resolve and throws naming the first one that fails. Each static method is first
 * offered to PatchProxy.proxy and returns that call's result unchanged when it reports
 * isSupported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.conversation.ui.widget.ConversationEmojiReplyView;
import com.zalvolia.android.ecp.ui.image.RoundedImageView;

public final class ConversationItemBinding implements ViewBinding {
  /**
   * Outer root of the row; the other fields are views found under it by id, so clContainer is a
   * separate child, not this root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBehind;

  @NonNull
  public final ConstraintLayout clConfirmDelete;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConversationEmojiReplyView emojiReplyView;

  @NonNull
  public final Group groupEmojiReply;

  @NonNull
  public final ImageView ivDraft;

  /**
   * Typed as RoundedImageView, so the layout must place that class at iv_head or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivMsgStatus;

  /**
   * Held as a plain View, so any View class at space_name_jobs_and_tag binds.
   */
  @NonNull
  public final View spaceNameJobsAndTag;

  @NonNull
  public final TextView tvAtMe;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLastMsgOrDraft;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvNameAndJobs;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final View viewMute;

  @NonNull
  public final View viewStickTop;

  /**
   * Stores the given views as is without checks; bind is the path that ensures each one was found.
   */
  public ConversationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBehind, @NonNull ConstraintLayout clConfirmDelete,
      @NonNull ConstraintLayout clContainer, @NonNull View dividerEmojiReply,
      @NonNull ConversationEmojiReplyView emojiReplyView, @NonNull Group groupEmojiReply,
      @NonNull ImageView ivDraft, @NonNull RoundedImageView ivHead, @NonNull ImageView ivMsgStatus,
      @NonNull Space spaceLastMsgOrDraftStart, @NonNull View spaceNameJobsAndTag,
      @NonNull Space spaceUnreadRightTop, @NonNull TextView tvAtMe,
      @NonNull TextView tvConfirmDelete, @NonNull TextView tvDelete,
      @NonNull TextView tvLastMsgOrDraft, @NonNull TextView tvMute,
      @NonNull TextView tvNameAndJobs, @NonNull TextView tvTag, @NonNull TextView tvTime,
      @NonNull TextView tvTop, @NonNull TextView tvUnreadCount, @NonNull View viewMute,
      @NonNull View viewStickTop) {
    this.rootView = rootView;
    this.clBehind = clBehind;
    this.clConfirmDelete = clConfirmDelete;
    this.clContainer = clContainer;
    this.emojiReplyView = emojiReplyView;
    this.groupEmojiReply = groupEmojiReply;
    this.ivDraft = ivDraft;
    this.ivHead = ivHead;
    this.ivMsgStatus = ivMsgStatus;
    this.spaceNameJobsAndTag = spaceNameJobsAndTag;
    this.tvAtMe = tvAtMe;
    this.tvDelete = tvDelete;
    this.tvLastMsgOrDraft = tvLastMsgOrDraft;
    this.tvMute = tvMute;
    this.tvNameAndJobs = tvNameAndJobs;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.tvUnreadCount = tvUnreadCount;
    this.viewMute = viewMute;
    this.viewStickTop = viewStickTop;
  }

  /**
   * Returns the same ConstraintLayout as the rootView field, typed as View for the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9719);
    if(proxyResult.isSupported) {
      return (ConversationItemBinding)proxyResult.result;
    }
    // Without a parent the root comes back detached, and the layout attributes on its root are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels as a Byte, 1 for true and 0 for false, since the proxy takes all
    // arguments boxed in one Object array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1:(byte)0)}, null, null, true, 9717);
    if(proxyResult.isSupported) {
      return (ConversationItemBinding)proxyResult.result;
    }
    // attachToRoot false makes inflate return the row root itself rather than parent, which is the
    // view bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      // Added after inflating, so the row is appended as parent's last child.
      parent.addView(root);
    }
    // bind receives the row root, never parent, so the id lookups search only this row's subtree.
    return bind(root);
  }

  @NonNull
  public static ConversationItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9718);
    if(proxyResult.isSupported) {
      return (ConversationItemBinding)proxyResult.result;
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If tv_time and tv_top are both
    // absent, only tv_time is reported and later ids are not checked.
    missingId: {
      id = R.id.cl_behind;
      ConstraintLayout clBehind = rootView.findViewById(id);
      if (clBehind == null) {
        break missingId;
      }

      id = R.id.cl_confirm_delete;
      ConstraintLayout clConfirmDelete = rootView.findViewById(id);
      if (clConfirmDelete == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.divider_emoji_reply;
      View dividerEmojiReply = rootView.findViewById(id);
      if (dividerEmojiReply == null) {
        break missingId;
      }

      id = R.id.emoji_reply_view;
      // findViewById is generic, so each assignment casts to the declared type. A view of another
      // class at emoji_reply_view throws ClassCastException here rather than the missing-view
      // error.
      ConversationEmojiReplyView emojiReplyView = rootView.findViewById(id);
      if (emojiReplyView == null) {
        break missingId;
      }

      id = R.id.group_emoji_reply;
      // A ConstraintLayout Group sits in the hierarchy as a View, so it resolves by id like any
      // other child.
      Group groupEmojiReply = rootView.findViewById(id);
      if (groupEmojiReply == null) {
        break missingId;
      }

      id = R.id.iv_draft;
      ImageView ivDraft = rootView.findViewById(id);
      if (ivDraft == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_msg_status;
      ImageView ivMsgStatus = rootView.findViewById(id);
      if (ivMsgStatus == null) {
        break missingId;
      }

      id = R.id.space_last_msg_or_draft_start;
      Space spaceLastMsgOrDraftStart = rootView.findViewById(id);
      if (spaceLastMsgOrDraftStart == null) {
        break missingId;
      }

      id = R.id.space_name_jobs_and_tag;
      View spaceNameJobsAndTag = rootView.findViewById(id);
      if (spaceNameJobsAndTag == null) {
        break missingId;
      }

      id = R.id.space_unread_right_top;
      Space spaceUnreadRightTop = rootView.findViewById(id);
      if (spaceUnreadRightTop == null) {
        break missingId;
      }

      id = R.id.tv_at_me;
      TextView tvAtMe = rootView.findViewById(id);
      if (tvAtMe == null) {
        break missingId;
      }

      id = R.id.tv_confirm_delete;
      TextView tvConfirmDelete = rootView.findViewById(id);
      if (tvConfirmDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_last_msg_or_draft;
      TextView tvLastMsgOrDraft = rootView.findViewById(id);
      if (tvLastMsgOrDraft == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = rootView.findViewById(id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_name_and_jobs;
      TextView tvNameAndJobs = rootView.findViewById(id);
      if (tvNameAndJobs == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = rootView.findViewById(id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.view_mute;
      View viewMute = rootView.findViewById(id);
      if (viewMute == null) {
        break missingId;
      }

      id = R.id.view_stick_top;
      View viewStickTop = rootView.findViewById(id);
      if (viewStickTop == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; this cast runs only after all 24 lookups pass.
      return new ConversationItemBinding((ConstraintLayout) rootView, clBehind, clConfirmDelete,
          clContainer, dividerEmojiReply, emojiReplyView, groupEmojiReply, ivDraft, ivHead,
          ivMsgStatus, spaceLastMsgOrDraftStart, spaceNameJobsAndTag, spaceUnreadRightTop, tvAtMe,
          tvConfirmDelete, tvDelete, tvLastMsgOrDraft, tvMute, tvNameAndJobs, tvTag, tvTime, tvTop,
          tvUnreadCount, viewMute, viewStickTop);
    }
    // Reported as NullPointerException with the full resource name, in the form package:id/entry.
    // If only view_stick_top is absent, all 23 earlier lookups succeed and the message ends in
    // id/view_stick_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
