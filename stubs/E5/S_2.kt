// Stand-in for shrunk library helpers (kotlinx.coroutines and kotlinx.serialization entry points),
// written from their callers; each hands on to the library that does the work.
package E5

import cd.a_2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
object S_2 {
    /** Suspends until [scope] is closed or cancelled, then runs [block]. */
    suspend fun Q(scope: ProducerScope<*>, block: () -> Unit) = scope.awaitClose(block)

    /** A descriptor named [name] of [kind], its elements and annotations set by [builder]. */
    fun U(name: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: (a_2) -> Unit): SerialDescriptor =
        buildSerialDescriptor(name, kind, *typeParameters) { builder(a_2(this)) }

    /** A descriptor named [name] of [kind], with no elements. */
    fun V(name: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        buildSerialDescriptor(name, kind, *typeParameters)
}
