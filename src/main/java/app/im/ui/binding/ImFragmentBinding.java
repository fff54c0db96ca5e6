/*
 * Binds the conversation list layout so its views can be reached as typed fields. The root is a
 * ConstraintLayout holding a network error area, a CommonEmptyView, a CommonLoadingView and the
 * RecyclerView rv_conversation. inflate builds the tree and hands it to bind, which looks up six
 * required ids and throws naming the first absent one. Each static factory first passes its
 * arguments to PatchProxy and returns that result when it is supported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.modelview.CommonLoadingView;
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView;

import androidx.viewbinding.ViewBinding;

public final class ImFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clNetworkError;

    @NonNull
    public final CommonEmptyView emptyView;

    @NonNull
    public final CommonLoadingView loadingView;

    @NonNull
    public final RecyclerView rvConversation;

    public ImFragmentBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout clNetworkError, @NonNull CommonEmptyView emptyView,
                             @NonNull ImageView ivNetworkError, @NonNull CommonLoadingView loadingView,
                             @NonNull RecyclerView rvConversation, @NonNull TextView tvNetworkError) {
        this.rootView = rootView;
        this.clNetworkError = clNetworkError;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.rvConversation = rvConversation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported PatchProxy result is returned as is; otherwise the call goes on with no
        // parent and no attaching.
        PatchProxyResult r = PatchProxy.proxy(new Object[]{inflater}, null, null,
                true, 9689);
        if (r.isSupported) {
            return (ImFragmentBinding) r.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The Object array carries attachToParent as a Byte, 1 for true and 0 for false.
        PatchProxyResult r = PatchProxy.proxy(new Object[]{inflater, parent,
                        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                null, true, 9687);
        if (r.isSupported) {
            return (ImFragmentBinding) r.result;
        }
        // attachToRoot is false so the returned view is the inflated root itself; with true,
        // inflate would return parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_im, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImFragmentBinding bind(@NonNull View rootView) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{rootView}, null, null,
                true, 9688);
        if (r.isSupported) {
            return (ImFragmentBinding) r.result;
        }
        // Updated before every lookup so the throw below can name the view that was missing.
        int id;
        missingId:
        {
            // Order decides the reported id: if cl_network_error and rv_conversation are both
            // absent, the message names cl_network_error.
            id = R.id.cl_network_error;
            ConstraintLayout clNetworkError = rootView.findViewById(id);
            if (clNetworkError == null) {
                break missingId;
            }

            id = R.id.empty_view;
            // The cast to CommonEmptyView happens at this assignment, so a view with this id of
            // another type throws ClassCastException, not the missing-view message.
            CommonEmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.iv_network_error;
            ImageView ivNetworkError = rootView.findViewById(id);
            if (ivNetworkError == null) {
                break missingId;
            }

            id = R.id.loading_view;
            CommonLoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rv_conversation;
            RecyclerView rvConversation = rootView.findViewById(id);
            if (rvConversation == null) {
                break missingId;
            }

            id = R.id.tv_network_error;
            TextView tvNetworkError = rootView.findViewById(id);
            if (tvNetworkError == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all six
            // lookups have passed.
            return new ImFragmentBinding((ConstraintLayout) rootView, clNetworkError, emptyView,
                    ivNetworkError, loadingView, rvConversation, tvNetworkError);
        }
        // getResourceName yields the full id name; for example, the message ends in
        // id/loading_view when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
