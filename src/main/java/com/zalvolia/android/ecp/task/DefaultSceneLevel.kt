/*
 * Supplies a fixed user tag id of -1 to UserTagProvider callers.
 */
package com.zalvolia.android.ecp.task

import app.info.network.UserTagProvider

class DefaultSceneLevel : UserTagProvider {
    override fun getUserTagId(): Int {
        return -1
    }

}
