/*
 * Keeps a shared, ordered list of three role names.
 */
package app.contact.model

class RoleTypes {
    companion object {
        val roleNames = listOf("teacher", "student", "parent")
    }
}
