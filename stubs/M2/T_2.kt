// Stands in for Compose's text-field layout state (R8 name): c the text style holder, d the field state.
package M2

class T_2(val c: Any, val d: Any)
