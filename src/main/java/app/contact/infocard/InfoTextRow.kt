/*
 * Info row of plain messages; first and last flags stay false unless given.
 */
package app.contact.infocard

class InfoTextRow(
    title: String,
    messages: List<InfoMessage>,
    firstRow: Boolean = false,
    lastRow: Boolean = false,
) : InfoRow(title, messages, firstRow, lastRow) {
    /**
     * Wraps one string as a one-element InfoMessage list.
     */
    constructor(
        title: String,
        message: String,
        firstRow: Boolean = false,
        lastRow: Boolean = false,
    ): this(
        title,
        listOf(InfoMessage(message)),
        firstRow,
        lastRow,
    )
}
