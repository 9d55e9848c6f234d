/*
 * Bundles several unrelated zero-argument lambdas into one class. Each instance holds a receiver
 * and a case number, and invoke casts the receiver to the type that case expects, then runs the
 * matching body. A receiver of the wrong type for its case makes the cast throw
 * ClassCastException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad

import Ab.s_2
import E5.S_2
import Ic.p_2
import Oc.k0
import Oc.l
import V4.f_2
import cd.j_2
import com.chartboost.sdk.impl.td
import com.moloco.sdk.acm.db.DbLambdaGroup
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.PublisherLambdaGroup
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.RendererEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionEvent
import ed.X_2
import kotlin.jvm.internal.k_2
import kotlinx.serialization.descriptors.SerialDescriptor

// Runs one of several bundled lambdas, chosen by [caseId], on [receiver].
@Suppress("UNCHECKED_CAST")
class AdTemplateLambda(val receiver: Any?, val caseId: Int) : () -> Any? {
    /**
     * Any caseId outside 0 to 8 falls to the else branch, which treats the receiver as an Iterable
     * and returns its iterator.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            val ad = receiver as TemplateAd
            l.x(
                s_2(ad.primaryFlow, ad.source.secondaryFlow, PublisherLambdaGroup(3, null, 5)),
                ad.scope,
                k0.a,
                false,
            )
        }
        1 -> {
            val events = (receiver as f_2).c as Set<RendererEvent>
            // Maps each name to every event whose names contain it. For example, event A with
            // names {x, y} and event B with {y} give x→[A] and y→[A, B]. Repeated names end up as
            // one key.
            events.flatMap { it.names() }
                .associateWith { name -> events.filter { it.names().contains(name) } }
        }
        2 -> {
            (receiver as (String) -> Unit).invoke("https://cdn.example/privacy.html")
            // Returns Unit so that this branch still yields a value for the Any? result.
            Unit
        }
        3 -> {
            val controller = receiver as CompanionController
            // The handler runs on the target before the companion event is reported.
            controller.handler.handle(controller.target)
            controller.onEvent(CompanionEvent)
            Unit
        }
        // Nothing happens when the controller has no listener.
        4 -> {
            (receiver as AdViewController).listener?.onEvent()
            Unit
        }
        // Any exception while reading the property is logged and yields an empty string.
        5 -> try {
            val property = System.getProperty("http.agent")
            // Returns an empty string when the property is null or when p_2.s1 returns true for
            // it.
            if (property != null && !p_2.s1(property)) property else ""
        } catch (e: Exception) {
            MolocoLogger.error("WebBrowserUserAgentService", e.toString())
            ""
        }
        6 -> S_2.U("kotlin.Unit", j_2.e, arrayOf<SerialDescriptor>(), DbLambdaGroup(receiver as X_2, 11))
        7 -> (receiver as td).b()
        8 -> k_2.h(receiver as Array<Any?>)
        else -> (receiver as Iterable<*>).iterator()
    }
}
