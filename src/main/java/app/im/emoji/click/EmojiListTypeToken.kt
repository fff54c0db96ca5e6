/*
 * Gives Gson the List<String> type for parsing stored recent emoji names.
 */
package app.im.emoji.click

import com.google.gson.reflect.TypeToken

class EmojiListTypeToken : TypeToken<List<String>>()
