/*
 * Sealed base for groups load outcomes, so checks over them can be exhaustive.
 */
package contact.groups

sealed class GroupsLoadState
