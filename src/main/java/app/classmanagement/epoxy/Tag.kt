/*
 * Pairs a teacher flag with a status code that may be null.
 */
package app.classmanagement.epoxy

data class Tag(
    val isTeacher: Boolean,
    val status: Int?
)
