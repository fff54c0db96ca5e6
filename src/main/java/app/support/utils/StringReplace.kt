package app.support.utils

/**
 * The text with the last occurrence of oldValue replaced by newValue.
 */
fun String.replaceLast(oldValue: String, newValue: String): String {
    val index = lastIndexOf(oldValue)
    return if (index < 0) this else substring(0, index) + newValue + substring(index + oldValue.length)
}
