/*
 * Holds typed references to the views of R.layout.fragment_add_attendee. The two inflate overloads
 * build the tree and pass it to bind, which checks each required id in turn and constructs the
 * binding only when all are present. Each static method first consults PatchProxy.proxy and
 * returns its result when isSupported is set. The root is cast to ConstraintLayout once and stored
 * in both rootView and root, so the two fields are the same object. Several lookups target library
 * view classes, so those layout elements must be of those classes or their subclasses.
 */
package app.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.modelview.CommonLoadingView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only bind checks that each view exists; calling the constructor directly bypasses that check.
 */
public final class FragmentAddAttendeeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the id calendar_refresh_layout, not an id matching the field name; renaming either
   * side means changing the lookup in bind to match.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final TextView chooseCount;

  /**
   * Filled from the id choose_layout; that element must be a RecyclerView or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView chooseList;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final ConstraintLayout countLayout;

  @NonNull
  public final Button errorNetworkButton;

  @NonNull
  public final ConstraintLayout errorNetworkLayout;

  @NonNull
  public final ConstraintLayout failSearchLayout;

  @NonNull
  public final CommonLoadingView loadingView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Always the same object as rootView, because bind passes its single cast root for both
   * arguments.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout searchContactLayout;

  @NonNull
  public final AppCompatEditText searchEditText;

  /**
   * Arguments follow bind's lookup order, with the cast root inserted at its place in the
   * sequence; only arguments that have a matching field are assigned below.
   */
  public FragmentAddAttendeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView cancelButton,
      @NonNull TextView chooseCount, @NonNull RecyclerView chooseList, @NonNull ImageView clearText,
      @NonNull AppCompatTextView confirmButton, @NonNull ConstraintLayout countLayout,
      @NonNull Button errorNetworkButton, @NonNull ImageView errorNetworkImg,
      @NonNull ConstraintLayout errorNetworkLayout, @NonNull TextView errorNetworkTitle,
      @NonNull ImageView failSearchImg, @NonNull ConstraintLayout failSearchLayout,
      @NonNull ClassicsFooter footer, @NonNull CommonLoadingView loadingView,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout searchBar, @NonNull ImageView searchContactImg,
      @NonNull ConstraintLayout searchContactLayout, @NonNull AppCompatEditText searchEditText,
      @NonNull AppCompatImageView searchImg) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.cancelButton = cancelButton;
    this.chooseCount = chooseCount;
    this.chooseList = chooseList;
    this.clearText = clearText;
    this.confirmButton = confirmButton;
    this.countLayout = countLayout;
    this.errorNetworkButton = errorNetworkButton;
    this.errorNetworkLayout = errorNetworkLayout;
    this.failSearchLayout = failSearchLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.root = root;
    this.searchContactLayout = searchContactLayout;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the layout's outermost ConstraintLayout, the same reference as root.
    return rootView;
  }

  @NonNull
  public static FragmentAddAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    // When PatchProxy.proxy reports isSupported, its result is cast and returned and the
    // delegation below is skipped.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 1246);
    if(proxy.isSupported) {
        return (FragmentAddAttendeeBinding)proxy.result;
    }
    // A null parent with attachToParent false keeps the addView branch from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object argument
    // array.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 1245);
    if(proxy.isSupported) {
        return (FragmentAddAttendeeBinding)proxy.result;
    }
    // Inflating unattached makes inflate return the layout's own root instead of parent, which is
    // the view bind needs; parent, if given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_add_attendee, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // A missing child makes bind throw here, possibly after root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddAttendeeBinding bind(@NonNull View rootView) {
    // A result with isSupported set replaces the whole lookup below.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 1247);
    if(proxy.isSupported) {
        return (FragmentAddAttendeeBinding)proxy.result;
    }
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendar_refresh_layout;
      // findViewById searches the whole subtree; the lookup order decides which missing id is
      // named when more than one is absent.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      AppCompatTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.choose_count;
      TextView chooseCount = rootView.findViewById(id);
      if (chooseCount == null) {
        break missingId;
      }

      id = R.id.choose_layout;
      RecyclerView chooseList = rootView.findViewById(id);
      if (chooseList == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      AppCompatTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.count_layout;
      ConstraintLayout countLayout = rootView.findViewById(id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.error_network_btn;
      Button errorNetworkButton = rootView.findViewById(id);
      if (errorNetworkButton == null) {
        break missingId;
      }

      id = R.id.error_network_img;
      ImageView errorNetworkImg = rootView.findViewById(id);
      if (errorNetworkImg == null) {
        break missingId;
      }

      id = R.id.error_network_layout;
      ConstraintLayout errorNetworkLayout = rootView.findViewById(id);
      if (errorNetworkLayout == null) {
        break missingId;
      }

      id = R.id.error_network_title;
      TextView errorNetworkTitle = rootView.findViewById(id);
      if (errorNetworkTitle == null) {
        break missingId;
      }

      id = R.id.fail_search_img;
      ImageView failSearchImg = rootView.findViewById(id);
      if (failSearchImg == null) {
        break missingId;
      }

      id = R.id.fail_search_layout;
      ConstraintLayout failSearchLayout = rootView.findViewById(id);
      if (failSearchLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      ClassicsFooter footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      CommonLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The id is written recyclerView rather than in the underscore style around it; the lookup
      // compiles only against the exact resource name, and the element must be an
      // EpoxyRecyclerView or subclass.
      EpoxyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point before search_bar and the later ids are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.search_bar;
      ConstraintLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_contact_img;
      ImageView searchContactImg = rootView.findViewById(id);
      if (searchContactImg == null) {
        break missingId;
      }

      id = R.id.search_contact_layout;
      ConstraintLayout searchContactLayout = rootView.findViewById(id);
      if (searchContactLayout == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      // The element must be an AppCompatEditText or subclass; a plain EditText with this id would
      // fail with ClassCastException instead of the missing-id message.
      AppCompatEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_img;
      AppCompatImageView searchImg = rootView.findViewById(id);
      if (searchImg == null) {
        break missingId;
      }

      // root is passed both as the first argument and in the root position, giving the two fields
      // one shared object.
      return new FragmentAddAttendeeBinding(root, refreshLayout,
          cancelButton, chooseCount, chooseList, clearText, confirmButton, countLayout,
          errorNetworkButton, errorNetworkImg, errorNetworkLayout, errorNetworkTitle, failSearchImg,
          failSearchLayout, footer, loadingView, recyclerView, root, searchBar, searchContactImg,
          searchContactLayout, searchEditText, searchImg);
    }
    // getResourceName maps the numeric id to its package:type/entry name so the message names the
    // missing element.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name appended, so a layout lacking any required
    // id fails at bind time instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
