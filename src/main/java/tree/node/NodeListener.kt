/*
 * Change callback, called for a node whose key equals id.
 */
package tree.node

interface NodeListener {
    fun onNodeChanged(node: TreeNode)
    val id: String
}
