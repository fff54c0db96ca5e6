/*
 * Describes a downloaded video by message id, by a path or Uri string, and by a flag saying which
 * of the two the string is. equals, hashCode and toString follow the usual data-class rules over
 * these three fields. Each method first returns PatchProxy.proxy's result when it reports
 * isSupported.
 */
package im.preview.event

import com.bytedance.hotfix.PatchProxy

data class PreViewVideoDownloadData(val msgId: String, val filePathOrUri: String, val isAbsolutePath: Boolean) {
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, null, false, 10529)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) {
            return true
        }
        if (other !is PreViewVideoDownloadData) {
            return false
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (msgId != other.msgId) {
            return false
        }
        if (filePathOrUri != other.filePathOrUri) {
            return false
        }
        return isAbsolutePath == other.isAbsolutePath
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, null, false, 10528)
        if (result.isSupported) {
            return result.result as Int
        }
        // Combines the fields with multiplier 31 and lets Int overflow wrap. For example, hashes 2
        // and 3 give (2*31+3)*31 = 2015, and the method returns 2016 when isAbsolutePath is true.
        val hash = (msgId.hashCode() * 31 + filePathOrUri.hashCode()) * 31
        return hash + (if (isAbsolutePath) 1 else 0)
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, null, false, 10530)
        if (result.isSupported) {
            return result.result as String
        }
        return "PreViewVideoDownloadData(msgId=$msgId, filePathOrUri=$filePathOrUri, isAbsolutePath=$isAbsolutePath)"
    }
}
