/*
 * Exposes the ConstraintLayout root of item_contacts_member_pick_user and its five children:
 * avatar, check_box, mark, name and subtitle. inflate builds the tree, and bind resolves each
 * child in that order, constructing the binding or throwing with the resource name of the first
 * missing id. Before any work, each static method calls PatchProxy.proxy and returns its cast
 * result when isSupported is set.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.image.RoundedImageView;

public final class ItemContactsMemberPickUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * Declared as a plain View, so any view class under check_box satisfies bind; class-specific
   * methods need a cast.
   */
  @NonNull
  public final View checkBox;

  @NonNull
  public final TextView mark;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  /**
   * Every view passed in is stored, so the binding exposes all five children checked by bind.
   */
  public ItemContactsMemberPickUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull View checkBox, @NonNull TextView mark,
      @NonNull TextView name, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.checkBox = checkBox;
    this.mark = mark;
    this.name = name;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsMemberPickUserBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6521);
    if (result.isSupported) {
      return (ItemContactsMemberPickUserBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsMemberPickUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels as a Byte alongside inflater and parent, 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 6522);
    if (result.isSupported) {
      return (ItemContactsMemberPickUserBinding) result.result;
    }
    // parent, if given, supplies layout params for the root. Attachment is done only by the
    // addView below.
    View root = inflater.inflate(R.layout.item_contacts_member_pick_user, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsMemberPickUserBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6520);
    if (result.isSupported) {
      return (ItemContactsMemberPickUserBinding) result.result;
    }
    // Stops at the first missing view and reports its resource name.
    int id;
    // On a break, id is the id of the first missing view. If mark and subtitle were both absent,
    // mark would be reported.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.check_box;
      View checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.mark;
      TextView mark = rootView.findViewById(id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ItemContactsMemberPickUserBinding((ConstraintLayout) rootView, avatar, checkBox,
          mark, name, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
