/*
 * Binds the more-manager dialog layout, exposing an empty-state TextView, a manage action, a title
 * TextView and a RecyclerView. Inflation runs through the overloads into bind, which resolves the
 * four children in a fixed order. If any is absent, bind throws a NullPointerException naming that
 * id. Each static method returns early with the PatchProxy.proxy result when that result reports
 * isSupported.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class DialogMoreManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound even when it is not shown. bind requires it to exist in the layout.
   */
  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final TextView manage;

  @NonNull
  public final TextView manageTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogMoreManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTextView, @NonNull TextView manage, @NonNull TextView manageTitleView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.manage = manage;
    this.manageTitleView = manageTitleView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result short-circuits before delegation to the full overload.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 12355);
		if (proxy.isSupported) {
			return (app.ui.binding2.DialogMoreManagerBinding) proxy.result;
		}
		// A null parent with no attach gives a standalone root with no parent-derived layout
		// params.
		return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The Object array carries inflater, parent and the attach flag encoded as Byte 1 or 0.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 12357);
		if (proxy.isSupported) {
			return (app.ui.binding2.DialogMoreManagerBinding) proxy.result;
		}
		// The parent is passed only for layout params, since attachToRoot is false.
		View root = inflater.inflate(R.layout.fragment_dialog_more_manager, parent, false);
    // Adding is done manually. A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return DialogMoreManagerBinding.bind(root);
  }

  @NonNull
  public static DialogMoreManagerBinding bind(@NonNull View rootView) {
    // If the proxy supports this call, the lookups below are skipped entirely.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12356);
		if (proxy.isSupported) {
			return (app.ui.binding2.DialogMoreManagerBinding) proxy.result;
		}
		// Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookup sequence runs emptyTextView, manage, manageTitleView, recyclerView, and the
      // first null one stops it.
      id = R.id.emptyTextView;
      TextView emptyTextView = rootView.findViewById(id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.manage;
      TextView manage = rootView.findViewById(id);
      if (manage == null) {
        break missingId;
      }

      id = R.id.manageTitleView;
      TextView manageTitleView = rootView.findViewById(id);
      if (manageTitleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // All four children were found. The root must be a ConstraintLayout for this cast to
      // succeed.
      return new DialogMoreManagerBinding((ConstraintLayout) rootView, emptyTextView, manage,
          manageTitleView, recyclerView);
    }
    // id holds the first missing view, so the message names exactly one id even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
