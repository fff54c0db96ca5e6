/*
 * Loads the emoji catalogue from a bundled JSON asset, resolves a drawable for each entry, and
 * keeps a most-recently-used list of emoji names in module preferences. loadEmojis fills the
 * shared EmojiCache once, then copies the entries minus hiddenEmojiNames into emojis and
 * emojisByName. It runs when the object is first used and again from getEmojiList whenever emojis
 * is empty. The recent list is stored as a JSON array string: getRecentEmojiNames and
 * isRecentEmpty read it, and addRecentEmoji rewrites it. Most methods first consult PatchProxy and
 * return its result when isSupported is true.
 */
package app.im.emoji.click

import android.content.Context
import android.text.TextUtils
import app.emoji.span.EmojiCache
import app.emoji.span.EmojiEntry
import app.task.GsonUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.data.IMModulePrefs
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object EmojiManager {
    /**
     * These names are excluded from emojis, from emojisByName and from getRecentEmojiNames, but
     * they can still remain inside the stored preference string.
     */
    val hiddenEmojiNames = listOf<String>(
        "[爱慕]",
        "[酷拽]",
        "[来看我]",
        "[打脸]",
        "[大金牙]",
        "[吐血]", // 5
        "[钱]",
        "[互粉]",
        "[kiss]",
        "[去污粉]",
        "[胡瓜]", // 10
        "[啤酒]",
        "[舔屏]",
        "[鄙视]",
        "[飞吻]",
        "[紫薇别走]", // 15
        "[求抱抱]",
        "[熊吉]",
        "[骷髅]",
        "[绿帽子]",
        "[如花]", // 20
        "[18禁]",
        "[刀]",
        "[V5]",
        "[屎]",
        "[雾霾]", // 25
        "[奸笑]",
        "[吃瓜群众]",
        "[周冬雨的凝视]",
        "[马思纯的微笑]"
    )
    var emojis: List<EmojiEntry> = emptyList()
    /**
     * Name lookup over visible entries only. loadEmojis adds to it without clearing, so repeated
     * loads overwrite the same keys.
     */
    @JvmField
    val emojisByName: MutableMap<String, EmojiEntry> = mutableMapOf()

    init {
        loadEmojis()
    }

    @JvmStatic
    fun getTopEmojiNames(n: Int): List<String> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(n), null, null, true, 10127)
        if (result.isSupported) {
            return result.result as List<String>
        }
        return getEmojiList().map { it.name }.run {
            // Returns an empty list, not a shorter one, when fewer than n names exist: with 5
            // names, n = 3 gives the first three but n = 8 gives none.
            if (isEmpty() || size < n) emptyList()
            else subList(0, n)
        }
    }

    @JvmStatic
    fun getEmojiList(): List<EmojiEntry> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, null, true, 10132)
        if (result.isSupported) {
            return result.result as List<EmojiEntry>
        }
        // Retries loading when an earlier attempt produced nothing, for example when no
        // application context was available.
        if (emojis.isEmpty()) {
            loadEmojis()
        }
        return emojis
    }

    @JvmStatic
    fun getRecentEmojiNames(): List<String> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, null, true, 10126)
        if (result.isSupported) {
            return result.result as List<String>
        }
        // A null or empty preference means there are no recents; otherwise the string is parsed as
        // a JSON array of names.
        val listJson = IMModulePrefs.emojiLruJsonStr?.takeIf { it.isNotEmpty() }
        val emojiList: List<String>? = listJson?.let {
            GsonUtils.GSON.fromJson(
                it,
                object : TypeToken<List<String>>() {}.type
            )
        }
        // Hidden names are filtered out on read, so a stored list holding only hidden names counts
        // as empty.
        return emojiList?.filter { !hiddenEmojiNames.contains(it) } ?: emptyList()
    }

    @JvmStatic
    fun isRecentEmpty(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, null, true, 10128)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return getRecentEmojiNames().isEmpty()
    }

    fun getEmojiResId(name: String): Int? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(name), this, null, false, 10130)
        if (result.isSupported) {
            return result.result as Int?
        }
        // Returns null for hidden or unknown names, and 0 for a known name whose drawable lookup
        // found nothing.
        return emojisByName[name]?.height
    }

    fun loadEmojis() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 10119).isSupported) {
            return
        }
        // Double-checked creation of the shared EmojiCache under a lock on its class, so callers
        // racing here do not each build one.
        if (EmojiCache.instance == null) {
            synchronized(EmojiCache::class.java) {
                if (EmojiCache.instance == null) {
                    EmojiCache.instance = EmojiCache()
                }
            }
        }
        val cache = EmojiCache.instance
        val context: Context? = IMApi.IMApiHelper.getApplication()
        // The asset is read and parsed only while the cache holds no list; afterwards each call
        // just re-filters the cached entries.
        if (cache.emojis == null) {
            var json = ""
            if (context != null) {
                var stream: InputStream? = null
                var reader: BufferedReader? = null
                try {
                    // An IOException while opening or reading leaves json empty, so nothing is
                    // parsed and cache.emojis stays null for a later retry.
                    stream = context.assets.open("emoji/emoji.txt")
                    reader = BufferedReader(InputStreamReader(stream))
                    val builder = StringBuilder()
                    while (true) {
                        val line = reader.readLine() ?: break
                        builder.append(line)
                    }
                    json = builder.toString()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // Stream and reader are closed in separate try blocks so that a failure
                    // closing one does not skip the other.
                    if (stream != null) {
                        try {
                            stream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    if (reader != null) {
                        try {
                            reader.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(json)) {
                try {
                    // A malformed array throws before cache.emojis is assigned, so the outer catch
                    // leaves the cache empty and a later call retries.
                    val array = JSONArray(json)
                    val length = array.length()
                    val list = ArrayList<EmojiEntry>()
                    for (i in 0 until length) {
                        // Array elements that are not JSON objects are skipped. Missing fields
                        // fall back to 0 from optInt and an empty string from optString.
                        val item: JSONObject? = array.optJSONObject(i)
                        val emoji = if (item == null) {
                            null
                        } else {
                            EmojiEntry().apply {
                                code = item.optInt("code")
                                name = item.optString("value")
                            }
                        }
                        if (emoji != null) {
                            list.add(emoji)
                        }
                    }
                    cache.emojis = list
                    val size = list.size
                    cache.emojiMap = HashMap()
                    for (i in 0 until size) {
                        val emoji = cache.emojis[i]
                        if (emoji != null) {
                            val code = emoji.code
                            // drawable resources are named after the emoji code
                            val identifier = if (context != null) {
                                // For code 12 the looked-up name is imsdk_emoji_12. getIdentifier
                                // returns 0 when no such drawable exists, and 0 is also used when
                                // the lookup throws.
                                val resName = "imsdk_emoji_$code"
                                try {
                                    context.resources.getIdentifier(resName, "drawable", context.packageName)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    0
                                }
                            } else {
                                0
                            }
                            // The resolved identifier is stored in height, which EmojiAdapter and
                            // getEmojiResId read back as the image resource.
                            emoji.height = identifier
                            cache.emojiMap[emoji.name] = emoji
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Visible entries are rebuilt from the cache on every call, even when the cache was
        // already filled.
        emojis = cache.emojis?.filter { it.name !in hiddenEmojiNames } ?: emptyList()
        emojis.forEach { emoji ->
            emojisByName[emoji.name] = emoji
        }
    }

    fun addRecentEmoji(emoji: EmojiEntry) {
        if (PatchProxy.proxy(arrayOf<Any>(emoji), this, null, false, 10129).isSupported) {
            return
        }
        // A second PatchProxy call can supply the entire new JSON string, which is then stored
        // unchanged.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(emoji), this, null, false, 10123)
        IMModulePrefs.emojiLruJsonStr =
            if (result.isSupported) {
                result.result as String?
            } else if (isRecentEmpty()) {
                GsonUtils.toJson(listOf(emoji.name))
            } else {
                val emojiList =
                    IMModulePrefs.emojiLruJsonStr?.takeIf { it.isNotEmpty() }?.let {
                        GsonUtils.GSON.fromJson<List<String>>(
                            it,
                            EmojiListTypeToken().type
                        )
                    }

                // The non-null assertion relies on isRecentEmpty having just parsed this same
                // non-empty string into a non-empty list.
                emojiList!!.toMutableList().also {
                    it.remove(emoji.name)
                    // The name moves to the front, and removing it first keeps it from appearing
                    // twice.
                    it.add(0, emoji.name)
                }.let {
                    // LRU length
                    if (it.size > 7) {
                        // Keeps the seven newest names, with stored hidden names counting too.
                        // Stored [a..g] plus a new h gives [h, a, b, c, d, e, f]; clicking d
                        // instead gives [d, a, b, c, e, f, g].
                        it.subList(0, 7)
                    } else {
                        it
                    }
                }.let {
                    GsonUtils.toJson(it)
                }
            }
    }
}
