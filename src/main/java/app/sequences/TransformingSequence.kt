/*
 * Maps each element of the wrapped sequence through transformer lazily, per iterator.
 */
package app.sequences

class TransformingSequence<T, R>(@JvmField val sequence: Sequence<T>, @JvmField val transformer: (T) -> R) : Sequence<R> {
    override fun iterator(): Iterator<R> = TransformingIterator(this)
}
