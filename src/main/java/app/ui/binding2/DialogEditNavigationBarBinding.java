/*
 * Maps the navigation-bar edit dialog layout to typed references: the cancel and complete actions,
 * a title and a RecyclerView. The inflate overloads produce a detached root and, on request, add
 * it to a parent. They then pass it to bind, which resolves all four children or throws for the
 * first one missing. Each static entry defers to PatchProxy.proxy first and returns its result
 * when the proxy reports the call as supported.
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

public final class DialogEditNavigationBarBinding implements ViewBinding {
  /**
   * The root bind received, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  public DialogEditNavigationBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView complete, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.complete = complete;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy handles this call, the two-argument default never reaches the inflater.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 12352);
		if (proxy.isSupported) {
			return (app.ui.binding2.DialogEditNavigationBarBinding) proxy.result;
		}
		// Same as calling the full overload with a null parent and no attach.
		return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag goes to the proxy as a Byte holding 1 or 0.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 12354);
		if (proxy.isSupported) {
			return (app.ui.binding2.DialogEditNavigationBarBinding) proxy.result;
		}
		// attachToRoot is always false here, so the root is detached until the next step adds it.
		View root = inflater.inflate(R.layout.fragment_dialog_edit_navigation_bar, parent, false);
    // Calls addView on parent, so parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated root, so a layout lacking any of the four ids throws before
    // the caller gets a binding.
    return DialogEditNavigationBarBinding.bind(root);
  }

  @NonNull
  public static DialogEditNavigationBarBinding bind(@NonNull View rootView) {
    // A supported proxy result is returned as-is, with no view lookups.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12353);
		if (proxy.isSupported) {
			return (app.ui.binding2.DialogEditNavigationBarBinding) proxy.result;
		}
		// Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checked first. If cancel and title were both missing, the message would name only cancel.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Built only when every lookup returned non-null. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogEditNavigationBarBinding((ConstraintLayout) rootView, cancel, complete,
          recyclerView, title);
    }
    // Uses the id of the first failed lookup to build a readable resource name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
