/*
 * Failure state of a groups load, created from an RPC exception.
 */
package contact.groups

import com.bytedance.rpc.RpcException

class GroupsLoadError(exception: RpcException) : GroupsLoadState()
