/*
 * Pairs a login outcome with an optional message, which defaults to an empty string.
 */
package app.login.viewmodel

import com.zalvolia.android.ecp.login.viewmodel.PwdLoginResultEnum

data class PwdLoginResult constructor(
    val resultEnum: PwdLoginResultEnum,
    val errorMsg: String? = ""
) {
}
