/*
 * Turns an item_contacts_selected row into one object with typed fields for its avatar image,
 * delete image and three text views. bind does the work: it checks for avatar, delete, subtitle,
 * tag and title in that order. It either constructs the binding or throws a NullPointerException
 * naming the first absent view. The inflate overloads inflate the layout, optionally attach it to
 * parent, and pass the root to bind. PatchProxy.proxy is asked first in each static method, and a
 * result marked supported is returned as is.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.lighten.loader.SmartImageView;
import com.zalvolia.android.ecp.R;

public final class SelectedContactItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SmartImageView avatar;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView tag;

    @NonNull
    public final TextView title;

    /**
     * No checks are made here; the fields simply take the arguments, so bind is the path that
     * guarantees non-null views.
     */
    public SelectedContactItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull SmartImageView avatar, @NonNull ImageView delete,
            @NonNull TextView subtitle, @NonNull TextView tag, @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.delete = delete;
        this.subtitle = subtitle;
        this.tag = tag;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectedContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The proxy is asked first; if it declines, this delegates with a null parent and
        // attachToParent false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6526);
        if (proxyResult.isSupported) {
            return (SelectedContactItemBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectedContactItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 6528);
        if (proxyResult.isSupported) {
            return (SelectedContactItemBinding) proxyResult.result;
        }
        // Not attached at inflation, so the returned view is the row root even when parent is
        // given.
        View root = inflater.inflate(R.layout.item_contacts_selected, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectedContactItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6527);
        if (proxyResult.isSupported) {
            return (SelectedContactItemBinding) proxyResult.result;
        }
        int id;
        // Five nested checks share this single exit. For example, if only title is missing, all
        // four earlier lookups pass and id ends at R.id.title.
        missingId:
        {
            id = R.id.avatar;
            SmartImageView avatar = rootView.findViewById(R.id.avatar);
            if (avatar != null) {
                id = R.id.delete;
                ImageView delete = rootView.findViewById(R.id.delete);
                if (delete != null) {
                    id = R.id.subtitle;
                    TextView subtitle = rootView.findViewById(R.id.subtitle);
                    if (subtitle != null) {
                        id = R.id.tag;
                        TextView tag = rootView.findViewById(R.id.tag);
                        if (tag != null) {
                            id = R.id.title;
                            TextView title = rootView.findViewById(R.id.title);
                            if (title != null) {
                                return new SelectedContactItemBinding((ConstraintLayout) rootView,
                                        avatar, delete, subtitle, tag, title);
                            }
                        }
                    }
                }
            }
        }
        // The message is built from the resource name of whatever ID id held at the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
