// Stands in for kotlinx.serialization's ClassSerialDescriptorBuilder under its renamed name: a
// thin wrapper over the real builder of kotlinx-serialization-core.
package descriptors

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

class SerialDescriptorBuilder(val builder: ClassSerialDescriptorBuilder) {
    var annotations: List<Annotation>
        get() = builder.annotations
        set(value) { builder.annotations = value }

    companion object {
        @JvmStatic
        fun element(builder: SerialDescriptorBuilder, name: String, descriptor: SerialDescriptor) = builder.builder.element(name, descriptor)
    }
}
