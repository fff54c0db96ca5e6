/*
 * Declares a singleton object with no members or state.
 */
package app.core2

object SharedInstance
