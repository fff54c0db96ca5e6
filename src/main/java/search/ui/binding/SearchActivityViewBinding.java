/*
 * Builds a typed holder for the search screen's layout, keeping its root and seven child views in
 * final fields. The one-argument inflate forwards to the three-argument inflate with no parent.
 * That method inflates the layout, attaches it if asked, and passes the root to bind. bind finds
 * each required child by id and either constructs the holder or throws, naming the first id it
 * could not find. Each static method first calls PatchProxy.proxy and, when isSupported is true,
 * returns that result instead of running its own body.
 */
package search.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.widget.EcpTabLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchActivityViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final AppCompatImageView inputDeleteInput;

  @NonNull
  public final AppCompatImageView inputLogo;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final EcpTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  public SearchActivityViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull View inputBg, @NonNull AppCompatImageView inputDeleteInput,
      @NonNull AppCompatImageView inputLogo, @NonNull ConstraintLayout searchBar,
      @NonNull AppCompatEditText searchEditText, @NonNull EcpTabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.inputDeleteInput = inputDeleteInput;
    this.inputLogo = inputLogo;
    this.searchBar = searchBar;
    this.searchEditText = searchEditText;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The proxy receives the parameters in an Object array; a supported result is cast and
    // returned, so no layout is inflated.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 13937);
    if (proxyResult.isSupported) {
      return (SearchActivityViewBinding) proxyResult.result;
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 13938);
    if (proxyResult.isSupported) {
      return (SearchActivityViewBinding) proxyResult.result;
    }

    // Inflating against parent without attaching lets the parent supply the root's layout params,
    // while the inflater still returns the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.search_activity_view, parent, false);
    // Attaching is done by hand so the returned view stays the inflated root; this branch calls
    // addView on parent, so it relies on parent being non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityViewBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 13936);
    if (proxyResult.isSupported) {
      return (SearchActivityViewBinding) proxyResult.result;
    }

    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null breaks out, leaving id on the failing
    // lookup. If cancelTv, inputBg and inputDeleteInput are found but inputLogo is not, id is
    // R.id.inputLogo and nothing after it is searched.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.inputBg;
      View inputBg = rootView.findViewById(id);
      if (inputBg == null) {
        break missingId;
      }

      id = R.id.inputDeleteInput;
      AppCompatImageView inputDeleteInput = rootView.findViewById(id);
      if (inputDeleteInput == null) {
        break missingId;
      }

      id = R.id.inputLogo;
      AppCompatImageView inputLogo = rootView.findViewById(id);
      if (inputLogo == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ConstraintLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      AppCompatEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      EcpTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast requires the layout's root to
      // be a LinearLayout.
      return new SearchActivityViewBinding((LinearLayout) rootView, cancelTv, inputBg,
          inputDeleteInput, inputLogo, searchBar, searchEditText, tabLayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
