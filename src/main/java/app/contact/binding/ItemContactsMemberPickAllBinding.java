/*
 * Binds the item_contacts_member_pick_all layout: a ConstraintLayout root with a check_box view
 * and a name TextView. inflate builds the tree, and bind looks both children up, throwing with the
 * name of the first missing id. Every static method returns the result of PatchProxy.proxy
 * whenever it reports isSupported.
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

public final class ItemContactsMemberPickAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so the layout may use any view class for check_box. Callers needing
   * class-specific methods must cast it.
   */
  @NonNull
  public final View checkBox;

  @NonNull
  public final TextView name;

  public ItemContactsMemberPickAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull View checkBox, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsMemberPickAllBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6519);
    if (result.isSupported) {
      return (ItemContactsMemberPickAllBinding) result.result;
    }
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsMemberPickAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 6518);
    if (result.isSupported) {
      return (ItemContactsMemberPickAllBinding) result.result;
    }
    View root = inflater.inflate(R.layout.item_contacts_member_pick_all, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsMemberPickAllBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6517);
    if (result.isSupported) {
      return (ItemContactsMemberPickAllBinding) result.result;
    }
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.check_box;
      // This lookup needs no narrower type, so any view carrying check_box passes; only absence
      // breaks out.
      View checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Both children are stored. The root must itself be a ConstraintLayout for this cast to
      // succeed.
      return new ItemContactsMemberPickAllBinding((ConstraintLayout) rootView, checkBox, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
