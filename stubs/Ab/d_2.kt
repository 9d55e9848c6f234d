// Stand-in for shrunk library code: a Function0 group chosen by kind; the one kind called (2) makes an empty
// attribute registry.
package Ab

class d_2(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = Zb.e_2()
}
