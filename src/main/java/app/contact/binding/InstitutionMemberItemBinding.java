/*
 * Gives direct, typed handles to the image and text views of the contact_item_institution_member
 * row so they are found once per inflation. bind performs the lookups and the constructor call.
 * Both inflate overloads end by calling it, and it can also be used on a root inflated elsewhere.
 * PatchProxy.proxy is consulted at the top of each static method, and a supported result replaces
 * the method's own work. Lookups go avatar, next_level, subtitle, title, and the first one missing
 * is named in a NullPointerException.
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

public final class InstitutionMemberItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SmartImageView avatar;

    @NonNull
    public final ImageView nextLevel;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Stores the views as given without checking them, so direct callers must pass non-null views
     * matching the layout.
     */
    public InstitutionMemberItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull SmartImageView avatar, @NonNull ImageView nextLevel,
            @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nextLevel = nextLevel;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InstitutionMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        // If the proxy result is supported, that value is returned and the default null parent and
        // false attach are never applied.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6447);
        if (proxyResult.isSupported) {
            return (InstitutionMemberItemBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InstitutionMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 6448);
        if (proxyResult.isSupported) {
            return (InstitutionMemberItemBinding) proxyResult.result;
        }
        // The parent is given to the inflater only for layout params; attachToRoot false keeps the
        // row root as the returned view.
        View root = inflater.inflate(R.layout.contact_item_institution_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstitutionMemberItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6446);
        if (proxyResult.isSupported) {
            return (InstitutionMemberItemBinding) proxyResult.result;
        }
        int id;
        // The labelled block gives all failed lookups one shared exit to the error code after it.
        missingId:
        {
            id = R.id.avatar;
            SmartImageView avatar = rootView.findViewById(R.id.avatar);
            if (avatar != null) {
                id = R.id.next_level;
                ImageView nextLevel = rootView.findViewById(R.id.next_level);
                if (nextLevel != null) {
                    id = R.id.subtitle;
                    TextView subtitle = rootView.findViewById(R.id.subtitle);
                    if (subtitle != null) {
                        id = R.id.title;
                        TextView title = rootView.findViewById(R.id.title);
                        if (title != null) {
                            return new InstitutionMemberItemBinding((ConstraintLayout) rootView,
                                    avatar, nextLevel, subtitle, title);
                        }
                    }
                }
            }
        }
        // For example, a row with avatar and next_level but no subtitle leaves id at
        // R.id.subtitle, and that resource name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
