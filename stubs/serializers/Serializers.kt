// Stand-ins for kotlinx.serialization internals (renamed): the plugin-generated descriptor, the
// object serializer and the Triple serializer, over the real kotlinx-serialization-core types.
package serializers

import callbacks.MultiActionLambda
import descriptors.SerialDescriptorBuilder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/** A generated class descriptor: element names and their descriptors by index. */
class GeneratedDescriptor(val names: Array<String>, private val elements: List<SerialDescriptor>) {
    fun elementDescriptor(index: Int): SerialDescriptor = elements[index]
}

/** The serializer of an object: its descriptor carries the object's annotations (MultiActionLambda 8). */
class SingletonSerializer(serialName: String, val annotations: List<Annotation>) {
    val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName) { MultiActionLambda(this@SingletonSerializer, 8).invoke(SerialDescriptorBuilder(this)) }
}

/** The serializer of a Triple: elements first, second and third (MultiActionLambda 10). */
class TripleSerializer<A, B, C>(val aSerializer: KSerializer<A>, val bSerializer: KSerializer<B>, val cSerializer: KSerializer<C>) {
    val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.Triple") { MultiActionLambda(this@TripleSerializer, 10).invoke(SerialDescriptorBuilder(this)) }
}
