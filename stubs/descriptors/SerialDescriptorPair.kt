// Stands in for kotlinx.serialization's SerialDescriptorImpl (renamed): element names beside
// their descriptors, whose toString lists "name: serialName" (MultiActionLambda 3).
package descriptors

import kotlinx.serialization.descriptors.SerialDescriptor

class SerialDescriptorPair(val names: Array<String>, val elements: Array<SerialDescriptor>)
