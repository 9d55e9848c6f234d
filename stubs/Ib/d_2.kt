// Stand-in for the shrunk HTTP client library's client: its attribute registry and its config.
package Ib

class d_2 {
    @JvmField val j = Zb.e_2()
    @JvmField val l_2 = Config()

    /** [b] maps a plugin key to the config block stored for it. */
    class Config { @JvmField val b = mutableMapOf<Any, (Any) -> Unit>() }
}
