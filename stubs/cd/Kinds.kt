// Stand-in for shrunk kotlinx.serialization code: the serial kinds its callers name.
package cd

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

object i_2 {
    /** The contextual kind. */
    val b: SerialKind = SerialKind.CONTEXTUAL
}

object j_2 {
    /** The object kind. */
    val e: SerialKind = StructureKind.OBJECT
}
