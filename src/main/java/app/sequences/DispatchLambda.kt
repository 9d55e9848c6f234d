/*
 * Packs many single-argument callbacks into one class: invoke switches on kind, casts the captured
 * target and the argument to the types that branch expects, and runs that branch. Most branches
 * return Unit, while kinds 10 to 26 and the else branch return whatever their static call returns.
 * If a kind is paired with the wrong target or argument type, the cast throws ClassCastException.
 * The secondary constructor wraps a no-argument function as kind 0.
 */
package app.sequences

import E5.S_2

import Lc.I0_2
import Lc.I_2
import Lc.K0_2
import Lc.V_2
import Lc.p0

import Ob.D_2
import Ob.E_2
import Ob.P_2

import com.inmobi.media.Ek
import com.inmobi.media.Ha_2
import com.inmobi.media.He
import com.inmobi.media.Kc_2
import com.inmobi.media.N2_2
import com.inmobi.media.Sh
import com.inmobi.media.Tf
import com.inmobi.media.W_2
import com.inmobi.media.Xa_2
import com.inmobi.media.Y5_2
import com.inmobi.media.Z_2
import com.inmobi.media.bf
import com.inmobi.media.c6_2
import com.inmobi.media.d6_2
import com.inmobi.media.e2_2
import com.inmobi.media.i6_2
import com.inmobi.media.qe
import com.inmobi.media.tf
import com.inmobi.media.u4_2
import com.inmobi.media.ub_2
import com.inmobi.media.va_2
import com.inmobi.media.vb_2
import com.inmobi.media.xi
import com.inmobi.media.z5_2
import com.inmobi.media.z7_2
import com.ironsource.z8

import kotlinx.serialization.descriptors.SerialDescriptor

// One Function1 whose body is chosen by [kind] and run against the captured [target].
class DispatchLambda(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    constructor(target: () -> Any?) : this(target, 0)
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 ignores p1 and returns the wrapped function's result.
        0 -> (target as () -> Any?).invoke()
        1 -> {
            val bi = p1 as Ib.d_2
            // The plugin is built from its stored config and passed to q before the installed
            // instance is stored in the registry under the same key.
            val registry = bi.j.a(E_2.a, Ab.d_2(2)) as Zb.e_2
            val plugin = target as D_2<Any, Any>
            // The !! throws NullPointerException when no config was stored for this plugin's key.
            val config = bi.l_2.b.get(plugin.getKey())!!
            val installed = plugin.m(config as (Any) -> Unit)
            plugin.q(installed, bi)
            registry.e(plugin.getKey(), installed)
            Unit
        }
        2 -> { (target as Mb.e_2).close(); Unit }
        3 -> { val req = p1 as Ob.g_2; (target as com.moloco.sdk.internal.http.a_2).invoke(req); Unit }
        4 -> { (target as p0).X(); Unit }
        5 -> {
            val cause = p1 as Throwable?
            val scope = target as K0_2
            // A non-null cause cancels the scope as a failure carrying that cause, while null
            // means the engine Job finished normally, so only X is called.
            if (cause != null) { P_2.a.m("Cancelling request because engine Job failed with error: $cause"); I_2.j(scope, "Engine failed", cause) } else { P_2.a.m("Cancelling request because engine Job completed"); scope.X() }
            Unit
        }
        6 -> { (target as V_2).dispose(); Unit }
        // A null error calls X on the held K0_2, and any other error is wrapped by Lc.x_2 with
        // false and passed to J.
        7 -> { val error = p1 as Throwable?; val cont = (target as Rb.c_2<*>).e as K0_2; if (error == null) cont.X() else cont.J(Lc.x_2(error, false)); Unit }
        8 -> { (target as I0_2).cancel(null); Unit }
        // Appends one byte to the builder: a space (0x20) becomes "%20", a byte found in either
        // set a or set c is appended as its char, and any other byte is appended as the result of
        // g.
        9 -> { val ch = p1 as Byte; (target as StringBuilder).apply { if (ch == ' '.code.toByte()) append("%20") else if (Vb.b_2.a.contains(ch) || Vb.b_2.c.contains(ch)) append(ch.toInt().toChar()) else append(Vb.b_2.g(ch)) }; Unit }
        // Kinds 10 through 26 forward the target and the argument to a static helper and return
        // its result unchanged.
        10 -> Ek.a(target as Ek, p1 as N2_2?)
        11 -> Ha_2.a(target as Ha_2, p1 as bf?)
        12 -> Kc_2.a(target as IntArray, p1 as N2_2?)
        13 -> Sh.a(target as Set<Any>, p1 as u4_2?)
        14 -> Xa_2.a(target as Xa_2, p1 as N2_2?)
        15 -> Y5_2.a(target as Y5_2, p1 as org.json.JSONObject?)
        16 -> Z_2.a(target as Z_2, p1 as W_2?)
        17 -> c6_2.a(target as c6_2, p1 as String?)
        18 -> d6_2.a(target as d6_2, p1 as org.json.JSONObject?)
        19 -> e2_2.a(target as e2_2, p1 as i6_2?)
        20 -> qe.a(target as He, p1 as Short)
        21 -> tf.a(target as tf, p1 as Throwable?)
        22 -> ub_2.a(target as vb_2, p1 as W_2?)
        23 -> va_2.a(target as va_2, p1 as i6_2?)
        24 -> xi.a(target as xi, p1 as Boolean)
        25 -> z5_2.a(target as z5_2, p1 as Throwable?)
        26 -> z7_2.a(target as Tf, p1 as xi?)
        27 -> { (p1 as cd.a_2).b = mc.w_2.b; Unit }
        28 -> {
            val builder = p1 as cd.a_2
            cd.a_2.a(builder, "type", ed.p0.b)
            // With a target whose a.simpleName is Foo, the value descriptor is named
            // "kotlinx.serialization.Polymorphic<Foo>" and has no element descriptors.
            cd.a_2.a(builder, "value",
                S_2.V("kotlinx.serialization.Polymorphic<" + (target as ad.e_2).a.simpleName + ">", cd.i_2.b,
                    emptyArray<SerialDescriptor>()))
            builder.b = mc.w_2.b
            Unit
        }
        else -> com.ironsource.sdk.controller.v_2.e(target as com.ironsource.sdk.controller.v_2, p1 as z8?)
    }
}
