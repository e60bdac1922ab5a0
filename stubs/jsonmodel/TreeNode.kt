// Stands in for kotlinx.serialization.json's JsonElement (renamed): a JSON tree node.
package jsonmodel

open class TreeNode(val content: Any?)
