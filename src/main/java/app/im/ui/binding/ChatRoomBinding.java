/*
 * Holds typed references to the views of R.layout.activity_chat_room so screen code can use them
 * without its own lookups. Callers get an instance in one of two ways: inflate builds the layout
 * and passes its root to bind, or they call bind directly on a tree that is already inflated. bind
 * finds each child by id, stops at the first one that is absent, and passes the views it found to
 * the constructor, which stores them in public final fields. Each static entry point first asks
 * PatchProxy for a replacement result and returns it when it is supported.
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

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.chat.ui.widget.PointRecoderRecyclerView;
import com.zalvolia.android.ecp.ui.shadow.ShadowLayout;
import com.zalvolia.android.ecp.im.impl.input.InputViewGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so that generic code can reach the inflated hierarchy through getRoot.
 * Every field is final, so the references never change after construction.
 */
public final class ChatRoomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout audioModeTipLayout;

  @NonNull
  public final ImageView audioModeIcon;

  @NonNull
  public final TextView audioModeText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final PointRecoderRecyclerView chatRecyclerView;

  @NonNull
  public final SmartRefreshLayout chatRefreshLayout;

  @NonNull
  public final InputViewGroup inputViewGroup;

  @NonNull
  public final ConstraintLayout networkErrorLayout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ShadowLayout scrollToBottomLayout;

  @NonNull
  public final ImageView scrollToBottomIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView titleTagText;

  @NonNull
  public final TextView titleTipText;

  @NonNull
  public final ShadowLayout unreadTipLayout;

  @NonNull
  public final TextView unreadTipText;

  public ChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioModeTipLayout, @NonNull ConstraintLayout networkErrorLayout,
      @NonNull ConstraintLayout titleBarLayout, @NonNull InputViewGroup inputViewGroup,
      @NonNull ImageView audioModeIcon, @NonNull ImageView backIcon,
      @NonNull ImageView moreIcon, @NonNull ImageView networkErrorIcon,
      @NonNull ImageView scrollToBottomIcon, @NonNull SmartRefreshLayout chatRefreshLayout,
      @NonNull PointRecoderRecyclerView chatRecyclerView,
      @NonNull ShadowLayout scrollToBottomLayout, @NonNull ShadowLayout unreadTipLayout,
      @NonNull TextView audioModeText, @NonNull TextView networkErrorText,
      @NonNull TextView titleText, @NonNull TextView titleTagText,
      @NonNull TextView titleTipText, @NonNull TextView unreadTipText) {
    this.rootView = rootView;
    this.audioModeTipLayout = audioModeTipLayout;
    this.audioModeIcon = audioModeIcon;
    this.audioModeText = audioModeText;
    this.backIcon = backIcon;
    this.chatRecyclerView = chatRecyclerView;
    this.chatRefreshLayout = chatRefreshLayout;
    this.inputViewGroup = inputViewGroup;
    this.networkErrorLayout = networkErrorLayout;
    this.moreIcon = moreIcon;
    this.scrollToBottomLayout = scrollToBottomLayout;
    this.scrollToBottomIcon = scrollToBottomIcon;
    this.titleText = titleText;
    this.titleBarLayout = titleBarLayout;
    this.titleTagText = titleTagText;
    this.titleTipText = titleTipText;
    this.unreadTipLayout = unreadTipLayout;
    this.unreadTipText = unreadTipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout on every call. This is the view callers attach to a window
    // or to a parent.
    return rootView;
  }

  @NonNull
  public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Every entry point starts by passing its arguments and a fixed integer to PatchProxy.proxy.
    // When the returned result reports isSupported, that result is cast and returned, and the
    // normal path below never runs.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9636);
    if (proxyResult.isSupported) {
      return (ChatRoomBinding) proxyResult.result;
    }
    // Delegates with a null parent and no attaching. The root therefore gets no parent-derived
    // layout params and stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, because the proxy takes its
    // arguments as an Object array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent? (byte) 1:(byte) 0)}, null, null, true, 9638);
    if (proxyResult.isSupported) {
      return (ChatRoomBinding) proxyResult.result;
    }
    // Inflates with attachToParent false even when attaching is wanted. Passing parent still lets
    // the inflater build layout params for the root from it, and the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind lookup runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ChatRoomBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9637);
    if (proxyResult.isSupported) {
      return (ChatRoomBinding) proxyResult.result;
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first in that order
    // is reported. For example, with both iv_more and tv_title missing, the error names iv_more.
    missingId: {
      id = R.id.cl_audio_mode_tip;
      // findViewById searches rootView and all of its descendants. A view nested inside the title
      // bar or the input group is therefore found as well.
      ConstraintLayout audioModeTipLayout = rootView.findViewById(id);
      if (audioModeTipLayout == null) {
        break missingId;
      }

      id = R.id.cl_network_error;
      ConstraintLayout networkErrorLayout = rootView.findViewById(id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.input_view_group;
      InputViewGroup inputViewGroup = rootView.findViewById(id);
      if (inputViewGroup == null) {
        break missingId;
      }

      id = R.id.iv_audio_mode;
      ImageView audioModeIcon = rootView.findViewById(id);
      if (audioModeIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.iv_network_error;
      ImageView networkErrorIcon = rootView.findViewById(id);
      if (networkErrorIcon == null) {
        break missingId;
      }

      id = R.id.iv_scroll_to_bottom;
      ImageView scrollToBottomIcon = rootView.findViewById(id);
      if (scrollToBottomIcon == null) {
        break missingId;
      }

      id = R.id.rl_chat;
      // findViewById is generic, so each result is cast to the declared local type. A view with
      // the right id but the wrong class throws ClassCastException here instead of being reported
      // as missing.
      SmartRefreshLayout chatRefreshLayout = rootView.findViewById(id);
      if (chatRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      PointRecoderRecyclerView chatRecyclerView = rootView.findViewById(id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.sl_scroll_to_bottom;
      ShadowLayout scrollToBottomLayout = rootView.findViewById(id);
      if (scrollToBottomLayout == null) {
        break missingId;
      }

      id = R.id.sl_unread_tip;
      ShadowLayout unreadTipLayout = rootView.findViewById(id);
      if (unreadTipLayout == null) {
        break missingId;
      }

      id = R.id.tv_audio_mode;
      TextView audioModeText = rootView.findViewById(id);
      if (audioModeText == null) {
        break missingId;
      }

      id = R.id.tv_network_error;
      TextView networkErrorText = rootView.findViewById(id);
      if (networkErrorText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title_tag;
      TextView titleTagText = rootView.findViewById(id);
      if (titleTagText == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView titleTipText = rootView.findViewById(id);
      if (titleTipText == null) {
        break missingId;
      }

      id = R.id.tv_unread_tip;
      TextView unreadTipText = rootView.findViewById(id);
      if (unreadTipText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The root itself is never looked up, only
      // cast.
      return new ChatRoomBinding((ConstraintLayout) rootView, audioModeTipLayout,
          networkErrorLayout, titleBarLayout, inputViewGroup, audioModeIcon, backIcon, moreIcon,
          networkErrorIcon, scrollToBottomIcon, chatRefreshLayout, chatRecyclerView,
          scrollToBottomLayout, unreadTipLayout, audioModeText, networkErrorText, titleText,
          titleTagText, titleTipText, unreadTipText);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/entry form, so a missing rv_chat gives a message ending in id/rv_chat.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so every @NonNull field of a returned
    // instance refers to a view that was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
