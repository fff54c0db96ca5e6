/*
 * Stateless marker type that ShrinkFooterBinder labels in the list.
 */
package app.contact.list.item

class ShrinkFooter
