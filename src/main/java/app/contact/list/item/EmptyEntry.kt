/*
 * Data-free marker item that EmptyEntryAdapter renders as a divider row.
 */
package app.contact.list.item

class EmptyEntry
