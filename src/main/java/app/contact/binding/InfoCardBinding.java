/*
 * Inflates the activity_info_card layout, or wraps an inflated copy of it, and exposes its
 * coordinator root and the views under it: toolbar actions, app bar, avatar, back button, message
 * button, gender icon, name, list and title bar. The inflate overloads end in bind, which resolves
 * fifteen child ids one after another and builds the binding only when every one is found. The
 * first missing id stops the search and is named in a NullPointerException. Each static entry
 * point first offers its arguments to PatchProxy.proxy and returns that result instead when it
 * reports isSupported.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.image.AvatarImageView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances are immutable after construction; every field is final and set once from views that
 * bind has already found.
 */
public final class InfoCardBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionAdd;

  @NonNull
  public final ImageView actionMore;

  @NonNull
  public final TextView addFriends;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayout btnMessage;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout titleBar;

  /**
   * bind supplies every argument from its own lookups, in the same order as its id checks; the
   * fields store the root and a subset of these views.
   */
  public InfoCardBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView actionAdd,
      @NonNull ImageView actionMore, @NonNull TextView addFriends, @NonNull AppBarLayout appBar,
      @NonNull AvatarImageView avatar, @NonNull AppCompatImageView back,
      @NonNull LinearLayout btnMessage, @NonNull LinearLayout btnVideo,
      @NonNull LinearLayout btnVoice, @NonNull ImageView gender, @NonNull ImageView headerImage,
      @NonNull View mask, @NonNull TextView name, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.actionAdd = actionAdd;
    this.actionMore = actionMore;
    this.addFriends = addFriends;
    this.appBar = appBar;
    this.avatar = avatar;
    this.back = back;
    this.btnMessage = btnMessage;
    this.gender = gender;
    this.name = name;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The single argument is wrapped in an Object array; a supported result short-circuits the
    // method and is cast to InfoCardBinding.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6404);
    if (proxyResult.isSupported) {
      return (InfoCardBinding) proxyResult.result;
    }

    // Delegates with no parent and no attachment, so the returned root is detached and its layout
    // parameters are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, null, true, 6405);
    if (proxyResult.isSupported) {
      return (InfoCardBinding) proxyResult.result;
    }

    // The parent is used only to build the root's layout parameters; attachment stays false so the
    // inflater returns the coordinator root itself.
    View root = inflater.inflate(R.layout.activity_info_card, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCardBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6406);
    if (proxyResult.isSupported) {
      return (InfoCardBinding) proxyResult.result;
    }

    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups follow a fixed order from action_add to title_bar; if several ids are missing, the
    // exception always names the earliest one in this sequence.
    missingId: {
      // findViewById infers the view type from each assignment, so a view that has the right id
      // but an incompatible class throws ClassCastException instead of breaking out.
      id = R.id.action_add;
      ImageView actionAdd = rootView.findViewById(id);
      if (actionAdd == null) {
        break missingId;
      }

      id = R.id.action_more;
      ImageView actionMore = rootView.findViewById(id);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.add_friends;
      TextView addFriends = rootView.findViewById(id);
      if (addFriends == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // Typed as the Material AppBarLayout, so the view under app_bar must be that class or a
      // subclass of it.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_message;
      LinearLayout btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      // Like btn_message, this must be a LinearLayout; the lookup is required even though it is
      // only handed to the constructor.
      id = R.id.btn_video;
      LinearLayout btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      LinearLayout btnVoice = rootView.findViewById(id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      // header_image and mask are both required here; a layout without them fails bind before the
      // binding is built.
      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A RecyclerView found here still has no adapter or layout manager; bind only locates views.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Only reached once all fifteen lookups succeed; the root itself must also be a
      // CoordinatorLayout for the cast to pass.
      return new InfoCardBinding((CoordinatorLayout) rootView, actionAdd, actionMore, addFriends,
          appBar, avatar, back, btnMessage, btnVideo, btnVoice, gender, headerImage, mask, name,
          recyclerView, titleBar);
    }
    // id holds whichever lookup broke out of the block, and getResourceName turns it into the name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
