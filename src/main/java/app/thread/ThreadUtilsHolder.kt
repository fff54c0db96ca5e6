/*
 * Declares an empty singleton object with no members or state.
 */
package app.thread

object ThreadUtilsHolder {
}
