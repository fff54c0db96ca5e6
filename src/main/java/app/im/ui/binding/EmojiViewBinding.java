/*
 * Binds the item_emoji_view layout, whose root is itself the only view, a single ImageView. bind
 * exposes that one ImageView through both fields, so in a binding made by bind rootImage and
 * emojiImage are the same object and a change through either shows on the same view. inflate
 * creates the layout without attaching, adds it to the parent when asked, then delegates to bind,
 * and each static entry first lets PatchProxy return a patched result.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

import java.util.Objects;

public final class EmojiViewBinding implements ViewBinding {
    @NonNull
    public final ImageView rootImage;

    @NonNull
    public final ImageView emojiImage;

    public EmojiViewBinding(@NonNull ImageView rootImage, @NonNull ImageView emojiImage) {
        this.rootImage = rootImage;
        this.emojiImage = emojiImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootImage;
    }

    @NonNull
    public static EmojiViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 9730);
        if (proxyResult.isSupported) {
            return (EmojiViewBinding) proxyResult.result;
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EmojiViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, null, true, 9731);
        if (proxyResult.isSupported) {
            return (EmojiViewBinding) proxyResult.result;
        }
        // viewGroup must be non-null when attachToParent is true, because addView is called on it.
        View root = layoutInflater.inflate(R.layout.item_emoji_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmojiViewBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, null, true, 9729);
        if (proxyResult.isSupported) {
            return (EmojiViewBinding) proxyResult.result;
        }
        // With no child lookups, a null view is the only case checked here; it fails with a
        // NullPointerException whose message is rootView.
        Objects.requireNonNull(view, "rootView");
        // The root itself is the emoji image, so a root of any other type throws
        // ClassCastException.
        ImageView imageView = (ImageView) view;
        return new EmojiViewBinding(imageView, imageView);
    }
}
