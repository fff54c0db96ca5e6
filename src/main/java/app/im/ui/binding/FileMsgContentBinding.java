/*
 * Binds the file message content layout: a ConstraintLayout root with a file logo ImageView, a
 * TailTextView for the name and a TextView for the size. Inflation goes through the three-argument
 * inflate into bind. bind checks four ids in a fixed order and stops at the first one it cannot
 * find. Every static method first consults PatchProxy.proxy.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.ui.widget.TailTextView;

public final class FileMsgContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView fileLogo;

    public final TailTextView fileName;

    public final TextView fileSize;

    public FileMsgContentBinding(ConstraintLayout rootView, ImageView fileLogo,
                                 TailTextView fileName, TextView fileSize,
                                 View viewExtra) {
        this.rootView = rootView;
        this.fileLogo = fileLogo;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FileMsgContentBinding inflate(LayoutInflater inflater) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9758);
		if (pp.isSupported) {
			return (FileMsgContentBinding) pp.result;
		}
        return inflate(inflater, null, false);
    }

    public static FileMsgContentBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)
		}, null, null, true, 9757);
		if (pp.isSupported) {
			return (FileMsgContentBinding) pp.result;
		}
        // Inflated without attaching, so the returned value is the layout's own root, which bind
        // must cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.item_msg_content_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FileMsgContentBinding bind(View rootView) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9756);
		if (pp.isSupported) {
			return (FileMsgContentBinding) pp.result;
		}
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run in the order logo, name, size, extra. Each one sets id before searching, so
        // after a break id names the view that was not found. For example, if tv_file_name is
        // missing, the break happens with id equal to R.id.tv_file_name, and the size and extra
        // lookups never run.
        missingId: {
            id = R.id.iv_file_logo;
            ImageView fileLogo = rootView.findViewById(id);
            if (fileLogo == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TailTextView fileName = rootView.findViewById(id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.tv_file_size;
            TextView fileSize = rootView.findViewById(id);
            if (fileSize == null) {
                break missingId;
            }

            // view_extra must also exist. A layout without it makes bind throw even when the other
            // three views are present.
            id = R.id.view_extra;
            View viewExtra = rootView.findViewById(id);
            if (viewExtra == null) {
                break missingId;
            }

            // Built only after all four lookups succeed, with rootView cast to ConstraintLayout.
            return new FileMsgContentBinding((ConstraintLayout) rootView, fileLogo, fileName,
                    fileSize, viewExtra);
        }
        // Reached only through a break. The message carries the full resource name of the first
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
