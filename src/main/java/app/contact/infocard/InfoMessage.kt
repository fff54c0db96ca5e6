/*
 * Holds one text line of an info row; InfoUserMessage extends it.
 */
package app.contact.infocard

open class InfoMessage(val text: String)
