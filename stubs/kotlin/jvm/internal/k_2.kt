// Stand-in for shrunk Kotlin runtime code: the iterator over an array.
package kotlin.jvm.internal

object k_2 {
    fun <T> h(array: Array<T>): Iterator<T> = array.iterator()
}
