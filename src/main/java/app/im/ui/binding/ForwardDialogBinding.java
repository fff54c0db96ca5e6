/*
 * Binds R.layout.dialog_forward_message, a layout with a ConstraintLayout root and ten required
 * children, and exposes typed references to them. inflate inflates the layout, optionally adds it
 * to a parent, and hands the root to bind. bind looks each child up by id in a fixed order and
 * throws a NullPointerException naming the first id that is absent. Every static method first
 * offers its arguments to PatchProxy.proxy and returns that result, cast, whenever it reports
 * isSupported.
 */
package app.im.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.image.RoundedImageView;

public final class ForwardDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * bind checks only that some view with R.id.gp_single_chat exists, not which views this Group
   * references.
   */
  @NonNull
  public final Group gpSingleChat;

  /**
   * RoundedImageView is an app widget. If the view under this id has another type, the typed
   * findViewById assignment in bind throws ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final RoundedImageView ivSingleChatHead;

  @NonNull
  public final RecyclerView rvMultiChat;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSingleChatName;

  public ForwardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Group gpSingleChat,
      @NonNull RoundedImageView ivSingleChatHead, @NonNull View line, @NonNull View line2,
      @NonNull RecyclerView rvMultiChat, @NonNull TextView tvCancel, @NonNull TextView tvSend,
      @NonNull TextView tvSingleChatName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.gpSingleChat = gpSingleChat;
    this.ivSingleChatHead = ivSingleChatHead;
    this.rvMultiChat = rvMultiChat;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
    this.tvSingleChatName = tvSingleChatName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardDialogBinding bind(
      @SuppressLint({"UnknownNullness", "MissingNullability"}) View rootView) {
    // On isSupported, the patched result replaces the whole lookup below, including its
    // missing-view checks.
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9677);
    if (protoResult.isSupported) {
      return (ForwardDialogBinding) protoResult.result;
    }
    // Breaks out on the first missing view, leaving its resource id in id.
    int id;
    // The lookup order decides which id gets reported when several are absent: cl_content is
    // checked first and tv_title last. Example: with both tv_send and tv_title missing, the
    // exception names tv_send.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.gp_single_chat;
      Group gpSingleChat = rootView.findViewById(R.id.gp_single_chat);
      if (gpSingleChat == null) {
        break missingId;
      }

      id = R.id.iv_single_chat_head;
      RoundedImageView ivSingleChatHead = rootView.findViewById(R.id.iv_single_chat_head);
      if (ivSingleChatHead == null) {
        break missingId;
      }

      id = R.id.line;
      // line and line2 are plain Views, checked only for presence. bind fails if either one is
      // missing.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rv_multi_chat;
      RecyclerView rvMultiChat = rootView.findViewById(R.id.rv_multi_chat);
      if (rvMultiChat == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(R.id.tv_send);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_single_chat_name;
      TextView tvSingleChatName = rootView.findViewById(R.id.tv_single_chat_name);
      if (tvSingleChatName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other type throws
      // ClassCastException even after every child was found.
      return new ForwardDialogBinding((ConstraintLayout) rootView, clContent, gpSingleChat,
          ivSingleChatHead, line, line2, rvMultiChat, tvCancel, tvSend, tvSingleChatName, tvTitle);
    }
    // Reached only after a break, so id is the resource id of the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ForwardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9676);
    if (protoResult.isSupported) {
      return (ForwardDialogBinding) protoResult.result;
    }
    // Passes a null parent and false, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is packed as a Byte of 1 or 0 to fit the Object argument array.
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, null, true, 9675);
    if (protoResult.isSupported) {
      return (ForwardDialogBinding) protoResult.result;
    }
    // Inflating with attachToRoot false returns the layout's own root even when parent is
    // non-null. bind needs that root, not the parent.
    View root = inflater.inflate(R.layout.dialog_forward_message, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
