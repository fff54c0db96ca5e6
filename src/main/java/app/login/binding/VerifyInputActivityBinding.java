/*
 * Maps the verification screen's layout onto typed fields: a title bar inside a ConstraintLayout
 * root, plus a fragment container that bind requires but does not keep. Both inflate overloads end
 * in bind, which checks the container and then the title bar, throwing on the first one missing.
 * Each static method first gives PatchProxy.proxy the chance to supply the binding.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar;

public final class VerifyInputActivityBinding implements ViewBinding {
    public final EcpCommonTitleBar titleBar;
    public final ConstraintLayout rootView;

    // the fragment container is looked up but not kept
    public VerifyInputActivityBinding(ConstraintLayout rootView, FrameLayout fragmentContainer, EcpCommonTitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static VerifyInputActivityBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 11678);
        if (proxy.isSupported) {
            return (VerifyInputActivityBinding) proxy.result;
        }
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    public static VerifyInputActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, null, true, 11680);
        if (proxy.isSupported) {
            return (VerifyInputActivityBinding) proxy.result;
        }
        // Inflated unattached, then added to parent only when attachToParent is true. parent must
        // be non-null in that case.
        View root = inflater.inflate(R.layout.ecp_verify_input_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VerifyInputActivityBinding bind(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 11679);
        if (proxy.isSupported) {
            return (VerifyInputActivityBinding) proxy.result;
        }
        // If fl_fragment_container is missing, id keeps this value and the exception names it. If
        // only title_bar is missing, id has moved on and the exception names title_bar.
        int id = R.id.fl_fragment_container;
        FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(R.id.fl_fragment_container);
        if (fragmentContainer != null) {
            id = R.id.title_bar;
            EcpCommonTitleBar titleBar = (EcpCommonTitleBar) rootView.findViewById(R.id.title_bar);
            if (titleBar != null) {
                // Requires a ConstraintLayout root, or the cast throws ClassCastException.
                return new VerifyInputActivityBinding((ConstraintLayout) rootView, fragmentContainer, titleBar);
            }
        }
        // The full resource name of the first missing view ends up in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
