/*
 * Binds the fragment_selected layout, a ConstraintLayout root holding a RecyclerView of selected
 * members and a titleBar of type EcpCommonTitleBar, to typed fields. Inflation always happens
 * unattached and then goes through bind, which resolves both children by ID and throws
 * NullPointerException with the resource name of the first one it cannot find. PatchProxy is
 * consulted at the start of every static entry point, and a supported result replaces the normal
 * body.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar;

public final class SelectedMembersBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView selectedMembers;
    public final EcpCommonTitleBar titleBar;

    public SelectedMembersBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, EcpCommonTitleBar ecpCommonTitleBar) {
        this.rootView = constraintLayout;
        this.selectedMembers = recyclerView;
        this.titleBar = ecpCommonTitleBar;
    }

    public static SelectedMembersBinding bind(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, null, true, 6491);
        int missingId;
        if (proxy.isSupported) {
            return (SelectedMembersBinding) proxy.result;
        }
        // selected_members is resolved before titleBar, so with both absent the message names
        // selected_members, and with only titleBar absent it names titleBar.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.selected_members);
        if (recyclerView != null) {
            // The view found under titleBar must be an EcpCommonTitleBar, or the cast throws
            // ClassCastException.
            EcpCommonTitleBar ecpCommonTitleBar = (EcpCommonTitleBar) view.findViewById(R.id.titleBar);
            if (ecpCommonTitleBar != null) {
                // The cast requires that the view handed to bind is the ConstraintLayout root of
                // this layout.
                return new SelectedMembersBinding((ConstraintLayout) view, recyclerView, ecpCommonTitleBar);
            }
            missingId = R.id.titleBar;
        } else {
            missingId = R.id.selected_members;
        }
        // missingId holds the ID of the first missing view, and its resource name goes into the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SelectedMembersBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 6492);
        // Same as the three-argument form with a null parent and no attachment; the caller places
        // the returned root.
        return proxy.isSupported ? (SelectedMembersBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    public static SelectedMembersBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, null, true, 6490);
        if (proxy.isSupported) {
            return (SelectedMembersBinding) proxy.result;
        }
        // attachToRoot is false so the returned view stays the layout root that bind expects,
        // while viewGroup still supplies layout params. viewGroup must be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_selected, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the ConstraintLayout root held since bind.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
