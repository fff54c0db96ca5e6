/*
 * Pairs a receiver count, kept as text, with a pending flag.
 */
package app.classmanagement.epoxy

data class ReceiverCount(
    val count: String,
    val isPending: Boolean
)
