/*
 * Keeps a shared, ordered list of four target type names.
 */
package app.contact.model

class TargetTypes {
    companion object {
        val targetTypes = listOf("organization", "class", "contact", "otherOrganization")
    }
}
