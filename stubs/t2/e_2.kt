// Stands in for lifecycle's ViewModelInitializer in its KClass-keyed form (the served 2.5.1 keeps its members internal).
package t2

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class e_2(@JvmField val a: KClass<*>, @JvmField val b: ((CreationExtras) -> Any?)?)
