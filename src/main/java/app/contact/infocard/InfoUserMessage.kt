/*
 * Message text that also carries a user id, as InfoActionRow requires.
 */
package app.contact.infocard

class InfoUserMessage(val userId: Long, text: String) : InfoMessage(text)
