/*
 * Wraps the item_contacts_home_single layout: a ConstraintLayout root holding an icon ImageView, a
 * title TextView and an iv_entrance ImageView. inflate builds the tree, and bind looks up the
 * three children in order, throwing with the name of the first absent id. Each static method
 * returns the result of PatchProxy.proxy when isSupported is set, skipping its own logic.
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

public final class ItemContactsHomeSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * ivEntrance is required by bind but not stored, so only icon and title are exposed.
   */
  public ItemContactsHomeSingleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView ivEntrance, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsHomeSingleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6512);
    if (result.isSupported) {
      return (ItemContactsHomeSingleBinding) result.result;
    }
    // Neither a parent nor attaching is used here, so the root gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsHomeSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 6513);
    if (result.isSupported) {
      return (ItemContactsHomeSingleBinding) result.result;
    }
    // Passing parent with attachToRoot false lets it build layout params for the root without
    // adding it. Adding happens only on the explicit path below.
    View root = inflater.inflate(R.layout.item_contacts_home_single, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsHomeSingleBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6511);
    if (result.isSupported) {
      return (ItemContactsHomeSingleBinding) result.result;
    }
    // Stops at the first missing view and reports its resource name.
    int id;
    // When a break happens, id always holds the id of the lookup that failed, for example
    // R.id.iv_entrance if only that view is missing.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_entrance;
      ImageView ivEntrance = rootView.findViewById(id);
      if (ivEntrance == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemContactsHomeSingleBinding((ConstraintLayout) rootView, icon, ivEntrance,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
