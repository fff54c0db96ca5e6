/*
 * Priorities are only required to be mutually comparable; the ordering comes from the implementing
 * classes.
 */
package dialog.api

interface Priority : Comparable<Priority>
