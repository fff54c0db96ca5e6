/*
 * Callback pair for an emoji click and for a delete request.
 */
package app.im.emoji.click

import app.emoji.span.EmojiEntry

interface EmojiSelectListener {
    fun onEmojiClick(emoji: EmojiEntry)
    fun onEmojiDelete()
}
