/*
 * Binds R.layout.fragment_calendar_shell to typed fields: inflate creates the tree, bind checks
 * each required child id, and the constructor stores the references. The root is cast to
 * ConstraintLayout and stored in both rootView and container, so the two fields are the same
 * object. Each static entry point returns the PatchProxy.proxy result instead of running its body
 * when that result reports isSupported.
 */
package app.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.image.AvatarImageView;

public final class FragmentCalendarShellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView avatar;

  /**
   * Same object as rootView, because bind passes its cast root in both positions.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final AppCompatImageView backTodayButton;

  @NonNull
  public final AppCompatTextView shellText;

  @NonNull
  public final ConstraintLayout calendarTitle;

  @NonNull
  public final AppCompatImageView settingButton;

  /**
   * Arguments follow bind's lookup order; only those with a matching field are assigned below.
   */
  public FragmentCalendarShellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView avatar, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView addButton, @NonNull AppCompatImageView backTodayButton,
      @NonNull AppCompatTextView shellText, @NonNull ConstraintLayout calendarTitle,
      @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView settingButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.addButton = addButton;
    this.backTodayButton = backTodayButton;
    this.shellText = shellText;
    this.calendarTitle = calendarTitle;
    this.settingButton = settingButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarShellBinding inflate(@NonNull LayoutInflater inflater) {
    // A result with isSupported set is cast and returned, skipping the delegation.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 1250);
    if(proxy.isSupported) {
        return (FragmentCalendarShellBinding)proxy.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 1249);
    if(proxy.isSupported) {
        return (FragmentCalendarShellBinding)proxy.result;
    }
    // Unattached inflation returns the layout's own root, which bind must start from; parent, if
    // given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_calendar_shell, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarShellBinding bind(@NonNull View rootView) {
    // A result with isSupported set replaces the whole lookup below.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 1248);
    if(proxy.isSupported) {
        return (FragmentCalendarShellBinding)proxy.result;
    }
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The root is cast here, after the avatar lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException before the later ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.calendar_shell_add;
      AppCompatImageView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.calendar_shell_back_today;
      AppCompatImageView backTodayButton = rootView.findViewById(id);
      if (backTodayButton == null) {
        break missingId;
      }

      id = R.id.calendar_shell_text;
      AppCompatTextView shellText = rootView.findViewById(id);
      if (shellText == null) {
        break missingId;
      }

      id = R.id.calendar_title;
      ConstraintLayout calendarTitle = rootView.findViewById(id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      // Required like every other lookup: a layout without fragment_container makes bind throw.
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.setting_button;
      AppCompatImageView settingButton = rootView.findViewById(id);
      if (settingButton == null) {
        break missingId;
      }

      // container fills both the first argument and the container argument, so getRoot and
      // container return the same view.
      return new FragmentCalendarShellBinding(container, avatar, container,
          addButton, backTodayButton, shellText, calendarTitle, fragmentContainer, settingButton);
    }
    // getResourceName turns the id left by the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
