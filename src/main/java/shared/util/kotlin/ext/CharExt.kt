package shared.util.kotlin.ext

import java.util.Locale

/** The side bar letter of a name's first pinyin character: a latin letter in upper case, else "#". */
fun Char.toLetter(locale: Locale): String =
    if (this in 'a'..'z' || this in 'A'..'Z') toString().uppercase(locale) else "#"
