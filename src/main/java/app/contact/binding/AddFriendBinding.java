/*
 * Collects the views of the contact_activity_add_friend layout behind typed fields, so callers do
 * not repeat lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id and either constructs the binding or throws, naming the first
 * id it could not find. Every static method first calls PatchProxy.proxy, and when the returned
 * result has isSupported set it returns that result cast to this type instead of running its own
 * body.
 */
package app.contact.binding;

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
import com.zalvolia.android.ecp.contact.impl.widget.SearchInputView;
import com.zalvolia.android.ecp.ui.image.AvatarImageView;
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar;
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView;

public final class AddFriendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneTip;

  @NonNull
  public final ConstraintLayout resultContainer;

  @NonNull
  public final ConstraintLayout searchAction;

  @NonNull
  public final SearchInputView searchInputView;

  /**
   * Takes twelve views but keeps nine. search, searchImage and titleBar get no field, so callers
   * cannot reach them through this binding even though bind requires them to exist.
   */
  public AddFriendBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarImageView avatar,
      @NonNull TextView btnAdd, @NonNull CommonEmptyView emptyView, @NonNull TextView name,
      @NonNull TextView phoneTip, @NonNull ConstraintLayout resultContainer,
      @NonNull TextView search, @NonNull ConstraintLayout searchAction,
      @NonNull ImageView searchImage, @NonNull SearchInputView searchInputView,
      @NonNull EcpCommonTitleBar titleBar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnAdd = btnAdd;
    this.emptyView = emptyView;
    this.name = name;
    this.phoneTip = phoneTip;
    this.resultContainer = resultContainer;
    this.searchAction = searchAction;
    this.searchInputView = searchInputView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // The argument array and the constant 6411 go to the proxy. A supported result returns at
    // once, skipping both the delegation below and the second overload's own proxy check.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6411);
    if (result.isSupported) {
      return (AddFriendBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, so every argument fits in the
    // Object array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 6410);
    if (result.isSupported) {
      return (AddFriendBinding) result.result;
    }
    // Passing the parent with attachToRoot false lets it supply layout params for the root, while
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.contact_activity_add_friend, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static AddFriendBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6412);
    if (result.isSupported) {
      return (AddFriendBinding) result.result;
    }
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break leaves id holding the lookup that returned null. For example, if btn_add is
    // absent, id is R.id.btn_add and the later ids are never tried.
    missingId: {
      id = R.id.avatar;
      AvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_add;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.empty_view;
      CommonEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_tip;
      TextView phoneTip = rootView.findViewById(id);
      if (phoneTip == null) {
        break missingId;
      }

      id = R.id.result_container;
      ConstraintLayout resultContainer = rootView.findViewById(id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_action;
      ConstraintLayout searchAction = rootView.findViewById(id);
      if (searchAction == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_input_view;
      SearchInputView searchInputView = rootView.findViewById(id);
      if (searchInputView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EcpCommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException, but only after all eleven children were found.
      return new AddFriendBinding((ConstraintLayout) rootView, avatar, btnAdd, emptyView, name,
          phoneTip, resultContainer, search, searchAction, searchImage, searchInputView, titleBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a mismatched layout must catch NullPointerException. The message
    // is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
