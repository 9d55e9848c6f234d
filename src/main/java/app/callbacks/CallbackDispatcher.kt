/*
 * Runs one of twenty-nine deferred calls, chosen by kind, using four untyped slots that the
 * creator fills with the arguments that call needs. Kinds 0 to 3 take a WebViewClientProxy and the
 * data from one of its WebView callbacks, put them in an argument list and send it over a
 * MessageChannel named for the matching WebViewClient method. That channel gets its messenger and
 * codec from the proxy's api registrar. Kind 4 hands an event to a registered transport backend
 * and reports the outcome to a ScheduleCallback. Every other kind casts the slots and forwards
 * them to a single method, and any kind above 28 or below 0 reaches the else branch.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ImageView

import channels.MessageChannel
import core.DeliveryContext
import core.PendingEvent
import dispatch.EventPayload
import dispatch.EventTarget
import items.IndexedEntry
import results.ResultData
import scheduling.EventScheduler
import scheduling.SchedulerTask
import support.ValueHolder
import transport.ScheduleCallback

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.f2_2
import com.applovin.impl.g1_2
import com.applovin.impl.g2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.p2
import com.applovin.impl.s1_2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v2_2
import com.applovin.sdk.AppLovinAd
import com.chartboost.sdk.ads.Ad
import com.five_corp.ad.AdLoader
import com.five_corp.ad.AdReportDialogActivity
import com.inmobi.media.Ha_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.Ca_2
import com.ironsource.L2_2
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.f3_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.vungle.ads.internal.w2_2

import java.io.File

import org.json.JSONObject

/**
 * The four slots and the selector are stored without any check, so a mismatch between kind and
 * slot types shows up only when run casts the slots. Slots cast to a nullable type may hold null,
 * and the others may not.
 */
class CallbackDispatcher(val first: Any?,val second:Any?, val third: Any?,val fourth:Any?,val kind: Int) : Runnable {

