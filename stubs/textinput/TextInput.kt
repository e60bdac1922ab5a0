// Stands in for Compose's TextFieldValue and OffsetMapping (renamed).
package textinput

import text.AnnotatedString

/** selection packs start (high) and end (low). */
class TextFieldValue(val annotatedString: AnnotatedString, val selection: Long)

fun interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
}
