/*
 * Info row whose single user message carries a user id, plus messages.
 */
package app.contact.infocard

class InfoActionRow(
    title: String,
    val userMessage: InfoUserMessage,
    messages: List<InfoMessage>,
    firstRow: Boolean = false,
    lastRow: Boolean = false,
) : InfoRow(title, messages, firstRow, lastRow)