    override fun run(){
        // Each branch reads the slots in its own order and with its own types, so a creator must
        // fill first to fourth exactly as the chosen branch expects.
        when(kind){
            0 -> {
                // Sends WebViewClient.onFormResubmission to the Flutter side.
                val callback = CallbackFactory(3)
                // The proxy is cast as nullable but then dereferenced with !!, so a null first
                // slot fails at the api lookup before anything is sent.
                val client = this.first as WebViewClientProxy?
                val view = this.second as WebView
                val dontResend = this.third as Message
                val resend = this.fourth as Message
                val api = client!!.api
                // Channel arguments are positional, so the order of the add calls fixes which
                // value each position carries: client, view, dontResend, then resend.
                val args = mutableListOf<Any?>()
                args.add(client)
                args.add(view)
                args.add(dontResend)
                args.add(resend)
                val registrar = api.registrar
                val channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission"
                // A new channel object is built on each run, and the codec taken from the
                // registrar must be able to encode every element added to args, including the
                // proxy and WebView instances.
                val channel = MessageChannel(registrar.messenger,
                    channelName,
                    registrar.codec,
                    null)
                // ReplyHandler gets the fresh CallbackFactory together with selector 12, and each
                // WebView branch passes its own selector, which is kept as it stands.
                channel.send(args, ReplyHandler(callback, 12))
            }
            1 -> {
                // Sends WebViewClient.onReceivedSslError to the Flutter side.
                val callback = CallbackFactory(3)
                val client = this.first as WebViewClientProxy?
                val view = this.second as WebView
                // The SslErrorHandler itself goes into the argument list, so the receiving side
                // gets the handler along with the SslError.
                val handler = this.third as SslErrorHandler
                val error = this.fourth as SslError
                val api = client!!.api
                val args = mutableListOf<Any?>()
                args.add(client)
                args.add(view)
                args.add(handler)
                args.add(error)
                val registrar = api.registrar
                val channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError"
                val channel = MessageChannel(registrar.messenger,
                    channelName,
                    registrar.codec,
                    null)
                // This branch has the same shape as kind 0 and differs only in the channel name,
                // the types of the third and fourth slots and ReplyHandler selector 13.
                channel.send(args, ReplyHandler(callback, 13))

            }
            2 -> {
                // Sends WebViewClient.onReceivedRequestError to the Flutter side.
                val callback = CallbackFactory(3)
                val client = this.first as WebViewClientProxy?
                val view = this.second as WebView
                val request = this.third as WebResourceRequest
                val error = this.fourth as WebResourceError
                val api = client!!.api
                val args = mutableListOf<Any?>()
                args.add(client)
                args.add(view)
                args.add(request)
                args.add(error)
                val registrar = api.registrar
                val channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError"
                val channel = MessageChannel(registrar.messenger,
                    channelName,
                    registrar.codec,
                    null)
                // Unlike kinds 0, 1 and 3, this branch wraps the callback in a ReplyListener
                // rather than a ReplyHandler, here with selector 23.
                channel.send(args, ReplyListener(callback, 23))

            }
            3 -> {
                // Sends WebViewClient.onReceivedHttpError to the Flutter side.
                val callback = CallbackFactory(3)
                val client = this.first as WebViewClientProxy?
                val view = this.second as WebView
                val request = this.third as WebResourceRequest
                val response = this.fourth as WebResourceResponse
                val api = client!!.api
                val args = mutableListOf<Any?>()
                args.add(client)
                args.add(view)
                args.add(request)
                args.add(response)
                val registrar = api.registrar
                val channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError"
                val channel = MessageChannel(registrar.messenger,
                    channelName,
                    registrar.codec,
                    null)
                // The response goes into the fourth position, after the request, and the reply
                // uses ReplyHandler selector 2.
                channel.send(args, ReplyHandler(callback, 2))

            }
            4 -> {
                // Kind 4 expects the scheduler, delivery context, optional callback and event in
                // the slots, read here as second, third and fourth, with the scheduler in first.
                val transportContext = second as DeliveryContext
                val backendName = transportContext.backendName
                val callback = third as ScheduleCallback?
                val event = fourth as PendingEvent

                val scheduler = first as EventScheduler
                try {
                    // Backends are looked up by the context's backendName, and a name with no
                    // registered backend yields null rather than an exception.
                    val backend = scheduler.backendRegistry.get(backendName)
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        EventScheduler.LOGGER.warning(message)
                        // In the missing-backend case the callback gets an
                        // IllegalArgumentException carrying the same message that was logged, and
                        // nothing is scheduled.
                        callback!!.onScheduled(IllegalArgumentException(message))
                    } else {
                        // The backend prepares the event first, and the prepared event, not the
                        // original, goes into the SchedulerTask with the same context. The final
                        // argument 0 is passed as it stands.
                        val storedEvent = backend.prepare(event)
                        // The task runs through the scheduler's guard, and the callback receives
                        // null only after runGuarded returns without throwing.
                        scheduler.guard.runGuarded(SchedulerTask(scheduler, transportContext, storedEvent, 0))
                        callback!!.onScheduled(null)
                    }
                } catch (ex: Exception) {
                    // Any Exception from the lookup, prepare or runGuarded is logged with its
                    // message and passed to onScheduled, so it does not propagate out of run.
                    EventScheduler.LOGGER.warning("Error scheduling event " + ex.message)
                    callback!!.onScheduled(ex)
                }
            }
            // From kind 5 on, no branch does work of its own: each casts the four slots and
            // forwards them to one method.
            5 -> {
                w2_2.a(
                    first as w2_2,
                    second as Context,
                    third as String,
                    fourth as ValueHolder)
            }
            // Kinds 6 and 7 call the same c_2.a name with different slot types. The cast types
            // pick which overload runs, so each branch's slot order must match its overload.
            6 -> {
                /**
                 * @see com.vungle.ads.internal.load.c_2.a
                 */
                com.vungle.ads.internal.load.c_2.a(
                    first as com.vungle.ads.internal.downloader.k_2,
                    second as com.vungle.ads.internal.load.g_2,
                    third as com.vungle.ads.internal.load.c_2,
                    fourth as com.vungle.ads.internal.downloader.b_2)
            }
            7 -> {
                /**
                 * @see com.vungle.ads.internal.load.c_2.a
                 */
                com.vungle.ads.internal.load.c_2.a(
                    first as File,
                    second as com.vungle.ads.internal.load.c_2,
                    third as com.vungle.ads.internal.downloader.k_2,
                    fourth as com.vungle.ads.internal.load.g_2)
            }
            8 -> {
                // Only the entry's index is forwarded, not the IndexedEntry object. The payload
                // may be null, but the result data may not.
                val index = (first as IndexedEntry).index
                (second as EventTarget).handle(
                    index,
                    third as EventPayload?,
                    fourth as ResultData)
            }
            // All three strings may be null in this branch.
            9 -> {
                /**
                 * @see Ha_2.a
                 */
                Ha_2.a(first as Ha_2,
                    second   as String?,
                    third as String?,
                    fourth as String?)

            }
            10 -> {
                /**
                 * @see InMobiSdk.a
                 */
                InMobiSdk.a(first as Context,
                    second as SdkInitializationListener,
                    third as String,
                    fourth as JSONObject)
            }
            // Kinds 11 and 12 share the g1_2 instance, the Activity and the Uri slots. They differ
            // in the method called, c or d, and in the type of the second slot.
            11 -> {
                /**
                 * @see g1_2.c
                 */
                g1_2.c(first as g1_2,
                    second as AppLovinNativeAdImpl,
                    third as Activity,
                    fourth as Uri)
            }
            12 -> {
                /**
                 * @see g1_2.d
                 */
                g1_2.d(first as g1_2,
                    second as com.applovin.impl.adview.a_2,
                    third as Activity,
                    fourth as Uri)
            }
            13 -> {
                /**
                 * @see g2_2.a
                 */
                g2_2.a(first as g2_2,
                    second as String,
                    third as f2_2,
                    fourth as JSONObject)
            }
            14 -> {
                com.applovin.impl.j_2.a(
                    first as com.applovin.impl.j_2,
                    second as com.applovin.impl.j_2.b_2,
                    third as String,
                    fourth as String)
            }
            // Kinds 15 and 16 both take a MaxFullscreenAdImpl in first. Kind 15 calls r with the
            // Activity in second, while kind 16 calls m with the Activity in fourth.
            15 -> {
                /**
                 * @see MaxFullscreenAdImpl.r
                 */
                MaxFullscreenAdImpl.r(first as MaxFullscreenAdImpl,
                    second as Activity,
                    third as Context,
                    fourth as com.applovin.impl.i_2
                )
            }
            16 -> {
                /**
                 * @see MaxFullscreenAdImpl.m
                 */
                MaxFullscreenAdImpl.m(first as MaxFullscreenAdImpl,
                    second as String,
                    third as String,
                    fourth as Activity)
            }
            // The slots are forwarded out of order: p2.d receives first, third, fourth and then
            // second. The ViewGroup therefore belongs in second even though it is the last
            // argument, and third may be null.
            17 -> {
                /**
                 * @see p2.d
                 */
                p2.d(first as p2,
                    third as Activity?,
                    fourth as AppLovinFullscreenAdViewObserver,
                    second   as ViewGroup
                )
            }
            18 -> {
                /**
                 * @see s1_2.e
                 */
                s1_2.e(first as s1_2,
                    second as String?,
                    third as String,
                    fourth as Throwable)
            }

            // Both maps may be null. The Map<Any?, Any?> casts check only that the slots are maps,
            // not their key or value types.
            19 -> {
                /**
                 * @see EventServiceImpl.b
                 */
                EventServiceImpl.b(first as EventServiceImpl,
                    second as String,
                    third as Map<Any?, Any?>?,
                    fourth as Map<Any?, Any?>?)
            }
            20 -> {
                /**
                 * @see com.applovin.impl.sdk.d_2.b
                 */
                com.applovin.impl.sdk.d_2.b(first as com.applovin.impl.sdk.d_2,
                    second as File,
                    third as com.applovin.impl.sdk.d_2.c_2,
                    fourth as com.applovin.impl.sdk.d_2.a_2)
            }
            // Here the string comes first and the second slot may be null, while the ImageView and
            // the Uri must be present.
            21 -> {
                /**
                 * @see ImageViewUtils.b
                 */
                ImageViewUtils.b(first as String,
                    second as com.applovin.impl.sdk.l?,
                    third as ImageView,
                    fourth as Uri)
            }
            22 -> {
                /**
                 * @see v2_2.y
                 */
                v2_2.y(first as AppLovinAdViewEventListener,
                    second as AppLovinAd,
                    third as AppLovinAdView,
                    fourth as AppLovinAdViewDisplayErrorCode)
            }
            // fourth must hold a boxed Long, and an Int there fails the cast rather than widening.
            23 -> {
                /**
                 * @see Ca_2.b
                 */
                Ca_2.b(first as Ca_2,
                    second as L2_2,
                    third as f3_2,
                    fourth as Long)
            }
            24 -> {
                /**
                 * @see IronSourceNativeAdAdapter.a
                 */
                IronSourceNativeAdAdapter.a(
                    first as IronSourceNativeAdAdapter,
                    second as JSONObject,
                    third as NativeAdSmashListener,
                    fourth as String)
            }
            25 -> {
                /**
                 * @see LevelPlayNativeAd.b
                 */
                LevelPlayNativeAd.b(
                    first as LevelPlayNativeAd,
                    second as AdapterNativeAdData,
                    third as AdapterNativeAdViewBinder,
                    fourth as AdInfo)
            }
            // Kinds 26 and 27 and the else branch call an instance method on first instead of
            // passing first as a parameter.
            26 -> {
                /**
                 * @see com.five_corp.ad.AdLoader.a
                 */
                (first as AdLoader).a(
                    second as com.five_corp.ad.AdLoader.CollectSignalCallback,
                    third as com.five_corp.ad.internal.l,
                    fourth as com.five_corp.ad.internal.context.g_2?
                )
            }
            27 -> {
                /**
                 * @see com.five_corp.ad.internal.adselector.a_2.a
                 */
                // The list's element type is not checked by the List<*> cast, so a wrong element
                // type surfaces only inside a.
                (first as com.five_corp.ad.internal.adselector.a_2).a(
                    second as List<*>,
                    third as com.five_corp.ad.internal.context.i_2,
                    fourth as com.five_corp.ad.internal.adselector.b_2)
            }
            // Here first holds the Ad and second the d_2 instance, the reverse of the
            // instance-first order used by kinds 11 to 20. The else branch below takes every kind
            // not listed, so any unlisted value casts its slots for b_2.a.
            28 -> {
                /**
                 * @see com.chartboost.sdk.impl.d_2.a
                 */
                com.chartboost.sdk.impl.d_2.a(
                    first as Ad,
                    second as com.chartboost.sdk.impl.d_2,
                    third as String,
                    fourth as String)
            }
            else -> {
                /**
                 * @see com.five_corp.ad.internal.handler.b_2.a
                 */
                (first as com.five_corp.ad.internal.handler.b_2).a(
                    second as AdReportDialogActivity,
                    third as com.five_corp.ad.internal.view.G_2,
                    fourth as String)
            }
        }
    }
}
