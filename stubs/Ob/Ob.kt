// Stand-in for the shrunk HTTP client library: plugins, the installed-plugins key, its log and the request builder.
package Ob

/** A plugin with config [C] and instance [P]: [m] builds an instance from a new config set by a block, [q] installs it. */
class D_2<C, P>(private val key: Any, private val config: () -> C, private val build: (C) -> P, private val install: (P, Ib.d_2) -> Unit) {
    fun getKey() = key
    fun m(block: (C) -> Unit): P = build(config().also(block))
    fun q(instance: P, client: Ib.d_2) = install(instance, client)
}

object E_2 {
    /** The key of a client's registry of installed plugins. */
    @JvmField val a = Any()
}

object P_2 {
    object a {
        /** Writes [text] as a line to the log. */
        fun m(text: String) = java.util.logging.Logger.getLogger("Ob").info(text)
    }
}

/** A request builder: the headers to send. */
class g_2 { @JvmField val headers = mutableMapOf<String, String>() }
