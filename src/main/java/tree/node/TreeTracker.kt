/*
 * Finds nodes by key and carries kind and weight changes along the parent chain. It notifies each
 * listener whose id equals a changed node's key. Kinds rank as 3 > 1 > 2 > any other. lookup
 * checks the key map before searching recursively. adjustChildren handles each ancestor on the way
 * up from a node. adjustParents recurses to the root first and then recomputes ancestors on the
 * way back down.
 */
package tree.node

class TreeTracker(index: NodeIndex) {
    val root: TreeNode = index.root
    /**
     * This is the same map instance that NodeIndex filled, not a copy, so entries added through
     * either one are visible to both.
     */
    val nodesByKey: HashMap<String, TreeNode> = index.nodesByKey
    val listeners = ArrayList<NodeListener>()

    fun findNode(node: TreeNode?, key: String): TreeNode? {
        if (node == null) return null
        if (node.key == key) return node
        if (node.children == null) return null
        for (child in node.children) {
            val found = findNode(child, key)
            if (found != null) return found
        }
        return null
    }

    /**
     * A key missing from the map falls back to a depth-first search under node. Nodes found this
     * way are not added to the map.
     */
    fun lookup(node: TreeNode?, key: String): TreeNode? {
        return if (nodesByKey.containsKey(key)) {
            nodesByKey[key]
        } else findNode(node, key)
    }

    fun adjustChildren(node: TreeNode, value: Int) {
        if (node.parent == null) return
        // kinds 1, 2 and 3 rank as 5, 1 and 10; any other kind ranks -1
        val parentThreat = when (node.parent.kind) {
            1 -> 5
            2 -> 1
            3 -> 10
            else -> -1
        }
        val nodeThreat = when (node.kind) {
            1 -> 5
            2 -> 1
            3 -> 10
            else -> -1
        }
        // Equal rank: the parent loses value. Higher rank: the parent takes the node's kind and
        // the node's weight minus value. For example, a node of kind 3 with weight 8, a kind-2
        // parent and value 3 leave the parent at kind 3, weight 5. A lower rank changes nothing
        // but is still notified.
        if (nodeThreat == parentThreat) {
            node.parent.weight -= value
        }
        if (nodeThreat > parentThreat) {
            node.parent.weight = node.weight - value
            node.parent.kind = node.kind
        }
        // Each ancestor is notified before recursing, so listeners hear nearest-first.
        notifyListeners(node.parent)
        adjustChildren(node.parent, value)
    }

    fun notifyListeners(node: TreeNode) {
        for (listener in listeners) {
            if (node.key == listener.id) {
                listener.onNodeChanged(node)
            }
        }
    }

    fun adjustParents(node: TreeNode, value: Int) {
        if (node.parent == null) return
        val parentThreat = when (node.parent.kind) {
            1 -> 5
            2 -> 1
            3 -> 10
            else -> -1
        }
        val nodeThreat = when (node.kind) {
            1 -> 5
            2 -> 1
            3 -> 10
            else -> -1
        }
        // Recursing before the local update means ancestors closer to the root are recomputed
        // first.
        adjustParents(node.parent, value)
        if (nodeThreat == parentThreat) {
            node.parent.weight -= value
        }
        // A parent whose weight falls to 0 or below is rebuilt from its children that have
        // positive weight. For example, children (kind 1, 4), (kind 3, 2), (kind 3, 1) give kind 1
        // weight 4, then kind 3 weight 2, then kind 3 weight 3.
        if (node.parent.weight <= 0) {
            node.parent.kind = -1
            if (node.parent.children != null) {
                for (childNode in node.parent.children) {
                    val childNodeThreat = when (childNode.kind) {
                        1 -> 5
                        2 -> 1
                        3 -> 10
                        else -> -1
                    }
                    // This is recomputed on each pass because the parent's kind may have changed
                    // in an earlier iteration.
                    val currentNodeThreat = when (node.parent.kind) {
                        1 -> 5
                        2 -> 1
                        3 -> 10
                        else -> -1
                    }
                    if (childNodeThreat == currentNodeThreat) {
                        if (childNode.weight > 0) {
                            node.parent.weight += childNode.weight
                        }
                    } else if (childNodeThreat > currentNodeThreat) {
                        if (childNode.weight > 0) {
                            node.parent.weight = childNode.weight
                            node.parent.kind = childNode.kind
                        }
                    }
                }
            }
        }
        notifyListeners(node.parent)
    }
}
