/*
 * AdTemplateLambda(receiver, case) does a different job depending on its case number, and each
 * test checks one case against what it returns or calls.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad

import V4.f_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.RendererEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionEvent
import ed.X_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class AdTemplateLambdaTest {
    annotation class Tag

    /**
     * The lambda is built and invoked in a single step.
     */
    private fun run(receiver: Any?, case: Int) = AdTemplateLambda(receiver, case)()

    @Test
    fun case0FollowsEitherFlowFromFalse() = runBlocking {
        val primary = MutableStateFlow(false)
        val secondary = MutableStateFlow(false)
        val scope = CoroutineScope(Dispatchers.Default)
        @Suppress("UNCHECKED_CAST")
        val state = run(TemplateAd(primary, TemplateAd.Source(secondary), scope), 0) as StateFlow<Boolean>
        assertFalse(state.value)
        // Tracing the pairs: (true, false) gives true, (false, false) gives false, and (false,
        // true) gives true.
        for ((p, s, expected) in listOf(Triple(true, false, true), Triple(false, false, false), Triple(false, true, true))) {
            primary.value = p
            secondary.value = s
            // The combined flow updates on Dispatchers.Default, so each expected value is awaited
            // instead of read at once.
            withTimeout(5000) { state.first { it == expected } }
        }
        // Cancelling the scope stops the state flow's collection.
        scope.cancel()
    }

    @Test
    fun case1IndexesEventsByName() {
        val a = RendererEvent("x", "y")
        val b = RendererEvent("y")
        // Case 1 maps each name to the events that carry it. Event a has "x" and "y" and event b
        // has "y", which gives x to [a] and y to [a, b].
        assertEquals(mapOf("x" to listOf(a), "y" to listOf(a, b)), run(f_2(setOf(a, b)), 1))
    }

    @Test
    fun cases2To4() {
        val seen = mutableListOf<Any>()
        // Case 2 calls the lambda with a fixed privacy-page URL.
        run({ url: String -> seen += url }, 2)
        // Case 3 sends the click URL to the first callback and CompanionEvent to the second, in
        // that order.
        run(CompanionController("https://click", { seen += it }) { seen += it }, 3)
        run(AdViewController { seen += "view" }, 4)
        // A controller without a callback adds nothing to seen.
        run(AdViewController(), 4)
        assertEquals(listOf("https://cdn.example/privacy.html", "https://click", CompanionEvent, "view"), seen)
    }

    @Test
    fun case5UserAgent() {
        val saved = System.getProperty("http.agent")
        try {
            System.setProperty("http.agent", "Agent/1")
            assertEquals("Agent/1", run(null, 5))
            System.setProperty("http.agent", " ")
            // A blank agent gives "", and an absent agent also gives "".
            assertEquals("", run(null, 5))
            System.clearProperty("http.agent")
            assertEquals("", run(null, 5))
        } finally {
            // If no agent was set before, the property stays cleared.
            if (saved != null) System.setProperty("http.agent", saved)
        }
    }

    @Test
    fun case6UnitDescriptor() {
        val annotations = listOf(Tag())
        // Case 6 builds a kotlin.Unit descriptor of kind OBJECT that carries X_2's annotations.
        val descriptor = run(X_2(annotations), 6) as SerialDescriptor
        assertEquals("kotlin.Unit", descriptor.serialName)
        assertEquals(StructureKind.OBJECT, descriptor.kind)
        assertEquals(annotations, descriptor.annotations)
    }

    @Test
    fun case8AndElseIterate() {
        // Case 8 iterates an array, and case 9 iterates a list.
        assertEquals(listOf(1, 2), (run(arrayOf(1, 2), 8) as Iterator<*>).asSequence().toList())
        assertEquals(listOf(3), (run(listOf(3), 9) as Iterator<*>).asSequence().toList())
    }
}
