/*
 * A view binding for the create-personal-version layout. inflate builds the view tree, and bind
 * looks up nine child views by id, failing on the first one that is missing. Only the root and
 * four children are kept in fields: the policy checkbox, the name input, the clear icon and the
 * create text. The one-argument inflate delegates to the three-argument one, which inflates
 * without attaching, optionally adds the root to the parent, then binds. Each static method first
 * asks the patch proxy and returns its result when the proxy reports support.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar;

public final class CreatePersonalVersionBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout, so the layout's top element must be one.
   */
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxPolicy;

  @NonNull
  public final AppCompatEditText etInputName;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final TextView tvCreate;

  /**
   * Of the nine children passed in, only checkBoxPolicy, etInputName, ivClearText and tvCreate are
   * stored; the title bar, register-policy row and three policy texts are only checked to exist in
   * bind.
   */
  public CreatePersonalVersionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBoxPolicy, @NonNull AppCompatEditText etInputName,
      @NonNull ImageView ivClearText, @NonNull LinearLayout llRegisterPolicy,
      @NonNull EcpCommonTitleBar titleBar, @NonNull TextView tvCreate, @NonNull TextView tvPolicy,
      @NonNull TextView tvPolicyAgreement, @NonNull TextView tvServiceAgreement) {
    this.rootView = rootView;
    this.checkBoxPolicy = checkBoxPolicy;
    this.etInputName = etInputName;
    this.ivClearText = ivClearText;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePersonalVersionBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 12396);
    if (result.isSupported) {
      return (CreatePersonalVersionBinding) result.result;
    }

    // With no parent, the root gets no layout params from a parent and is left unattached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePersonalVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 12395);
    if (result.isSupported) {
      return (CreatePersonalVersionBinding) result.result;
    }

    // Inflating unattached makes inflate return the layout's root and not the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.main_frame_fragment_create_personal_version_layout, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePersonalVersionBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12397);
    if (result.isSupported) {
      return (CreatePersonalVersionBinding) result.result;
    }

    int id;
    // Lookups run in a fixed order, and the block exits at the first missing view with id still
    // set to it. For example, if both et_input_name and tv_create are absent, the exit happens at
    // the second lookup, so only et_input_name is reported.
    missingId: {
      id = R.id.checkBoxPolicy;
      AppCompatCheckBox checkBoxPolicy = rootView.findViewById(id);
      if (checkBoxPolicy == null) {
        break missingId;
      }

      id = R.id.et_input_name;
      AppCompatEditText etInputName = rootView.findViewById(id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = rootView.findViewById(id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ll_register_policy;
      LinearLayout llRegisterPolicy = rootView.findViewById(id);
      if (llRegisterPolicy == null) {
        break missingId;
      }

      id = R.id.titleBar;
      EcpCommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_policy_agreement;
      TextView tvPolicyAgreement = rootView.findViewById(id);
      if (tvPolicyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView tvServiceAgreement = rootView.findViewById(id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      return new CreatePersonalVersionBinding((LinearLayout) rootView, checkBoxPolicy, etInputName,
          ivClearText, llRegisterPolicy, titleBar, tvCreate, tvPolicy, tvPolicyAgreement,
          tvServiceAgreement);
    }
    // getResourceName gives the full package:type/entry name, which makes the failing view easy to
    // find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
