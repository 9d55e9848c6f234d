package app.sequences

// Yields the initial value, then each running result of operation(accumulator, element).
suspend inline fun <T, R> SequenceScope<R>.scan(initial: R, sequence: Sequence<T>, operation: (R, T) -> R) {
    var current = initial
    // The initial value is yielded even when the sequence is empty.
    yield(current)
    val iterator = sequence.iterator()
    while (iterator.hasNext()) {
        current = operation(current, iterator.next())
        yield(current)
    }
}
