/*
 * Maps keys to nodes by walking the tree depth-first from the root at construction. A later
 * duplicate key overwrites an earlier one.
 */
package tree.node

class NodeIndex(val root: TreeNode) {
    val nodesByKey: HashMap<String, TreeNode> = HashMap(5)

    init {
        indexNode(root)
    }

    fun indexNode(node: TreeNode) {
        nodesByKey[node.key] = node
        if (node.children != null) {
            for (childNode in node.children) {
                indexNode(childNode)
            }
        }
    }
}
