/*
 * Binds the item_chat_emoji_reply layout, keeping the emoji image and the reply-names text view.
 * The inflate methods inflate the row and then bind it, and bind requires three children before it
 * builds the binding. The hotfix PatchProxy is consulted at the start of every static method, and
 * a supported patch replaces that method's result.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.chat.ui.widget.EmojiReplyNamesTextView;

public final class ChatEmojiReplyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivEmoji;
    public final EmojiReplyNamesTextView tvNames;

    public ChatEmojiReplyBinding(ConstraintLayout rootView, ImageView ivEmoji, View line, EmojiReplyNamesTextView tvNames) {
        this.rootView = rootView;
        this.ivEmoji = ivEmoji;
        this.tvNames = tvNames;
    }

    /**
     * Checks iv_emoji, then line, then tv_names. Unlike the other lookups, tv_names is assigned to
     * missingId only after it fails.
     */
    public static ChatEmojiReplyBinding bind(View view) {
        // A hotfix patch may supply the result instead.
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{view}, null, null, true, 9716);
        if (swordProxy.isSupported) {
            return (ChatEmojiReplyBinding) swordProxy.result;
        }
        int missingId = R.id.iv_emoji;
        ImageView ivEmoji = (ImageView) view.findViewById(R.id.iv_emoji);
        if (ivEmoji != null) {
            // Reached only when iv_emoji exists. If line is then missing, missingId already holds
            // R.id.line for the exception.
            missingId = R.id.line;
            View line = view.findViewById(R.id.line);
            if (line != null) {
                EmojiReplyNamesTextView tvNames = (EmojiReplyNamesTextView) view.findViewById(R.id.tv_names);
                if (tvNames != null) {
                    return new ChatEmojiReplyBinding((ConstraintLayout) view, ivEmoji, line, tvNames);
                }
                // Runs only when line was found but tv_names was not. For example, a row holding
                // iv_emoji and line but no tv_names reports tv_names; a missing iv_emoji skips
                // this step and reports iv_emoji.
                missingId = R.id.tv_names;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates without a parent and without attaching, by way of the three-argument overload.
     */
    public static ChatEmojiReplyBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 9714);
        return swordProxy.isSupported ? (ChatEmojiReplyBinding) swordProxy.result : inflate(layoutInflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ChatEmojiReplyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The boolean argument is packed as a Byte, 1 or 0, into the proxy argument array.
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 9715);
        if (!swordProxy.isSupported) {
            // Inflating with attachToRoot false always returns the row root itself, which is what
            // bind expects.
            View inflate = layoutInflater.inflate(R.layout.item_chat_emoji_reply, viewGroup, false);
            // viewGroup must be non-null when attachToParent is true.
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
            return bind(inflate);
        }
        return (ChatEmojiReplyBinding) swordProxy.result;
    }
}
