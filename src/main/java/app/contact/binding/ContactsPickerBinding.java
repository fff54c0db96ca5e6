/*
 * Inflates the activity_contacts_picker layout, or wraps an inflated copy of it, and exposes only
 * its FrameLayout root. There are no child lookups, so bind just checks the root for null, casts
 * it and builds the binding. Each static entry point first offers the call to PatchProxy.proxy and
 * returns its result when it reports isSupported.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class ContactsPickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * bind passes the same FrameLayout for both arguments; only the root is kept.
   */
  public ContactsPickerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6403);
    if (proxyResult.isSupported) {
      return (ContactsPickerBinding) proxyResult.result;
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, null, true, 6401);
    if (proxyResult.isSupported) {
      return (ContactsPickerBinding) proxyResult.result;
    }

    // The parent only provides layout parameters; attaching is done below so the inflated root is
    // what gets returned.
    View root = inflater.inflate(R.layout.activity_contacts_picker, parent, false);
    // A true flag requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsPickerBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6402);
    if (proxyResult.isSupported) {
      return (ContactsPickerBinding) proxyResult.result;
    }

    // Checked explicitly because there is no child lookup that would otherwise fail first; the
    // message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
    FrameLayout layout = (FrameLayout) rootView;
    return new ContactsPickerBinding(layout, layout);
  }
}
