/*
 * Wraps the image preview screen layout, a ConstraintLayout root holding one FrameLayout, in a
 * ViewBinding. Both inflate overloads end in bind, which looks up the frame by id and either
 * builds the binding or throws. Each static method first calls PatchProxy.proxy and returns that
 * result instead when isSupported is set.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout container;

    public ActivityImagePreviewBinding(ConstraintLayout rootView,
                                FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityImagePreviewBinding inflate(LayoutInflater inflater) {
		// The arguments go to the proxy in an Object array. When it answers isSupported, the cast
		// result is returned and the code below is skipped.
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9656);
		if (pp.isSupported) {
			return (ActivityImagePreviewBinding) pp.result;
		}
        // Delegates with no parent and no attaching, so the returned root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityImagePreviewBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)
		}, null, null, true, 9655);
		if (pp.isSupported) {
			return (ActivityImagePreviewBinding) pp.result;
		}
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImagePreviewBinding bind(View rootView) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9654);
		if (pp.isSupported) {
			return (ActivityImagePreviewBinding) pp.result;
		}
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.fl_container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding any other root type throws
            // ClassCastException.
            return new ActivityImagePreviewBinding((ConstraintLayout) rootView, container);
        }
        // Reached only through the break, while id still holds fl_container. getResourceName turns
        // it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
