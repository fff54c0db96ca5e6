/*
 * View binding for the activity_at_user_list layout. inflate builds the view tree and hands its
 * root to bind. bind looks up twelve child views by id and fails with a NullPointerException
 * naming the first one that is absent. The binding keeps the root plus nine of the child views as
 * final fields, and getRoot returns the root, which must be a ConstraintLayout.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.ui.widget.SearchBar;
import com.zalvolia.android.ecp.ui.quickside.QuickSideBarTipsView;
import com.zalvolia.android.ecp.ui.quickside.QuickSideBarView;

public final class ActivityAtUserListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clTitleBar;
    public final Group groupSelectBottom;
    public final QuickSideBarView quickSideBar;
    public final QuickSideBarTipsView quickSideTip;
    public final RecyclerView rvUserList;
    public final TextView tvCancel;
    public final TextView tvOperation;
    public final TextView tvTotal;

    /**
     * It receives every view bind finds but stores only the root and the nine views that have
     * fields.
     */
    public ActivityAtUserListBinding(ConstraintLayout root,
            ConstraintLayout clTitleBar, ConstraintLayout clTotal,
            Group groupSelectBottom, QuickSideBarView quickSideBar,
            QuickSideBarTipsView quickSideTip, RecyclerView rvUserList,
            SearchBar searchBar, TextView tvCancel,
            TextView tvOperation, TextView tvTitle, TextView tvTotal,
            View viewDivideBottom) {
        this.root = root;
        this.clTitleBar = clTitleBar;
        this.groupSelectBottom = groupSelectBottom;
        this.quickSideBar = quickSideBar;
        this.quickSideTip = quickSideTip;
        this.rvUserList = rvUserList;
        this.tvCancel = tvCancel;
        this.tvOperation = tvOperation;
        this.tvTotal = tvTotal;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * It delegates with no parent and no attach, so the view is inflated without a parent's layout
     * params.
     */
    public static ActivityAtUserListBinding inflate(LayoutInflater inflater) {
        // A supported PatchProxy result is returned in place of a newly inflated binding.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9635);
        if (result.isSupported) {
            return (ActivityAtUserListBinding) result.result;
        } 
        return ActivityAtUserListBinding.inflate(inflater, null, false);
    }

    public static ActivityAtUserListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The boolean goes into the argument array as a Byte, 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 9633);
        if (result.isSupported) {
            return (ActivityAtUserListBinding) result.result;
        } 
        // Inflation never attaches here. The view is added to parent afterwards, so the returned
        // binding wraps the layout's own root either way. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_at_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        } 
        return ActivityAtUserListBinding.bind(root);
    }

    /**
     * All twelve child views must be present, including those the binding does not keep.
     */
    public static ActivityAtUserListBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9634);
        if (result.isSupported) {
            return (ActivityAtUserListBinding) result.result;
        } 
        ConstraintLayout clTitleBar;
        ConstraintLayout clTotal;
        Group groupSelectBottom;
        QuickSideBarView quickSideBar;
        QuickSideBarTipsView quickSideTip;
        RecyclerView rvUserList;
        SearchBar searchBar;
        TextView tvCancel;
        TextView tvOperation;
        TextView tvTitle;
        TextView tvTotal;
        View viewDivideBottom;
        // The labeled blocks set the control flow: break found skips the throw once every lookup
        // succeeds, and break missing jumps to it.
        found:
        {
            // id holds the view being looked up, so a missing one can be reported by name
            int id;
            missing:
            {
                // Each lookup stores its id before the null test, so on failure id names the first
                // missing view. If tv_cancel is absent, the seven lookups before it pass, id
                // becomes R.id.tv_cancel, and the message names that resource.
                if ((clTitleBar = rootView.findViewById(id = R.id.cl_title_bar)) == null) {
                    break missing;
                }
                if ((clTotal = rootView.findViewById(id = R.id.cl_total)) == null) {
                    break missing;
                }
                if ((groupSelectBottom = rootView.findViewById(id = R.id.group_select_bottom)) == null) {
                    break missing;
                }
                if ((quickSideBar = rootView.findViewById(id = R.id.quick_side_bar)) == null) {
                    break missing;
                }
                if ((quickSideTip = rootView.findViewById(id = R.id.quick_side_tip)) == null) {
                    break missing;
                }
                if ((rvUserList = rootView.findViewById(id = R.id.rv_user_list)) == null) {
                    break missing;
                }
                if ((searchBar = rootView.findViewById(id = R.id.search_bar)) == null) {
                    break missing;
                }
                if ((tvCancel = rootView.findViewById(id = R.id.tv_cancel)) == null) {
                    break missing;
                }
                if ((tvOperation = rootView.findViewById(id = R.id.tv_operation)) == null) {
                    break missing;
                }
                if ((tvTitle = rootView.findViewById(id = R.id.tv_title)) == null) {
                    break missing;
                }
                if ((tvTotal = rootView.findViewById(id = R.id.tv_total)) == null) {
                    break missing;
                }
                if ((viewDivideBottom = rootView.findViewById(id = R.id.view_divide_bottom)) == null) {
                    break missing;
                }
                break found;
            }
            // getResourceName gives the full package:type/entry name of the id, which goes into
            // the exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ActivityAtUserListBinding((ConstraintLayout) rootView, clTitleBar, clTotal, groupSelectBottom, quickSideBar, quickSideTip, rvUserList, searchBar, tvCancel, tvOperation, tvTitle, tvTotal, viewDivideBottom);
    }
}
