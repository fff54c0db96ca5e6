/*
 * Wraps the item_contacts_member_user layout, exposing its avatar and three text views as final
 * fields of one object. Callers either go through the two inflate overloads, which end in bind, or
 * call bind on a root they already have. bind searches for avatar, mark, name and subtitle in that
 * order and stops at the first absent one, reporting it by resource name in a
 * NullPointerException. Before doing any work, every static method hands its arguments to
 * PatchProxy.proxy and returns the proxy's result when it is marked supported.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.image.AvatarImageView;

public final class ContactsMemberUserItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AvatarImageView avatar;

    @NonNull
    public final TextView mark;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView subtitle;

    public ContactsMemberUserItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarImageView avatar, @NonNull TextView mark, @NonNull TextView name,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.mark = mark;
        this.name = name;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactsMemberUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6525);
        if (proxyResult.isSupported) {
            return (ContactsMemberUserItemBinding) proxyResult.result;
        }
        // Delegates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactsMemberUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 6524);
        if (proxyResult.isSupported) {
            return (ContactsMemberUserItemBinding) proxyResult.result;
        }
        // attachToRoot stays false so the returned view is the item root rather than parent;
        // attaching is then done by hand below.
        View root = inflater.inflate(R.layout.item_contacts_member_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactsMemberUserItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6523);
        if (proxyResult.isSupported) {
            return (ContactsMemberUserItemBinding) proxyResult.result;
        }
        // id always holds the ID of the lookup in progress, which is what the error message
        // reports when a lookup returns null.
        int id;
        missingId:
        {
            id = R.id.avatar;
            AvatarImageView avatar = rootView.findViewById(R.id.avatar);
            if (avatar != null) {
                id = R.id.mark;
                TextView mark = rootView.findViewById(R.id.mark);
                if (mark != null) {
                    id = R.id.name;
                    TextView name = rootView.findViewById(R.id.name);
                    if (name != null) {
                        id = R.id.subtitle;
                        TextView subtitle = rootView.findViewById(R.id.subtitle);
                        if (subtitle != null) {
                            return new ContactsMemberUserItemBinding((ConstraintLayout) rootView,
                                    avatar, mark, name, subtitle);
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null; getResourceName turns the numeric ID into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
