/*
 * Pairs a data string with a type string, visible only within the module.
 */
package app.web.send

internal data class WebSendData(val data: String, val type: String)
