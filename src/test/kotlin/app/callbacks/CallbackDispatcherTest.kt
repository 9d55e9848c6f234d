/*
 * Robolectric tests for the callback path: WebView client events reaching their channels, channel
 * replies becoming Results, events scheduled through named backends, and dispatch runnables
 * calling their targets with their arguments in order. Channels run through a LocalMessenger whose
 * handlers map is keyed by channel name; a handler's return value is the reply.
 */
package app.callbacks

import android.app.Activity
import android.hardware.SensorEventCallback
import android.net.Uri
import android.net.http.*
import android.os.*
import android.webkit.*
import android.widget.*
import channels.*
import com.applovin.adview.*
import com.applovin.impl.*
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.p_2
import com.five_corp.ad.*
import com.applovin.impl.sdk.d_2 as D
import com.five_corp.ad.internal.context.g_2 as G
import com.ironsource.*
import com.ironsource.mediationsdk.ads.nativead.*
import com.vungle.ads.internal.downloader.k_2
import com.vungle.ads.internal.load.*
import core.*
import dispatch.*
import items.*
import java.io.File
import java.lang.reflect.Proxy
import messaging.*
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*
import recorder.Recorder
import remote.*
import results.*
import scheduling.*
import store.*

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    private val app = RuntimeEnvironment.getApplication()
    private val codec = MessageCodec()
    private val messenger = LocalMessenger(codec)
    // The shared channel prefix; appending an event name such as "ReceivedSslError" gives one
    // channel.
    private val on = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.on"

    // Builds a list from its arguments; used for slots, replies and expected values.
    private fun <T> s(vararg slots: T) = slots.toList()

    @Test fun eventsReachTheirChannels() {
        val client = WebViewClientProxy(WebViewClientApi(ProxyRegistrar(messenger, codec)))
        val names = "FormResubmission ReceivedSslError ReceivedRequestError ReceivedHttpError ReceivedError".split(" ")
        val got = mutableListOf<Any>()
        // Each handler records its channel and message, then replies with a one-item list, which
        // ReplyHandler counts as success.
        for (n in names) messenger.handlers[on + n] = { got += n to it; s(0) }
        val v = WebView(app)
        val m = s(Message.obtain(), Message.obtain())
        val h = SslErrorHandler()
        val ssl = SslError(0, null as SslCertificate?, "u")
        // Every call on this proxy answers whether its first argument is the proxy itself, which
        // makes equals an identity check that the assertion can match.
        val rq = Proxy.newProxyInstance(app.classLoader, arrayOf(WebResourceRequest::class.java))
            { p, _, a -> p === a?.get(0) } as WebResourceRequest
        val er = object : WebResourceError() { override fun getErrorCode() = 0; override fun getDescription() = "" }
        val rs = WebResourceResponse("", "", null)
        with(client) {
            onFormResubmission(v, m[0], m[1])
            onReceivedSslError(v, h, ssl)
            onReceivedError(v, rq, er)
            onReceivedHttpError(v, rq, rs)
            onReceivedError(v, -2, "d", "u")
        }
        // Posted runnables wait in the main looper until it is idled, so nothing is recorded
        // before this.
        ShadowLooper.idleMainLooper()
        val args = s(m, s(h, ssl), s(rq, er), s(rq, rs), s(-2L, "d", "u"))
        // Each message is the proxy and view followed by the event's arguments, for example
        // [client, v, dontResend, resend] for the resubmission; zip pairs these with the names in
        // call order.
        assertEquals(names.zip(args.map { s(client, v) + it }), got)
    }

    @Test fun repliesReachTheCallback() {
        val name = on + "ReceivedRequestError"
        val got = mutableListOf<Result<Unit>>()
        // Three replies in turn: an empty list for success, three items for an error, and null,
        // where clearing the handlers leaves nothing to answer.
        for (reply in s(s(), s("E", "m", 7), null)) {
            if (reply == null) messenger.handlers.clear() else messenger.handlers[name] = { reply }
            // Kind 23 matches none of ReplyHandler's named kinds, so its message falls back to
            // onReceivedRequestError, the channel used here.
            MessageChannel(messenger, name, codec, null).send(s(1), ReplyListener({ got += it }, 23))
        }
        // The three-item reply splits into code "E", message "m" and details 7.
        val e = got[1].exceptionOrNull() as ChannelError
        assertEquals(s(true, "E", "m", 7, "Nothing listens on channel $name"),
            s(got[0].isSuccess, e.code, e.message, e.details, got[2].exceptionOrNull()?.message))
    }

    @Test fun schedulesThroughNamedBackend() {
        val store = EventStore()
        // The "down" backend throws IllegalStateException whenever it is reached.
        val backends = mapOf("plain" to PlainBackend(mapOf("k" to "v")), "down" to RemoteBackend { throw IllegalStateException() })
        val scheduler = EventScheduler({ it.run() }, backends, store)
        val got = mutableListOf<Any?>()
        // Each callback records the error's class, or null on success; no backend is named "none".
        for (name in listOf("plain", "none", "down")) scheduler.schedule(DeliveryContext(name), PendingEvent("e")) { got += it?.javaClass }
        // Only the "plain" event is stored, with the backend's map added to it.
        assertEquals(s(PendingEvent("e", mapOf("k" to "v"))), store.loadAll(DeliveryContext("plain")))
        // A missing backend gives IllegalArgumentException, while a throwing backend's own
        // exception is passed on.
        assertEquals(s(null, IllegalArgumentException::class.java, IllegalStateException::class.java), got)
    }

    @Test fun entryHandsItsIndexOn() {
        val target = EventTarget()
        val handed = EventPayload() to ResultData()
        // With kind 8 and an IndexedEntry in the first slot, the target records both handed values
        // under the entry's index 4.
        CallbackDispatcher(IndexedEntry(4), target, handed.first, handed.second, 8).run()
        assertEquals(mapOf(4 to handed), target.handled)
    }

    @Test fun sdkKindsCallStandInsInSlotOrder() {
        val act = Activity()
        val uri = Uri.parse("u")
        val slots = s(s(com.vungle.ads.internal.w2_2(), app, "a", support.ValueHolder()),
            s(k_2(), g_2(), c_2(), com.vungle.ads.internal.downloader.b_2()), s(File("f"), c_2(), k_2(), g_2()), s(com.inmobi.media.Ha_2(), "a", "b", "c"),
            s(app, com.inmobi.sdk.SdkInitializationListener(), "a", JSONObject()),
            s(g1_2(), com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl(), act, uri), s(g1_2(), com.applovin.impl.adview.a_2(), act, uri),
            s(g2_2(), "a", f2_2(), JSONObject()), s(j_2(), j_2.b_2(), "a", "b"), s(MaxFullscreenAdImpl(), act, app, i_2()), s(MaxFullscreenAdImpl(), "a", "b", act),
            s(p2(), FrameLayout(app), act, AppLovinFullscreenAdViewObserver()), s(s1_2(), "a", "b", Exception()),
            s(EventServiceImpl(), "a", mapOf(1 to 2), null),
            s(D(), File("g"), D.c_2(), D.a_2()),
            s("a", com.applovin.impl.sdk.l(), ImageView(app), uri),
            s(AppLovinAdViewEventListener(), com.applovin.sdk.AppLovinAd(), AppLovinAdView(), AppLovinAdViewDisplayErrorCode()),
            s(Ca_2(), L2_2(), f3_2(), 5L), s(com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter(), JSONObject(),
                com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener(), "a"),
            s(LevelPlayNativeAd(), AdapterNativeAdData(), com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder(),
                com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo()),
            s(AdLoader(), AdLoader.CollectSignalCallback(), com.five_corp.ad.internal.l(), G()),
            s(com.five_corp.ad.internal.adselector.a_2(), s(1), com.five_corp.ad.internal.context.i_2(), com.five_corp.ad.internal.adselector.b_2()),
            s(com.chartboost.sdk.ads.Ad(), com.chartboost.sdk.impl.d_2(), "a", "b"),
            s(com.five_corp.ad.internal.handler.b_2(), AdReportDialogActivity(), com.five_corp.ad.internal.view.G_2(), "a"))
        // Twenty-four kinds for the twenty-four rows: 5 to 7, then 9 to 28, then -1 for the last.
        val kinds = listOf(5, 6, 7) + (9..28) + -1
        for ((i, a) in slots.withIndex()) CallbackDispatcher(a[0], a[1], a[2], a[3], kinds[i]).run()
        val h = h0_2()
        val l = object : SensorEventCallback() {}
        val sn = SensorBuilder.newBuilder().build()
        val p = p_2()
        EventRunnable(h, l, sn, 7, p).run()
        // The p2 row is expected with its second slot moved to the end, the other rows keep their
        // order, and EventRunnable's five values follow.
        val expected = slots.map { if (it[0] is p2) s(it[0], it[2], it[3], it[1]) else it } + s(s(h, l, sn, 7, p))
        // The last 25 recorded calls are the 24 dispatcher runs plus the EventRunnable; the second
        // part of each entry is its argument list.
        assertEquals(expected, Recorder.calls.takeLast(25).map { it.second })
    }
}
