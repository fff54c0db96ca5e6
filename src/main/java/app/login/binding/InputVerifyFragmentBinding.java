/*
 * Maps the verification-code layout onto typed view fields: one code input plus six text views for
 * hints, errors, resend countdown and a switch to password login. Both inflate overloads funnel
 * into bind. bind checks seven required views one after another, and a missing view raises an
 * exception naming it. Each static method first gives PatchProxy.proxy a chance to supply the
 * result, and the normal path runs only when that result is unsupported.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.login.view.VerifyCodeEditText;

public final class InputVerifyFragmentBinding implements ViewBinding {
    public final TextView errorCodeDescText;
    public final TextView loginByPwdText;
    public final TextView obtainCodeAgainAfterSecondsDescText;
    public final TextView obtainCodeAgainDescText;
    public final VerifyCodeEditText verifyCodeInput;
    /**
     * Root of the bound tree, kept as a ConstraintLayout because bind casts to that type.
     */
    public final ConstraintLayout rootView;
    public final TextView verifyCodeDescText;
    public final TextView verifyHasSendDescText;

    /**
     * Arguments are positional and six of them are TextView, so swapping two compiles silently and
     * binds the wrong view to a field.
     */
    public InputVerifyFragmentBinding(ConstraintLayout rootView, VerifyCodeEditText verifyCodeInput, TextView errorCodeDescText, TextView loginByPwdText, TextView obtainCodeAgainAfterSecondsDescText, TextView obtainCodeAgainDescText, TextView verifyCodeDescText, TextView verifyHasSendDescText) {
        this.rootView = rootView;
        this.verifyCodeInput = verifyCodeInput;
        this.errorCodeDescText = errorCodeDescText;
        this.loginByPwdText = loginByPwdText;
        this.obtainCodeAgainAfterSecondsDescText = obtainCodeAgainAfterSecondsDescText;
        this.obtainCodeAgainDescText = obtainCodeAgainDescText;
        this.verifyCodeDescText = verifyCodeDescText;
        this.verifyHasSendDescText = verifyHasSendDescText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static InputVerifyFragmentBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 11672);
        if (proxy.isSupported) {
            return (InputVerifyFragmentBinding) proxy.result;
        }
        // Same as calling the three-argument form with a null parent and false.
        return inflate(inflater, null, false);
    }

    public static InputVerifyFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If the proxy reports supported, its result is returned unchecked apart from the cast.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, null, true, 11673);
        if (proxy.isSupported) {
            return (InputVerifyFragmentBinding) proxy.result;
        }
        // The layout is inflated unattached and only then added to parent when asked. A null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.ecp_input_verify_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InputVerifyFragmentBinding bind(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 11674);
        if (proxy.isSupported) {
            return (InputVerifyFragmentBinding) proxy.result;
        }
        // id is updated before each lookup so the final throw can name the view that was absent.
        // For example, if the first three views are found but
        // tv_obtain_code_again_after_seconds_desc is not, that is the name reported.
        int id = R.id.et_verify_code;
        VerifyCodeEditText verifyCodeInput = (VerifyCodeEditText) rootView.findViewById(R.id.et_verify_code);
        if (verifyCodeInput != null) {
            id = R.id.tv_error_code_desc;
            TextView errorCodeDescText = (TextView) rootView.findViewById(R.id.tv_error_code_desc);
            if (errorCodeDescText != null) {
                id = R.id.tv_login_by_pwd;
                TextView loginByPwdText = (TextView) rootView.findViewById(R.id.tv_login_by_pwd);
                if (loginByPwdText != null) {
                    id = R.id.tv_obtain_code_again_after_seconds_desc;
                    TextView obtainCodeAgainAfterSecondsDescText = (TextView) rootView.findViewById(R.id.tv_obtain_code_again_after_seconds_desc);
                    if (obtainCodeAgainAfterSecondsDescText != null) {
                        id = R.id.tv_obtain_code_again_desc;
                        TextView obtainCodeAgainDescText = (TextView) rootView.findViewById(R.id.tv_obtain_code_again_desc);
                        if (obtainCodeAgainDescText != null) {
                            id = R.id.tv_verify_code_desc;
                            TextView verifyCodeDescText = (TextView) rootView.findViewById(R.id.tv_verify_code_desc);
                            if (verifyCodeDescText != null) {
                                id = R.id.tv_verify_has_send_desc;
                                TextView verifyHasSendDescText = (TextView) rootView.findViewById(R.id.tv_verify_has_send_desc);
                                if (verifyHasSendDescText != null) {
                                    // Reached only after all seven lookups succeed. A root that is
                                    // not a ConstraintLayout still throws ClassCastException here.
                                    return new InputVerifyFragmentBinding((ConstraintLayout) rootView, verifyCodeInput, errorCodeDescText, loginByPwdText, obtainCodeAgainAfterSecondsDescText, obtainCodeAgainDescText, verifyCodeDescText, verifyHasSendDescText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown with the full resource name of the first missing view, not the integer ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
