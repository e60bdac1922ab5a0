// Stands in for Compose text-field state (R8 names): s_2.d holds the text; g_2 wraps it.
package j1

class TextValue(val text: CharSequence)

class s_2(val d: TextValue)

class g_2(val d: Any?)
