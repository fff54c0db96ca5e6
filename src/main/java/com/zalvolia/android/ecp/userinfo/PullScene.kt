/*
 * Lists the reasons an app frame pull can be triggered, each carrying the string held in scene.
 */
package com.zalvolia.android.ecp.userinfo

enum class PullScene(val scene: String) {
    COLD_START("clod_start"),
    LOGIN_SUCCESS("login_success"),
    BACK_TO_FRONT("back_to_front"),
    SPECIAL_ERROR_CODE("special_error_code"),
    CLOSE_LOGIN_BY_VISITOR("close_login_by_visitor"),
    CREATE_PERSONAL_ROLE("create personal role"),
    OTHER("other")
}
