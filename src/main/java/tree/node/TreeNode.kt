/*
 * Tree node with a mutable kind and weight and a fixed key, parent and children.
 */
package tree.node

class TreeNode(
        var kind: Int = 2,
        val children: List<TreeNode>? = null,
        val parent: TreeNode? = null,
        val key: String,
        var weight: Int = 0
)
