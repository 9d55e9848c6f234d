// Stand-in for shrunk kotlinx.serialization code: an iterator over a descriptor's element descriptors.
package cd

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

class h_2(x: ed.x_2) : Iterator<SerialDescriptor> by x.elementDescriptors.iterator()
