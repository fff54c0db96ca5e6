/*
 * Gives typed access to the IM preview layout, a ConstraintLayout root holding a ViewPager2.
 * inflate(inflater) delegates to the three-argument form, which inflates, optionally adds the root
 * to parent and passes it to bind. bind looks up the pager and either builds the binding or
 * throws.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class ImPreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ViewPager2 viewPager;

    public ImPreviewBinding(ConstraintLayout rootView,
                            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ImPreviewBinding inflate(LayoutInflater inflater) {
		// When the proxy reports isSupported, its result is cast and returned, and nothing is
		// inflated.
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9652);
		if (pp.isSupported) {
			return (ImPreviewBinding) pp.result;
		}
        return inflate(inflater, null, false);
    }

    public static ImPreviewBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent, boolean attachToParent) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)
		}, null, null, true, 9651);
		if (pp.isSupported) {
			return (ImPreviewBinding) pp.result;
		}
        View root = inflater.inflate(R.layout.activity_im_preview, parent, false);
        // Attaches only when asked. With attachToParent true, parent must be non-null, or addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImPreviewBinding bind(View rootView) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9653);
		if (pp.isSupported) {
			return (ImPreviewBinding) pp.result;
		}
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The only lookup is view_pager. A missing pager breaks out of the block with id set to
        // it.
        missingId: {
            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView must be the ConstraintLayout from the layout; it is cast without a check.
            return new ImPreviewBinding((ConstraintLayout) rootView, viewPager);
        }
        // Turns the failing id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
