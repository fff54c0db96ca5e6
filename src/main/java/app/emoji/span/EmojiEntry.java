/*
 * Holds one emoji's width, height, name and integer code in public fields.
 */
package app.emoji.span;

public class EmojiEntry {
    public int width;
    public int height;
    public String name;
    public int code;

    public EmojiEntry() {

    }


}
