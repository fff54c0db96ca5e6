/*
 * Shared base for info rows: title, messages and mutable first/last flags.
 */
package app.contact.infocard

abstract class InfoRow(
    val title: String,
    val messages: List<InfoMessage>,
    var firstRow: Boolean,
    var lastRow: Boolean,
)
