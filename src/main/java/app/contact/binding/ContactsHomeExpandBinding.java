/*
 * Inflates the item_contacts_home_expand layout, or wraps a view already inflated from it, and
 * exposes its root and title text view as fields. Both inflate overloads end in bind: the
 * one-argument form delegates with no parent, the three-argument form inflates and may attach, and
 * bind looks the title up by id and throws if it is absent. Each static entry point first offers
 * the call to PatchProxy.proxy and returns that result instead when it is supported.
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

public final class ContactsHomeExpandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  public ContactsHomeExpandBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsHomeExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // The argument is wrapped in an Object array for PatchProxy; when the result reports
    // isSupported, its result is cast and returned and nothing below runs.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6499);
    if (proxyResult.isSupported) {
      return (ContactsHomeExpandBinding) proxyResult.result;
    }

    // With a null parent the inflater has nothing to build layout parameters from, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsHomeExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, null, true, 6501);
    if (proxyResult.isSupported) {
      return (ContactsHomeExpandBinding) proxyResult.result;
    }

    // The parent is passed only so the root's layout parameters come from it; attaching stays
    // false here so the inflater returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_contacts_home_expand, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsHomeExpandBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6500);
    if (proxyResult.isSupported) {
      return (ContactsHomeExpandBinding) proxyResult.result;
    }

    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ContactsHomeExpandBinding((ConstraintLayout) rootView, title);
    }
    // Reached only by break, with id holding the lookup that failed, which getResourceName turns
    // into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
