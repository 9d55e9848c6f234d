package app.sequences

// An Iterable whose iterator is built from [source] in the way chosen by [kind].
class DispatchIterable(@JvmField val source: Any, @JvmField val kind: Int) : Iterable<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> (source as Sequence<Any?>).iterator()
        1 -> cd.h_2(source as ed.x_2)
        2 -> (source as Array<Any?>).iterator()
        else -> DelegatingIterator((source as () -> Iterator<Any?>).invoke())
    }
}
