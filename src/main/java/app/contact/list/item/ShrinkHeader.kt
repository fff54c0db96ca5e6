/*
 * Stateless marker type that ShrinkHeaderBinder labels in the list.
 */
package app.contact.list.item

class ShrinkHeader
