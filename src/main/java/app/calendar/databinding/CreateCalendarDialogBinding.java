/*
 * Binds R.layout.layout_create_calendar_dialog and exposes its cancel and clear images, an
 * AppCompatEditText, an EcpTabLayout and a ViewPager2 as final fields, filled in one lookup pass.
 * Control runs from either inflate into bind, which resolves seven ids in a fixed order and
 * constructs the object only when all are found. Each static entry first offers its arguments to
 * PatchProxy.proxy and returns that result instead when isSupported is set.
 */
package app.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.widget.EcpTabLayout;

public final class CreateCalendarDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  /**
   * findViewById casts to the declared type, so a non-ImageView under R.id.clear_text makes bind
   * throw ClassCastException rather than returning null.
   */
  @NonNull
  public final ImageView clearText;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final EcpTabLayout tabLayout;

  /**
   * This field is filled from R.id.viewPager2, so search the layout by that id, not by the field
   * name.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public CreateCalendarDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull ImageView clearText,
      @NonNull ConstraintLayout searchBar, @NonNull AppCompatEditText searchEditText,
      @NonNull AppCompatImageView searchImg, @NonNull EcpTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clearText = clearText;
    this.searchEditText = searchEditText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result short-circuits the delegation, so the three-argument inflate is not
    // reached.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 1294);
    if (patchProxyResult.isSupported) {
      return (CreateCalendarDialogBinding) patchProxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 before it enters the proxy's argument array.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 1293);
    if (patchProxyResult.isSupported) {
      return (CreateCalendarDialogBinding) patchProxyResult.result;
    }
    // The layout is inflated without attaching so the new root, not parent, is what reaches bind.
    // Attaching happens on the next line, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_create_calendar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCalendarDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 1292);
    if (patchProxyResult.isSupported) {
      return (CreateCalendarDialogBinding) patchProxyResult.result;
    }
    int id;
    // Each step records its id before looking it up. If cancel, clear_text and search_bar resolve
    // but searchEditText does not, the break leaves id at R.id.searchEditText and the message
    // names it.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = rootView.findViewById(R.id.clear_text);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // search_bar must exist for binding to succeed, even though only the constructor receives
      // it. Removing it from the layout makes bind throw.
      ConstraintLayout searchBar = rootView.findViewById(R.id.search_bar);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      AppCompatEditText searchEditText = rootView.findViewById(R.id.searchEditText);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_img;
      // search_img follows the same rule: it is required here, so the layout must keep a view of
      // this type under this id.
      AppCompatImageView searchImg = rootView.findViewById(R.id.search_img);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      EcpTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager2);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order. cancel and clearText share a type, so
      // swapping them would compile but bind each to the other's view.
      return new CreateCalendarDialogBinding((ConstraintLayout) rootView, cancel, clearText,
          searchBar, searchEditText, searchImg, tabLayout, viewPager);
    }
    // This is reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
