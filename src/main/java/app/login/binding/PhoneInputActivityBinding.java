/*
 * Maps the phone-number entry layout onto typed fields: a policy checkbox, a phone input, close,
 * loading and clear images, a next-step row, and agreement texts. inflate(inflater) delegates to
 * the three-argument inflate, which delegates to bind. bind looks up twelve required views in a
 * fixed order and throws on the first one absent. The root is a FrameLayout, unlike the
 * ConstraintLayout roots used by the other login bindings. Each static method first lets
 * PatchProxy.proxy supply its result.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.login.view.PhoneDivideEditText;

public final class PhoneInputActivityBinding implements ViewBinding {
    public final PhoneDivideEditText phoneNumberInput;
    public final ImageView closeImage;
    /**
     * The first view bind checks, so a layout without checkBoxPolicy fails with that ID before any
     * other lookup runs.
     */
    public final AppCompatCheckBox policyCheckBox;
    public final LinearLayout nextStepLayout;
    public final TextView nextStepText;
    public final TextView policyAgreementText;
    public final ImageView loadingImage;
    public final TextView serviceAgreementText;
    public final ImageView clearPhoneImage;
    /**
     * Same object handed to bind, cast to FrameLayout.
     */
    public final FrameLayout rootView;

    // the register policy layout, login text and policy text are looked up but not kept
    public PhoneInputActivityBinding(FrameLayout rootView, AppCompatCheckBox policyCheckBox, PhoneDivideEditText phoneNumberInput, ImageView closeImage, ImageView loadingImage, ImageView clearPhoneImage, LinearLayout nextStepLayout, LinearLayout registerPolicyLayout, TextView loginText, TextView nextStepText, TextView policyText, TextView policyAgreementText, TextView serviceAgreementText) {
        this.rootView = rootView;
        this.policyCheckBox = policyCheckBox;
        this.phoneNumberInput = phoneNumberInput;
        this.closeImage = closeImage;
        this.loadingImage = loadingImage;
        this.clearPhoneImage = clearPhoneImage;
        this.nextStepLayout = nextStepLayout;
        this.nextStepText = nextStepText;
        this.policyAgreementText = policyAgreementText;
        this.serviceAgreementText = serviceAgreementText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static PhoneInputActivityBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 11676);
        if (proxy.isSupported) {
            return (PhoneInputActivityBinding) proxy.result;
        }
        // Equivalent to passing a null parent and false.
        return inflate(inflater, null, false);
    }

    public static PhoneInputActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent enters the argument array as a Byte of 1 or 0. A supported proxy result
        // replaces the whole inflate.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, null, true, 11677);
        if (proxy.isSupported) {
            return (PhoneInputActivityBinding) proxy.result;
        }
        // Inflated without attaching so parent can provide layout params, then added manually when
        // requested. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.ecp_phone_input_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhoneInputActivityBinding bind(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 11675);
        if (proxy.isSupported) {
            return (PhoneInputActivityBinding) proxy.result;
        }
        // id tracks the view being looked up at each step, so the throw at the end names the first
        // missing one. For example, if the first six views exist but ll_register_policy does not,
        // id still holds ll_register_policy when the nesting unwinds. If checkBoxPolicy itself is
        // absent, id never changes from this starting value.
        int id = R.id.checkBoxPolicy;
        AppCompatCheckBox policyCheckBox = (AppCompatCheckBox) rootView.findViewById(R.id.checkBoxPolicy);
        if (policyCheckBox != null) {
            id = R.id.et_phone_number_input;
            PhoneDivideEditText phoneNumberInput = (PhoneDivideEditText) rootView.findViewById(R.id.et_phone_number_input);
            if (phoneNumberInput != null) {
                id = R.id.iv_close;
                ImageView closeImage = (ImageView) rootView.findViewById(R.id.iv_close);
                if (closeImage != null) {
                    id = R.id.iv_loading;
                    ImageView loadingImage = (ImageView) rootView.findViewById(R.id.iv_loading);
                    if (loadingImage != null) {
                        id = R.id.iv_phone_number_clear;
                        ImageView clearPhoneImage = (ImageView) rootView.findViewById(R.id.iv_phone_number_clear);
                        if (clearPhoneImage != null) {
                            id = R.id.ll_nextStep;
                            LinearLayout nextStepLayout = (LinearLayout) rootView.findViewById(R.id.ll_nextStep);
                            if (nextStepLayout != null) {
                                id = R.id.ll_register_policy;
                                LinearLayout registerPolicyLayout = (LinearLayout) rootView.findViewById(R.id.ll_register_policy);
                                if (registerPolicyLayout != null) {
                                    id = R.id.tv_login;
                                    TextView loginText = (TextView) rootView.findViewById(R.id.tv_login);
                                    if (loginText != null) {
                                        // tvNextStep is also an ID in the password fragment
                                        // layout; lookups here are scoped to this root, so each
                                        // layout resolves its own instance.
                                        id = R.id.tvNextStep;
                                        TextView nextStepText = (TextView) rootView.findViewById(R.id.tvNextStep);
                                        if (nextStepText != null) {
                                            id = R.id.tvPolicy;
                                            TextView policyText = (TextView) rootView.findViewById(R.id.tvPolicy);
                                            if (policyText != null) {
                                                id = R.id.tv_policy_agreement;
                                                TextView policyAgreementText = (TextView) rootView.findViewById(R.id.tv_policy_agreement);
                                                if (policyAgreementText != null) {
                                                    id = R.id.tv_service_agreement;
                                                    TextView serviceAgreementText = (TextView) rootView.findViewById(R.id.tv_service_agreement);
                                                    if (serviceAgreementText != null) {
                                                        // Runs only when all twelve lookups succeeded. A
                                                        // root that is not a FrameLayout throws
                                                        // ClassCastException here.
                                                        return new PhoneInputActivityBinding((FrameLayout) rootView, policyCheckBox, phoneNumberInput, closeImage, loadingImage, clearPhoneImage, nextStepLayout, registerPolicyLayout, loginText, nextStepText, policyText, policyAgreementText, serviceAgreementText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message holds the full resource name from getResourceName for the view that was
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
