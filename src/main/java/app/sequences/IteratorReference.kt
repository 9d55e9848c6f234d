package app.sequences

// Callable reference to Sequence.iterator().
object IteratorReference {
    /**
     * Unbound reference; the receiver sequence is supplied at each call.
     */
    val instance: Sequence<*>.() -> Iterator<*> = Sequence<*>::iterator
}
