/*
 * Holds the count shown by ExpandClassAdapter; a plain class, so compared by reference.
 */
package app.contact.list.item

class ExpandClassState(val expandedCount: Int)
