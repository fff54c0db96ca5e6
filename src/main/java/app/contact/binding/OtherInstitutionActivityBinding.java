/*
 * Binds the contact_activity_other_institution layout and exposes its root and title bar. bind
 * requires both a container FrameLayout and a title_bar view to exist. It checks them in that
 * order and throws a NullPointerException named after the first missing one. The inflate overloads
 * lead into bind, and all three static methods return PatchProxy.proxy's result instead of running
 * their body when it is marked supported.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar;

public final class OtherInstitutionActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EcpCommonTitleBar titleBar;

    public OtherInstitutionActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull EcpCommonTitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherInstitutionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6428);
        if (proxyResult.isSupported) {
            return (OtherInstitutionActivityBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherInstitutionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Arguments are boxed into an Object array, with attachToParent stored as a Byte of 1 or
        // 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 6430);
        if (proxyResult.isSupported) {
            return (OtherInstitutionActivityBinding) proxyResult.result;
        }
        // attachToRoot is false so the inflater returns the activity root, not parent.
        View root = inflater.inflate(R.layout.contact_activity_other_institution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherInstitutionActivityBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6429);
        if (proxyResult.isSupported) {
            return (OtherInstitutionActivityBinding) proxyResult.result;
        }
        // With container present and title_bar missing, id is left at R.id.title_bar and that is
        // the name reported below.
        int id;
        missingId:
        {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(R.id.container);
            if (container != null) {
                id = R.id.title_bar;
                EcpCommonTitleBar titleBar = rootView.findViewById(R.id.title_bar);
                if (titleBar != null) {
                    // rootView is cast to ConstraintLayout; any other root type throws
                    // ClassCastException.
                    return new OtherInstitutionActivityBinding((ConstraintLayout) rootView,
                            container, titleBar);
                }
            }
        }
        // getResourceName converts the saved numeric ID into the resource's name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
