/*
 * Declares an empty singleton object with no state or members.
 */
package app.store.holder

object StoreHolder {
}
