// Stands in for kotlinx.serialization.json's tree encoder (renamed): elements are put under the
// current tag, the last of tags (MultiActionLambda 15).
package jsonwriter

import jsonmodel.TreeNode

class TreeRenderer {
    val tags = ArrayList<String>()
    val content = LinkedHashMap<String, TreeNode>()

    fun putElement(key: String, element: TreeNode) {
        content[key] = element
    }
}
