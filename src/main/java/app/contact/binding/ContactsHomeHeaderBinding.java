/*
 * Inflates the item_contacts_home_header layout, or wraps an inflated copy of it, and holds its
 * root, its rounded org image and its title. The inflate overloads feed into bind, which resolves
 * the two child views by id in a fixed order and builds the binding only when both are found. Each
 * static method first offers its arguments to PatchProxy.proxy and returns that result unchanged
 * when it reports isSupported.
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

public final class ContactsHomeHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView orgImage;

  @NonNull
  public final TextView title;

  public ContactsHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView orgImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.orgImage = orgImage;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6504);
    if (proxyResult.isSupported) {
      return (ContactsHomeHeaderBinding) proxyResult.result;
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 so it fits in the Object array passed to
    // PatchProxy.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, null, true, 6502);
    if (proxyResult.isSupported) {
      return (ContactsHomeHeaderBinding) proxyResult.result;
    }

    // Attachment is kept out of the inflater call so the returned view is always the inflated
    // root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_contacts_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsHomeHeaderBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6503);
    if (proxyResult.isSupported) {
      return (ContactsHomeHeaderBinding) proxyResult.result;
    }

    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // iv_org is checked first, so if both views are missing the exception names iv_org, not
      // title.
      id = R.id.iv_org;
      // findViewById infers RoundedImageView from the assignment; a view with this id but an
      // unrelated class throws ClassCastException here.
      RoundedImageView orgImage = rootView.findViewById(id);
      if (orgImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws.
      return new ContactsHomeHeaderBinding((ConstraintLayout) rootView, orgImage, title);
    }
    // id still holds whichever lookup broke out of the block above, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
