/*
 * Binds the main-frame activity layout, whose root is a DrawerLayout. The binding exposes the
 * header background, title view, main content layout, navigation group, role shadow, slide bar,
 * role switcher, ViewPager2 and a dim overlay. Both inflate overloads end in bind. bind takes the
 * drawer directly from the root and then resolves each remaining child in a fixed order, throwing
 * for the first id it cannot find. Every static method returns the PatchProxy.proxy result instead
 * when the proxy reports the call as supported.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.main.frame.impl.view.HomeTitleView;
import com.zalvolia.android.ecp.main.frame.impl.view.NavigationViewGroup;
import com.zalvolia.android.ecp.main.frame.impl.view.SlideBarView;
import com.zalvolia.android.ecp.main.frame.impl.view.SwitchRoleView;
import com.zalvolia.android.ecp.ui.shadow.ShadowLayout;

public final class MainFrameActivityBinding implements ViewBinding {
  /**
   * The root view cast to DrawerLayout. It is the same object stored in drawer.
   */
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Not looked up by id. bind sets it to the root itself, so drawer == rootView.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final View headerBg;

  @NonNull
  public final HomeTitleView homeTitle;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final NavigationViewGroup navigationViewGroup;

  @NonNull
  public final ShadowLayout roleShadow;

  @NonNull
  public final SlideBarView slideBarView;

  @NonNull
  public final SwitchRoleView switchRole;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View windowDim;

  /**
   * Receives the root twice, as rootView and as drawer. bind passes the same object to both.
   */
  public MainFrameActivityBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull View headerBg, @NonNull HomeTitleView homeTitle,
      @NonNull ConstraintLayout mainLayout, @NonNull NavigationViewGroup navigationViewGroup,
      @NonNull ShadowLayout roleShadow, @NonNull SlideBarView slideBarView,
      @NonNull SwitchRoleView switchRole, @NonNull ViewPager2 viewPager,
      @NonNull View windowDim) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.headerBg = headerBg;
    this.homeTitle = homeTitle;
    this.mainLayout = mainLayout;
    this.navigationViewGroup = navigationViewGroup;
    this.roleShadow = roleShadow;
    this.slideBarView = slideBarView;
    this.switchRole = switchRole;
    this.viewPager = viewPager;
    this.windowDim = windowDim;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFrameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // If the proxy supports this call, its result stands in for inflating with no parent.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 12324);
		if (proxy.isSupported) {
			return (app.ui.binding2.MainFrameActivityBinding) proxy.result;
		}
		// Null parent and no attach give a detached root without parent layout params.
		return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFrameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Flag encoded as Byte 1 for true, 0 for false, in the proxy's argument array.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 12322);
		if (proxy.isSupported) {
			return (app.ui.binding2.MainFrameActivityBinding) proxy.result;
		}
		// Inflated with attachToRoot false, so a given parent only contributes layout params here.
		View root = inflater.inflate(R.layout.ecp_main_frame_impl_activity_main, parent, false);
    // Manual attach. A null parent with a true flag fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root is validated by bind before the caller receives it.
    return MainFrameActivityBinding.bind(root);
  }

  @NonNull
  public static MainFrameActivityBinding bind(@NonNull View rootView) {
    // A supported proxy result skips the cast and all lookups below.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12323);
		if (proxy.isSupported) {
			return (app.ui.binding2.MainFrameActivityBinding) proxy.result;
		}
		// Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup and does not set id. A root that is not a DrawerLayout
      // throws ClassCastException, not the missing-view NullPointerException.
      DrawerLayout drawer = (DrawerLayout) rootView;

      // The first real lookup. From here the order headerBg, home_title, main_layout,
      // navigationViewGroup, role_shadow, slideBarView, switch_role, viewPager, window_dim decides
      // which id a failure names.
      id = R.id.headerBg;
      View headerBg = rootView.findViewById(id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.home_title;
      HomeTitleView homeTitle = rootView.findViewById(id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.navigationViewGroup;
      NavigationViewGroup navigationViewGroup = rootView.findViewById(id);
      if (navigationViewGroup == null) {
        break missingId;
      }

      id = R.id.role_shadow;
      ShadowLayout roleShadow = rootView.findViewById(id);
      if (roleShadow == null) {
        break missingId;
      }

      id = R.id.slideBarView;
      SlideBarView slideBarView = rootView.findViewById(id);
      if (slideBarView == null) {
        break missingId;
      }

      id = R.id.switch_role;
      SwitchRoleView switchRole = rootView.findViewById(id);
      if (switchRole == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.window_dim;
      View windowDim = rootView.findViewById(id);
      if (windowDim == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeed. The same root fills both rootView and drawer.
      return new MainFrameActivityBinding((DrawerLayout) rootView, drawer, headerBg, homeTitle,
          mainLayout, navigationViewGroup, roleShadow, slideBarView, switchRole, viewPager,
          windowDim);
    }
    // Turns id, the first failed lookup, into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
