/*
 * Wraps the views of the contact_activity_new_friends layout so the screen can reach its back
 * image, add-friends text and friends list without repeated lookups. Inflation runs through the
 * inflate overloads into bind, which finds the views, checks that each exists and builds the
 * instance. bind also requires a title_bar view besides the three exposed ones, so a layout
 * lacking it cannot be bound. Each static method first passes its arguments to PatchProxy.proxy
 * and returns the proxy's result when it is marked supported.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class NewFriendsActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView addFriends;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView friendsList;

    public NewFriendsActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addFriends, @NonNull ImageView back,
            @NonNull RecyclerView friendsList, @NonNull ConstraintLayout titleBar) {
        this.rootView = rootView;
        this.addFriends = addFriends;
        this.back = back;
        this.friendsList = friendsList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NewFriendsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6425);
        if (proxyResult.isSupported) {
            return (NewFriendsActivityBinding) proxyResult.result;
        }
        // Once the proxy has declined, this is the same as inflating with a null parent and no
        // attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewFriendsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 6426);
        if (proxyResult.isSupported) {
            return (NewFriendsActivityBinding) proxyResult.result;
        }
        // Inflates without attaching so the returned view is the layout root, which is what bind
        // must receive rather than parent.
        View root = inflater.inflate(R.layout.contact_activity_new_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewFriendsActivityBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6427);
        if (proxyResult.isSupported) {
            return (NewFriendsActivityBinding) proxyResult.result;
        }
        int id;
        missingId:
        {
            // Lookups run add_friends, back, friends_list, title_bar. id is set before each one so
            // a failure names the right view.
            id = R.id.add_friends;
            TextView addFriends = rootView.findViewById(R.id.add_friends);
            if (addFriends != null) {
                id = R.id.back;
                ImageView back = rootView.findViewById(R.id.back);
                if (back != null) {
                    id = R.id.friends_list;
                    RecyclerView friendsList = rootView.findViewById(R.id.friends_list);
                    if (friendsList != null) {
                        id = R.id.title_bar;
                        // The result is assigned as a ConstraintLayout, so a view with this ID of
                        // another type fails the assignment with ClassCastException.
                        ConstraintLayout titleBar = rootView.findViewById(R.id.title_bar);
                        if (titleBar != null) {
                            return new NewFriendsActivityBinding((ConstraintLayout) rootView,
                                    addFriends, back, friendsList, titleBar);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the message carries the resource name for the
        // ID left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
