/*
 * Inflates or binds the send dialog layout and exposes its cancel, send and unsend areas and its
 * title. Both inflate overloads end in bind, which looks up seven children, including three
 * horizontal dividers, and throws an exception naming the first absent id. The dividers must exist
 * but are not kept. Each static entry returns the PatchProxy.proxy result in place of its own body
 * when that result is marked supported.
 */
package app.calendar.databinding;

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

public final class SendDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cancel;

  @NonNull
  public final ConstraintLayout send;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout unsend;

  /**
   * The three divider views are required by bind but not assigned to fields here, so only the root
   * and four views remain reachable.
   */
  public SendDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cancel,
      @NonNull View horizontalDivider1, @NonNull View horizontalDivider2,
      @NonNull View horizontalDivider3, @NonNull ConstraintLayout send, @NonNull TextView title,
      @NonNull ConstraintLayout unsend) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.send = send;
    this.title = title;
    this.unsend = unsend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 1301);
    if (proxyResult.isSupported) {
      return (SendDialogBinding) proxyResult.result;
    }
    // With no parent and no attach, this returns a detached binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 1302);
    if (proxyResult.isSupported) {
      return (SendDialogBinding) proxyResult.result;
    }
    // bind requires this layout's ids; inflating any other layout here would make bind fail at its
    // first lookup. attachToRoot stays false, and the branch below throws a NullPointerException
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 1303);
    if (proxyResult.isSupported) {
      return (SendDialogBinding) proxyResult.result;
    }
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is recorded before its lookup. For example, if cancel is present but
      // horizontal_divider2 is absent, the break leaves id at R.id.horizontal_divider2, and later
      // views are never searched.
      id = R.id.cancel;
      ConstraintLayout cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.horizontal_divider1;
      View horizontalDivider1 = rootView.findViewById(R.id.horizontal_divider1);
      if (horizontalDivider1 == null) {
        break missingId;
      }

      id = R.id.horizontal_divider2;
      View horizontalDivider2 = rootView.findViewById(R.id.horizontal_divider2);
      if (horizontalDivider2 == null) {
        break missingId;
      }

      id = R.id.horizontal_divider3;
      View horizontalDivider3 = rootView.findViewById(R.id.horizontal_divider3);
      if (horizontalDivider3 == null) {
        break missingId;
      }

      id = R.id.send;
      ConstraintLayout send = rootView.findViewById(R.id.send);
      if (send == null) {
        break missingId;
      }

      // This id is also looked up by the notice dialog binding, but findViewById searches only
      // below the given root, so each binding finds its own title.
      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.unsend;
      ConstraintLayout unsend = rootView.findViewById(R.id.unsend);
      if (unsend == null) {
        break missingId;
      }

      // The cast happens after all seven lookups. A root of another type passes them and then
      // fails with ClassCastException.
      return new SendDialogBinding((ConstraintLayout) rootView, cancel, horizontalDivider1,
          horizontalDivider2, horizontalDivider3, send, title, unsend);
    }
    // The name comes from the resources of the root's own context, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
