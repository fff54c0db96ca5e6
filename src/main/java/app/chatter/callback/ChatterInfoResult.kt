/*
 * Immutable result holding users keyed by id, plus a validity flag.
 */
package app.chatter.callback

import com.zalvolia.android.ecp.model.UserInfo

data class ChatterInfoResult
constructor(val userMap : Map<Long, UserInfo>, val isValid: Boolean)
