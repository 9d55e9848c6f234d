package app.sequences

// Walks [sequence]'s source, handing each element through its transformer.
class TransformingIterator<T, R>(@JvmField val sequence: TransformingSequence<T, R>) : Iterator<R> {
    @JvmField val iterator = sequence.sequence.iterator()
    override fun hasNext() = iterator.hasNext()
    override fun next(): R = sequence.transformer(iterator.next())
}
