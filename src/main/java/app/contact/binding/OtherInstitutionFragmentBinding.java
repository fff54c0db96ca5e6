/*
 * Holds the institution RecyclerView and the breadcrumb path view of the
 * contact_fragment_other_institution layout as final fields. Creation goes from inflate to inflate
 * with a parent to bind, or straight to bind for an existing root. bind finds institution_list and
 * then path_list. It returns a new instance only if both exist and otherwise throws a
 * NullPointerException that names the missing one. Every static method defers to PatchProxy.proxy
 * first and returns its result when it is marked supported.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.contact.impl.widget.BreadcrumbView;

public final class OtherInstitutionFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView institutionList;

    @NonNull
    public final BreadcrumbView pathList;

    public OtherInstitutionFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView institutionList, @NonNull BreadcrumbView pathList) {
        this.rootView = rootView;
        this.institutionList = institutionList;
        this.pathList = pathList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherInstitutionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // When the proxy does not take over, inflation proceeds with no parent and without
        // attaching.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6436);
        if (proxyResult.isSupported) {
            return (OtherInstitutionFragmentBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherInstitutionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 6435);
        if (proxyResult.isSupported) {
            return (OtherInstitutionFragmentBinding) proxyResult.result;
        }
        // Detached inflation with parent gives the root layout params from parent yet returns the
        // root itself for bind.
        View root = inflater.inflate(R.layout.contact_fragment_other_institution, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherInstitutionFragmentBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6434);
        if (proxyResult.isSupported) {
            return (OtherInstitutionFragmentBinding) proxyResult.result;
        }
        // id records which lookup is running so the error path can name it; if institution_list is
        // missing, id is still R.id.institution_list.
        int id;
        missingId:
        {
            id = R.id.institution_list;
            RecyclerView institutionList = rootView.findViewById(R.id.institution_list);
            if (institutionList != null) {
                id = R.id.path_list;
                BreadcrumbView pathList = rootView.findViewById(R.id.path_list);
                if (pathList != null) {
                    return new OtherInstitutionFragmentBinding((ConstraintLayout) rootView, institutionList, pathList);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
