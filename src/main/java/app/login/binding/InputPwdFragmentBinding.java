/*
 * Maps the password-entry layout onto typed view fields, so callers reach its controls without
 * repeated lookups. Both inflate methods end in bind, and a caller holding an already inflated
 * root can call bind directly. bind checks six required views in a fixed order and fails on the
 * first one it cannot find. Each static method first hands its arguments to PatchProxy.proxy and
 * returns that result when it reports itself supported.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.login.view.PasswordEditText;

public final class InputPwdFragmentBinding implements ViewBinding {
    public final PasswordEditText passwordInput;
    public final ImageView loadingImage;
    public final LinearLayout passwordInputLayout;
    public final TextView nextStepText;
    /**
     * Same object that was passed to bind, after a cast, so it stays a ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final TextView verifyCodeLoginText;

    // the password description view is looked up but not kept
    public InputPwdFragmentBinding(ConstraintLayout rootView, PasswordEditText passwordInput, ImageView loadingImage, LinearLayout passwordInputLayout, TextView nextStepText, TextView pwdInputDescText, TextView verifyCodeLoginText) {
        this.rootView = rootView;
        this.passwordInput = passwordInput;
        this.loadingImage = loadingImage;
        this.passwordInputLayout = passwordInputLayout;
        this.nextStepText = nextStepText;
        this.verifyCodeLoginText = verifyCodeLoginText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static InputPwdFragmentBinding inflate(LayoutInflater inflater) {
        // When the proxy result is supported, it is cast and returned, and the default inflate
        // path never runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 11669);
        if (proxy.isSupported) {
            return (InputPwdFragmentBinding) proxy.result;
        }
        // Passes no parent and no attach, so the root gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static InputPwdFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The boolean goes into the argument array as a Byte: 1 for true, 0 for false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, null, true, 11670);
        if (proxy.isSupported) {
            return (InputPwdFragmentBinding) proxy.result;
        }
        // Inflating with attachToRoot false and then adding by hand still lets parent supply
        // layout params. parent must be non-null whenever attachToParent is true, or addView
        // throws.
        View root = inflater.inflate(R.layout.ecp_input_pwd_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InputPwdFragmentBinding bind(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 11671);
        if (proxy.isSupported) {
            return (InputPwdFragmentBinding) proxy.result;
        }
        // id always names the view about to be looked up, so the exception reports the first one
        // missing. For example, if et_pwd_input and iv_loading exist but ll_pwd_input does not, id
        // is still ll_pwd_input when control falls through.
        int id = R.id.et_pwd_input;
        PasswordEditText passwordInput = (PasswordEditText) rootView.findViewById(R.id.et_pwd_input);
        if (passwordInput != null) {
            id = R.id.iv_loading;
            ImageView loadingImage = (ImageView) rootView.findViewById(R.id.iv_loading);
            if (loadingImage != null) {
                id = R.id.ll_pwd_input;
                LinearLayout passwordInputLayout = (LinearLayout) rootView.findViewById(R.id.ll_pwd_input);
                if (passwordInputLayout != null) {
                    id = R.id.tvNextStep;
                    TextView nextStepText = (TextView) rootView.findViewById(R.id.tvNextStep);
                    if (nextStepText != null) {
                        id = R.id.tv_pwd_input_desc;
                        TextView pwdInputDescText = (TextView) rootView.findViewById(R.id.tv_pwd_input_desc);
                        if (pwdInputDescText != null) {
                            id = R.id.tv_verify_code_login;
                            TextView verifyCodeLoginText = (TextView) rootView.findViewById(R.id.tv_verify_code_login);
                            if (verifyCodeLoginText != null) {
                                return new InputPwdFragmentBinding((ConstraintLayout) rootView, passwordInput, loadingImage, passwordInputLayout, nextStepText, pwdInputDescText, verifyCodeLoginText);
                            }
                        }
                    }
                }
            }
        }
        // The message uses the full resource name from getResourceName rather than the raw
        // integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
