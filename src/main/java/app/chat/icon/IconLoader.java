/*
 * Sets an emoji image on an ImageView. It looks up the icon name in EmojiManager's table of
 * resource ids and is used through a single shared instance. Every method first calls
 * PatchProxy.proxy. When that result reports isSupported, the method returns the proxied result,
 * or simply returns, and its own body does not run.
 */
package app.chat.icon;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import app.im.emoji.click.EmojiManager;

public class IconLoader {

    private IconLoader() {
    }

    /**
     * The instance is created the first time SingletonHolder is touched, and JVM class
     * initialization does that only once, even across threads.
     */
    public static IconLoader getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, null, true, 8927);
        if (result.isSupported) {
            return (IconLoader) result.result;
        }
        return SingletonHolder.INSTANCE;
    }

    public void setIcon(ImageView imageView, String icon) {
        if (PatchProxy.proxy(new Object[]{imageView, icon}, this, null, false, 8926).isSupported) {
            return;
        }
        if (isEmoji(icon)) {
            applyIcon(imageView, icon);
        } else {
            applyIcon(imageView, icon);
        }
    }

    /**
     * A null view, or a null or empty name, returns without touching the view. Otherwise the view
     * gets the id from getEmojiResId. That id is 0 for a name with no entry.
     */
    public void applyIcon(ImageView imageView, String icon) {
        if (PatchProxy.proxy(new Object[]{imageView, icon}, this, null, false, 8928).isSupported) {
            return;
        }
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(icon)) {
            return;
        }
        imageView.setImageResource(getEmojiResId(icon));
    }

    /**
     * EmojiManager gives back a nullable Integer. A missing entry becomes 0, so unboxing to int
     * cannot throw. For example, an unknown name returns 0.
     */
    private static int getEmojiResId(String emojiName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{emojiName}, null, null, true, 8930);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Integer icon = EmojiManager.INSTANCE.getEmojiResId(emojiName);
        int emojiResId;
        if (icon != null) {
            emojiResId = icon;
        } else {
            emojiResId = 0;
        }
        return emojiResId;
    }

    /**
     * An exact-key lookup in EmojiManager.emojisByName. A second PatchProxy check, made on the
     * EmojiManager instance, can answer before the map is consulted.
     */
    private static boolean isEmoji(String emojiName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{emojiName}, null, null, true, 8929);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        EmojiManager emojiManager = EmojiManager.INSTANCE;
        PatchProxyResult managerResult = PatchProxy.proxy(new Object[]{emojiName}, emojiManager, null, false, 10131);
        if (managerResult.isSupported) {
            return (Boolean) managerResult.result;
        }
        return EmojiManager.emojisByName.containsKey(emojiName);
    }

    /**
     * Holder idiom: INSTANCE is built only when this class is first loaded, which happens on the
     * first call to getInstance that is not taken over.
     */
    public static class SingletonHolder {
        public static final IconLoader INSTANCE = new IconLoader();
    }
}
