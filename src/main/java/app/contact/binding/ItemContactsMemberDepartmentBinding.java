/*
 * Provides typed access to the item_contacts_member_department layout, whose ConstraintLayout root
 * must contain avatar, iv_entrance and name. inflate builds the tree and forwards its root to
 * bind, which returns a binding or throws naming the first id it failed to find. A
 * PatchProxy.proxy call heads each static method, and when isSupported is set its result is
 * returned instead.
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

public final class ItemContactsMemberDepartmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  /**
   * Three children are passed but only avatar and name are kept. ivEntrance is checked by bind and
   * then has no field.
   */
  public ItemContactsMemberDepartmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView ivEntrance, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsMemberDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported result here bypasses the three-argument overload and its separate proxy call.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6516);
    if (result.isSupported) {
      return (ItemContactsMemberDepartmentBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsMemberDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is encoded as a Byte of value 1 or 0 so it can sit in the Object array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 6515);
    if (result.isSupported) {
      return (ItemContactsMemberDepartmentBinding) result.result;
    }
    View root = inflater.inflate(R.layout.item_contacts_member_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attaching has already happened, so if bind throws on a missing child the root stays
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemContactsMemberDepartmentBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6514);
    if (result.isSupported) {
      return (ItemContactsMemberDepartmentBinding) result.result;
    }
    // Stops at the first missing view and reports its resource name.
    int id;
    // Checks run avatar, iv_entrance, name. With avatar absent, the message names avatar
    // regardless of the others.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_entrance;
      ImageView ivEntrance = rootView.findViewById(id);
      if (ivEntrance == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemContactsMemberDepartmentBinding((ConstraintLayout) rootView, avatar,
          ivEntrance, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
