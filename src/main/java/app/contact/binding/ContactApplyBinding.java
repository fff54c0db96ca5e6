/*
 * Exposes the views of contact_activity_apply through typed fields, including the applyReason
 * EditText and the send TextView. The inflate overloads build the tree and hand its root to bind,
 * which checks five ids in a fixed order and throws on the first one absent. Each static method
 * lets PatchProxy.proxy answer first and returns its result whenever isSupported is set.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class ContactApplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText applyReason;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView send;

  /**
   * Six views come in and four are stored. subTitle and titleBar only have to exist for bind to
   * succeed.
   */
  public ContactApplyBinding(@NonNull ConstraintLayout rootView, @NonNull EditText applyReason,
      @NonNull ImageView back, @NonNull TextView send, @NonNull TextView subTitle,
      @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.applyReason = applyReason;
    this.back = back;
    this.send = send;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactApplyBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6414);
    if (result.isSupported) {
      return (ContactApplyBinding) result.result;
    }
    // No parent is given, so the inflated root's layout_ attributes have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 6413);
    if (result.isSupported) {
      return (ContactApplyBinding) result.result;
    }
    View root = inflater.inflate(R.layout.contact_activity_apply, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactApplyBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6415);
    if (result.isSupported) {
      return (ContactApplyBinding) result.result;
    }
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookup order decides which id is reported when several are absent. With both send and
    // title_bar missing, the message names send.
    missingId: {
      id = R.id.apply_reason;
      EditText applyReason = rootView.findViewById(id);
      if (applyReason == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed. Otherwise
      // ClassCastException follows the five successful lookups.
      return new ContactApplyBinding((ConstraintLayout) rootView, applyReason, back, send, subTitle,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
