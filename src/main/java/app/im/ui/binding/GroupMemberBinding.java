/*
 * Binds the group member screen layout. Its ConstraintLayout root holds a title bar, a back icon,
 * a member RecyclerView, a search bar, an add-member text and a title text. Both inflate overloads
 * feed into bind, which resolves six ids in order and either returns the binding or throws, naming
 * the first id it could not find. Each static entry point asks PatchProxy.proxy first and returns
 * its result when isSupported is true.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.ui.widget.SearchBar;

public final class GroupMemberBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout found under cl_title_bar, separate from rootView.
     */
    public final ConstraintLayout titleBar;

    public final ImageView backIcon;

    public final RecyclerView memberList;

    public final TextView addMemberText;

    public GroupMemberBinding(ConstraintLayout rootView,
                              ConstraintLayout titleBar, ImageView backIcon,
                              RecyclerView memberList, SearchBar searchBar,
                              TextView addMemberText, TextView titleText) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backIcon = backIcon;
        this.memberList = memberList;
        this.addMemberText = addMemberText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent, and nothing is attached.
     */
    public static GroupMemberBinding inflate(LayoutInflater inflater) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9650);
		if (pp.isSupported) {
			return (GroupMemberBinding) pp.result;
		}
        return inflate(inflater, null, false);
    }

    public static GroupMemberBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
		// The boolean is boxed as a Byte of 1 or 0 inside the argument array handed to the proxy.
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)
		}, null, null, true, 9649);
		if (pp.isSupported) {
			return (GroupMemberBinding) pp.result;
		}
        // Passing parent with attachToRoot false lets the inflater size the root from parent's
        // layout params. The decision to attach is left to the lines below.
        View root = inflater.inflate(R.layout.activity_group_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GroupMemberBinding bind(View rootView) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9648);
		if (pp.isSupported) {
			return (GroupMemberBinding) pp.result;
		}
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Six lookups run in order: cl_title_bar, iv_back, rv_group_member, search_bar,
        // tv_add_member, tv_title. All six must be found for bind to return. For example, a layout
        // without search_bar fails at the fourth step with id equal to R.id.search_bar, after the
        // first three were already found.
        missingId: {
            id = R.id.cl_title_bar;
            ConstraintLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.rv_group_member;
            RecyclerView memberList = rootView.findViewById(id);
            if (memberList == null) {
                break missingId;
            }

            id = R.id.search_bar;
            SearchBar searchBar = rootView.findViewById(id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.tv_add_member;
            TextView addMemberText = rootView.findViewById(id);
            if (addMemberText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, even after every lookup has passed.
            return new GroupMemberBinding((ConstraintLayout) rootView, titleBar, backIcon,
                    memberList, searchBar, addMemberText, titleText);
        }
        // id still holds the value set just before the failed lookup, so the message names that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
