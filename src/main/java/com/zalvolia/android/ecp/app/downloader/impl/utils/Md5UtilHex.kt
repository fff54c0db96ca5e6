package com.zalvolia.android.ecp.app.downloader.impl.utils

// Lowercase hex form of the bytes, two digits per byte.
internal fun Md5Util.bytesHex(array: ByteArray): String {
    return array.joinToString(separator = "") {
        // Padding keeps 0x0a as "0a"; negative bytes print unsigned, so -1 gives "ff".
        String.format("%02x", it)
    }
}
