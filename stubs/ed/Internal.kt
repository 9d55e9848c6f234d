// Stand-in for shrunk kotlinx.serialization internals: the String descriptor, and the descriptor type whose
// elements cd.h_2 walks.
package ed

import kotlinx.serialization.builtins.serializer

typealias x_2 = kotlinx.serialization.descriptors.SerialDescriptor

object p0 { @JvmField val b = String.serializer().descriptor }
