/*
 * Tests the sequence helpers and the numbered kinds of DispatchIterable and DispatchLambda: each
 * source kind must iterate to the same list, transforming must stay lazy, scan must emit the seed
 * first, and each lambda kind must leave a visible effect on the target it was given.
 */
package app.sequences

import com.inmobi.media.*
import com.ironsource.z8
import com.ironsource.sdk.controller.v_2
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import org.junit.Assert.*
import org.junit.Test

class SequencesTest {
    @Test fun iteratesEachKindOfSource() {
        // Kinds 0, 2 and 3 take a Sequence, an array and a function returning an Iterator, and
        // each must yield [1, 2].
        for ((source, kind) in listOf(sequenceOf(1, 2) to 0, arrayOf<Any?>(1, 2) to 2, { listOf(1, 2).iterator() } to 3))
            assertEquals(listOf(1, 2), DispatchIterable(source, kind).toList())
        val pair = PairSerializer(String.serializer(), Int.serializer()).descriptor
        // Kind 1 iterates a descriptor's element descriptors, so a pair of String and Int gives
        // their two serial names.
        assertEquals(listOf("kotlin.String", "kotlin.Int"), DispatchIterable(pair, 1).map { (it as SerialDescriptor).serialName })
    }

    @Test fun transformsLazily() {
        val seen = mutableListOf<Int>()
        val mapped = TransformingSequence(sequenceOf(1, 2, 3)) { seen += it; it * 10 }
        assertEquals(listOf(10), mapped.take(1).toList())
        // take(1) pulls only the first element, so the transformer has seen 1 alone.
        assertEquals(listOf(1), seen)
        assertEquals(listOf(10, 20, 30), mapped.toList())
    }

    @Test fun scanYieldsInitialThenRunningResults() {
        fun scanned(s: Sequence<Int>) = sequence { scan(0, s) { a, b -> a + b } }.toList()
        // An empty source yields just the seed 0, while 1, 2, 3 give 0, 1, 3, 6.
        assertEquals(listOf(0), scanned(emptySequence()))
        assertEquals(listOf(0, 1, 3, 6), scanned(sequenceOf(1, 2, 3)))
    }

    @Test fun iteratorReferenceTakesTheReceiver() =
        assertEquals(listOf(1, 2), IteratorReference.instance(sequenceOf(1, 2)).asSequence().toList())

    /**
     * Given only a function, the lambda calls it and ignores its null argument.
     */
    @Test fun kind0InvokesTheFunction0() = assertEquals(5, DispatchLambda { 5 }(null))

    @Test fun kind1InstallsTheStoredPlugin() {
        val client = Ib.d_2()
        val installed = mutableListOf<Any>()
        val plugin = Ob.D_2<StringBuilder, String>("k", ::StringBuilder, { it.toString() }) { p, c -> assertSame(client, c); installed += p }
        // With no configuration stored under "k", the call throws NullPointerException and
        // installs nothing.
        assertThrows(NullPointerException::class.java) { DispatchLambda(plugin, 1)(client) }
        assertEquals(listOf<Any>(), installed)
        client.l_2.b["k"] = { (it as StringBuilder).append("set") }
        // Once a configuration for "k" that appends "set" is stored, the call builds the value
        // through it and installs "set", and the same value can be read back by key.
        DispatchLambda(plugin, 1)(client)
        assertEquals(listOf("set"), installed)
        assertEquals("set", (client.j.a(Ob.E_2.a) { fail() } as Zb.e_2).a("k") { fail() })
    }

    // How each job ended: null when completed normally, else its cause.
    private fun end(job: Job, run: () -> Unit): Throwable? {
        // Starts as a non-null marker, so a job that never completes fails an assertNull.
        var cause: Throwable? = Error("not ended")
        job.invokeOnCompletion { cause = it }
        run()
        return cause
    }

    @Test fun kinds2To8EndTheirJobOrHandle() {
        val err = IllegalStateException("x")
        val e = Mb.e_2(); assertNull(end(e.job) { DispatchLambda(e, 2)(null) })
        val p = Lc.p0(); assertNull(end(p.job) { DispatchLambda(p, 4)(null) })
        var k = Lc.K0_2(); assertNull(end(k.job) { DispatchLambda(k, 5)(null) })
        k = Lc.K0_2(); val c = end(k.job) { DispatchLambda(k, 5)(err) }!!
        // Kind 5 given an error fails the job with "Engine failed" and keeps the error as its
        // cause.
        assertEquals("Engine failed", c.message); assertSame(err, c.cause)
        k = Lc.K0_2(); assertNull(end(k.job) { DispatchLambda(Rb.c_2<Any>(k), 7)(null) })
        // Kind 7 fails the job with the error itself.
        k = Lc.K0_2(); assertSame(err, end(k.job) { DispatchLambda(Rb.c_2<Any>(k), 7)(err) })
        // Kind 8 cancels the job, kind 6 disposes the handle, and kind 3 puts the stored headers
        // into the request.
        val j = Job(); DispatchLambda(j, 8)(null); assertTrue(j.isCancelled)
        var disposed = false
        DispatchLambda(DisposableHandle { disposed = true }, 6)(null); assertTrue(disposed)
        val r = Ob.g_2(); DispatchLambda(com.moloco.sdk.internal.http.a_2(mapOf("A" to "b")), 3)(r)
        assertEquals(mapOf("A" to "b"), r.headers)
    }

    @Test fun kind9PercentEncodes() {
        val out = StringBuilder()
        " a~/".forEach { DispatchLambda(out, 9)(it.code.toByte()) }
        assertEquals("%20a~%2F", out.toString())
    }

    @Test fun kind28BuildsThePolymorphicDescriptor() {
        // Kind 28 adds a string element "type" and a contextual element "value" named after the
        // base class Number.
        val d = E5.S_2.U("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, emptyArray()) { DispatchLambda(ad.e_2(Number::class), 28)(it) }
        assertEquals(listOf("type", "value"), (0..1).map { d.getElementName(it) })
        assertEquals(listOf(PrimitiveKind.STRING, SerialKind.CONTEXTUAL), (0..1).map { d.getElementDescriptor(it).kind })
        assertEquals("kotlinx.serialization.Polymorphic<Number>", d.getElementDescriptor(1).serialName)
    }

    @Test fun sdkKindsCallTheirStandIns() {
        val rows = listOf(Ek() to N2_2(), Ha_2() to bf(), IntArray(1) to N2_2(), setOf<Any>(1) to u4_2(), Xa_2() to N2_2(),
            Y5_2() to null, Z_2() to W_2(), c6_2() to "s", d6_2() to null, e2_2() to i6_2(), He() to 1.toShort(),
            tf() to Error(), vb_2() to W_2(), va_2() to i6_2(), xi() to true, z5_2() to Error(), Tf() to xi(), v_2() to z8())
        // Some expected names differ from the row's target class, such as Kc_2 for the IntArray
        // row, so the check is on the name that was called.
        val names = "Ek Ha_2 Kc_2 Sh Xa_2 Y5_2 Z_2 c6_2 d6_2 e2_2 qe tf ub_2 va_2 xi z5_2 z7_2".split(" ").map { "$it.a" } + "v_2.e"
        recorder.Recorder.calls.clear()
        // The first 17 rows use kinds 10 to 26; the last row uses 99, outside that range, and is
        // expected to record v_2.e.
        rows.forEachIndexed { i, (t, a) -> DispatchLambda(t, if (i < 17) 10 + i else 99)(a) }
        assertEquals(rows.mapIndexed { i, (t, a) -> names[i] to listOf(t, a) }, recorder.Recorder.calls)
    }
}
