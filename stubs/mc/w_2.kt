// Stand-in for shrunk kotlin collections code: the empty list.
package mc

object w_2 { @JvmField val b: List<Nothing> = emptyList() }
