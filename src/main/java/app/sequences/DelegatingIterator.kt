package app.sequences

// Hands each call on to [iterator].
class DelegatingIterator<T>(@JvmField val iterator: Iterator<T>) : Iterator<T> by iterator
