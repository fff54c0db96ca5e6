/*
 * View binding for the commonly-apps footer, holding its root view and the loadMore button.
 */
package home.commonlyapps.footer;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.google.android.material.button.MaterialButton;

public final class CommonlyAppsFooterBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    /**
     * bind() creates an instance only after this button has been found.
     */
    public final MaterialButton loadMoreButton;

    public CommonlyAppsFooterBinding(View view, MaterialButton materialButton) {
        this.rootView = view;
        this.loadMoreButton = materialButton;
    }

    /**
     * Looks up R.id.loadMore under the given view. If the button is absent it throws a
     * NullPointerException naming the missing resource, so a layout without that button fails at
     * bind time rather than later.
     */
    public static CommonlyAppsFooterBinding bind(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, null, true, 7651);
        if (proxy.isSupported) {
            return (CommonlyAppsFooterBinding) proxy.result;
        }
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.loadMore);
        if (materialButton != null) {
            return new CommonlyAppsFooterBinding(view, materialButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.loadMore)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
