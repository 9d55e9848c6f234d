// Stand-in for shrunk kotlinx.serialization code: the descriptor builder, handing on to ClassSerialDescriptorBuilder.
package cd

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
class a_2(val builder: ClassSerialDescriptorBuilder) {
    /** The descriptor's annotations. */
    var b: List<Annotation>
        get() = builder.annotations
        set(value) { builder.annotations = value }

    companion object {
        /** Adds the element [name] described by [descriptor]. */
        fun a(builder: a_2, name: String, descriptor: SerialDescriptor) = builder.builder.element(name, descriptor)
    }
}
