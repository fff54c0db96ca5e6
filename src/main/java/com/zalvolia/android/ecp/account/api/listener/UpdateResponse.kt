/*
 * Holds err_no, err_msg and dev_msg as mutable fields, with value equality over all three.
 */
package com.zalvolia.android.ecp.account.api.listener

import java.util.Objects

class UpdateResponse {
    var err_no = 0
    var err_msg: String? = null
    var dev_msg: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateResponse) {
            return false
        }
        val that = other
        // Kotlin's == compares the strings by content and treats two nulls as equal.
        return err_no == that.err_no && err_msg == that.err_msg && dev_msg == that.dev_msg
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields equals compares, so equal responses share a hash code.
        return Objects.hash(err_no, err_msg, dev_msg)
    }

    override fun toString(): String {
        return "UpdateResponse(" +
                "dev_msg=" + dev_msg +
                ", err_msg=" + err_msg +
                ", err_no=" + err_no +
                ")"
    }
}
