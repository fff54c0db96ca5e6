/*
 * Wraps the media list layout, a ConstraintLayout root with one RecyclerView, as a ViewBinding.
 * The short inflate passes a null parent to the long one, which inflates, optionally attaches and
 * calls bind. bind finds recycler_view_media or throws an exception naming it.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class MediaListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Found by the id recycler_view_media; bind never stores null here.
     */
    public final RecyclerView mediaRecyclerView;

    public MediaListBinding(ConstraintLayout rootView,
                            RecyclerView mediaRecyclerView) {
        this.rootView = rootView;
        this.mediaRecyclerView = mediaRecyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MediaListBinding inflate(LayoutInflater inflater) {
		// The proxy is asked first, and an isSupported result replaces the normal inflation path.
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9657);
		if (pp.isSupported) {
			return (MediaListBinding) pp.result;
		}
        return inflate(inflater, null, false);
    }

    public static MediaListBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent, boolean attachToParent) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)
		}, null, null, true, 9659);
		if (pp.isSupported) {
			return (MediaListBinding) pp.result;
		}
        // The parent is given to the inflater only for layout params. attachToRoot false keeps the
        // root detached until the check below.
        View root = inflater.inflate(R.layout.activity_media_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MediaListBinding bind(View rootView) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9658);
		if (pp.isSupported) {
			return (MediaListBinding) pp.result;
		}
        // Leaves the block with the id of the first view that is missing.
        int id;
        // A single lookup. If it fails, break exits with id equal to R.id.recycler_view_media.
        missingId: {
            id = R.id.recycler_view_media;
            RecyclerView mediaRecyclerView = rootView.findViewById(id);
            if (mediaRecyclerView == null) {
                break missingId;
            }

            return new MediaListBinding((ConstraintLayout) rootView, mediaRecyclerView);
        }
        // Throws rather than returning null, so callers always get either a complete binding or an
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
