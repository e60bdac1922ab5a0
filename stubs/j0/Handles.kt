// Stands in for Compose text-selection states (R8 names): E and B are the dragged handle.
package j0

import runtime.MutableHolder

class h_2(val E: MutableHolder<Any?>)

class k_2(val B: MutableHolder<Any?>)
