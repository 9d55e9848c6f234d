// Stand-in for the shrunk HTTP client library's URL encoding tables.
package Vb

object b_2 {
    /** Letters and digits, as bytes. */
    @JvmField val a: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()
    /** The other unreserved marks. */
    @JvmField val c: Set<Byte> = "-._~".map { it.code.toByte() }.toSet()

    /** [byte] as "%XX". */
    fun g(byte: Byte) = "%%%02X".format(byte.toInt() and 0xFF)
}
