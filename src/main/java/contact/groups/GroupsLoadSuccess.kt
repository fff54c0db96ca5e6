/*
 * Successful groups load, with a flag for whether more remains.
 */
package contact.groups

class GroupsLoadSuccess(val hasMore: Boolean) : GroupsLoadState()
