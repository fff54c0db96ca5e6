/*
 * Keeps a shared instance slot, a name-keyed map and a list of emoji entries; the constructor
 * compiles a pattern for bracketed names made of letters, digits or CJK ideographs.
 */
package app.emoji.span;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class EmojiCache {

    public static volatile EmojiCache instance;

    public Map<String, EmojiEntry> emojiMap;
    public List<EmojiEntry> emojis;

    public EmojiCache() {
        Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]");
    }
}
