/*
 * Holds one constant key string in a companion that @Keep retains under code shrinking.
 */
package com.zalvolia.android.ecp.home.events

import androidx.annotation.Keep

class LiveKey {
    @Keep
    companion object{
        const val UPDATE_KEY = "update_key"
    }

}
