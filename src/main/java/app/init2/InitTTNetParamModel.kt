/*
 * Holds network start-up options; cookie handler setup is on by default.
 */
package app.init2

data class InitTTNetParamModel(
    val needSetCookieHandler: Boolean = true,
)
