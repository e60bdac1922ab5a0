// Stands in for kotlinx.serialization's PolymorphicSerializer (renamed; the real one keeps its
// annotations private): a is the base class, b its annotations for the descriptor.
package yf

import kotlin.reflect.KClass

class c_2(@JvmField val a: BaseClass, @JvmField val b: List<Annotation>) {
    /** The base class; b() is its simple name for the descriptor's serial name. */
    class BaseClass(private val type: KClass<*>) {
        fun b(): String? = type.simpleName
    }
}
