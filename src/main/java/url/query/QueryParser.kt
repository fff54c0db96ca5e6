/*
 * Splits a URL query string into a key-value map and also holds shared preload state: pages mapped
 * by key and the last source.
 */
package url.query

import gecko.offline.model.H5AppConfig

object QueryParser {
    /** The preload store itself, under the name its config loader reads. */
    val instance: QueryParser get() = this
    var preloadPages = HashMap<String, H5AppConfig>()
    var lastSource: String? = null
    private val global = mutableSetOf<String>()

    fun parseQuery(pair: String?): Map<String, String> {
        val res = HashMap<String, String>()

        if (pair == null) return res

        for (it in pair.split("&")) {
            val tmp = it.split("=")
            if (tmp.size > 1) {
                // Keeps only the text after the first '=', so "a=b=c" gives a to b; a bare "a"
                // maps to an empty string, segments left empty by "&&" are skipped, and a repeated
                // key keeps its last value.
                res[tmp[0]] = tmp[1]
            } else if (tmp[0] != "") {
                res[tmp[0]] = ""
            }
        }

        return res
    }
}
