/*
 * Declares an empty singleton object with no members or state.
 */
package app.im.input.icon

object SharedInstance
