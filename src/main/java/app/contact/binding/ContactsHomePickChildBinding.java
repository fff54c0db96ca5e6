/*
 * Inflates the item_contacts_home_pick_child layout, or wraps an inflated copy of it, and exposes
 * the root, a check box view, a next-level text view and a title. The inflate overloads feed into
 * bind, which looks the three children up by id in order and throws on the first missing one,
 * naming it. Every static entry point first asks PatchProxy.proxy whether it supplies the result,
 * and returns that result without running its body when isSupported is set.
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

public final class ContactsHomePickChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under the check_box id is accepted, and callers must
   * cast it themselves to use check-box behaviour.
   */
  @NonNull
  public final View checkBox;

  @NonNull
  public final TextView nextLevel;

  @NonNull
  public final TextView title;

  public ContactsHomePickChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull View checkBox, @NonNull TextView nextLevel, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.nextLevel = nextLevel;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsHomePickChildBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6510);
    if (proxyResult.isSupported) {
      return (ContactsHomePickChildBinding) proxyResult.result;
    }

    // No parent and no attachment: the root comes back detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsHomePickChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, null, true, 6509);
    if (proxyResult.isSupported) {
      return (ContactsHomePickChildBinding) proxyResult.result;
    }

    // Attachment is passed as false so the inflater returns the inflated root; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_contacts_home_pick_child, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsHomePickChildBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6508);
    if (proxyResult.isSupported) {
      return (ContactsHomePickChildBinding) proxyResult.result;
    }

    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order is check_box, next_level, title; with more than one missing, the first in
      // this order is reported.
      id = R.id.check_box;
      View checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.next_level;
      // findViewById infers TextView from the target; a view with this id of an unrelated class
      // throws ClassCastException.
      TextView nextLevel = rootView.findViewById(id);
      if (nextLevel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type fails the cast.
      return new ContactsHomePickChildBinding((ConstraintLayout) rootView, checkBox, nextLevel,
          title);
    }
    // id still holds the lookup that failed when control left the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
