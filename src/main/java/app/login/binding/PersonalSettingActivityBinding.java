/*
 * Maps the personal-setting layout onto typed fields: a name input, two password inputs, and
 * confirm and skip texts. The inflate overloads end in bind, which checks six required views in
 * sequence and throws on the first one missing. Each static method gives PatchProxy.proxy the
 * first chance to produce the binding.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.login.view.PasswordEditText;

public final class PersonalSettingActivityBinding implements ViewBinding {
    public final AppCompatEditText nameInput;
    public final TextView confirmText;
    /**
     * Bound from et_pwd_confirm, while pwdInput comes from et_pwd_input. Both share a type, so
     * only the IDs tell them apart.
     */
    public final PasswordEditText pwdConfirmInput;
    public final PasswordEditText pwdInput;
    public final TextView skipText;
    public final ConstraintLayout rootView;

    // the personal setting title view is looked up but not kept
    public PersonalSettingActivityBinding(ConstraintLayout rootView, AppCompatEditText nameInput, PasswordEditText pwdConfirmInput, PasswordEditText pwdInput, TextView confirmText, TextView personalSettingText, TextView skipText) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.pwdConfirmInput = pwdConfirmInput;
        this.pwdInput = pwdInput;
        this.confirmText = confirmText;
        this.skipText = skipText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static PersonalSettingActivityBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 11682);
        if (proxy.isSupported) {
            return (PersonalSettingActivityBinding) proxy.result;
        }
        // Uses no parent and does not attach, leaving the root detached.
        return inflate(inflater, null, false);
    }

    public static PersonalSettingActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, null, true, 11683);
        if (proxy.isSupported) {
            return (PersonalSettingActivityBinding) proxy.result;
        }
        // Inflated unattached, then added to parent when asked. parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.login_activity_personal_setting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PersonalSettingActivityBinding bind(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 11681);
        if (proxy.isSupported) {
            return (PersonalSettingActivityBinding) proxy.result;
        }
        // id is reassigned before each lookup so the exception names the view that was null. For
        // example, with et_input_name present and et_pwd_confirm absent, the message reports
        // et_pwd_confirm.
        int id = R.id.et_input_name;
        AppCompatEditText nameInput = (AppCompatEditText) rootView.findViewById(R.id.et_input_name);
        if (nameInput != null) {
            id = R.id.et_pwd_confirm;
            PasswordEditText pwdConfirmInput = (PasswordEditText) rootView.findViewById(R.id.et_pwd_confirm);
            if (pwdConfirmInput != null) {
                id = R.id.et_pwd_input;
                PasswordEditText pwdInput = (PasswordEditText) rootView.findViewById(R.id.et_pwd_input);
                if (pwdInput != null) {
                    id = R.id.tv_confirm;
                    TextView confirmText = (TextView) rootView.findViewById(R.id.tv_confirm);
                    if (confirmText != null) {
                        id = R.id.tv_personal_setting;
                        TextView personalSettingText = (TextView) rootView.findViewById(R.id.tv_personal_setting);
                        if (personalSettingText != null) {
                            id = R.id.tv_skip;
                            TextView skipText = (TextView) rootView.findViewById(R.id.tv_skip);
                            if (skipText != null) {
                                // The cast requires a ConstraintLayout root, or it throws
                                // ClassCastException.
                                return new PersonalSettingActivityBinding((ConstraintLayout) rootView, nameInput, pwdConfirmInput, pwdInput, confirmText, personalSettingText, skipText);
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first missing view and carries its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
