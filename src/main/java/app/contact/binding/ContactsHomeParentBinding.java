/*
 * Inflates the item_contacts_home_parent layout, or wraps an inflated copy of it, and exposes its
 * root and title. The inflate overloads end in bind, which checks the iv_entrance, iv_org and
 * title ids in that order and stops at the first that is missing. Each static entry point first
 * gives PatchProxy.proxy a chance to supply the result and returns it when isSupported is set.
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

public final class ContactsHomeParentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Receives all three child views found by bind; the fields hold the root and title.
   */
  public ContactsHomeParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEntrance, @NonNull ImageView ivOrg, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsHomeParentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6506);
    if (proxyResult.isSupported) {
      return (ContactsHomeParentBinding) proxyResult.result;
    }

    // Delegates with no parent and no attachment, so the root is returned detached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsHomeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, null, true, 6507);
    if (proxyResult.isSupported) {
      return (ContactsHomeParentBinding) proxyResult.result;
    }

    // The parent only shapes the root's layout parameters here; adding it to the parent is done by
    // the explicit step below.
    View root = inflater.inflate(R.layout.item_contacts_home_parent, parent, false);
    // A true flag requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsHomeParentBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6505);
    if (proxyResult.isSupported) {
      return (ContactsHomeParentBinding) proxyResult.result;
    }

    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so when several ids are missing the exception always names iv_entrance.
      id = R.id.iv_entrance;
      ImageView ivEntrance = rootView.findViewById(id);
      if (ivEntrance == null) {
        break missingId;
      }

      id = R.id.iv_org;
      // Both image lookups are typed as ImageView; a view with this id that is not an ImageView
      // throws ClassCastException.
      ImageView ivOrg = rootView.findViewById(id);
      if (ivOrg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All three lookups must succeed before this runs, and the root must be a ConstraintLayout
      // for the cast to pass.
      return new ContactsHomeParentBinding((ConstraintLayout) rootView, ivEntrance, ivOrg, title);
    }
    // Only reached by break; id then holds the failing lookup and getResourceName converts it for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
