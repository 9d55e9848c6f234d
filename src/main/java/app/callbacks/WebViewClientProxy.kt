/*
 * Turns WebView client events into channel sends: each override packs the proxy, the view, the
 * event's arguments and a kind number into a runnable and posts it to the main looper, so the send
 * runs on the main thread after the callback returns. The messenger and codec come from the
 * registrar held by WebViewClientApi.
 */
package app.callbacks

import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import messaging.MessageCodec
import messaging.Messenger

/** Where the channels of a [WebViewClientProxy] go: the messenger and the codec they use. */
class ProxyRegistrar(val messenger: Messenger, val codec: MessageCodec)

class WebViewClientApi(val registrar: ProxyRegistrar)

/** A WebViewClient that sends each of its error and resubmission events on its channel, from the main thread. */
class WebViewClientProxy(val api: WebViewClientApi) : WebViewClient() {

    private fun post(event: Runnable) {
        // A new Handler on the main looper each time; the runnable waits in its queue, which is
        // why the test idles the main looper before checking.
        Handler(Looper.getMainLooper()).post(event)
    }

    /**
     * Kinds 0 to 3 tell the dispatcher which event it carries; the int-code overload goes through
     * EventRunnable instead.
     */
    override fun onFormResubmission(view: WebView, dontResend: Message, resend: Message) =
        post(CallbackDispatcher(this, view, dontResend, resend, 0))

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) =
        post(CallbackDispatcher(this, view, handler, error, 1))

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) =
        post(CallbackDispatcher(this, view, request, error, 2))

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) =
        post(CallbackDispatcher(this, view, request, errorResponse, 3))

    /**
     * The int code reaches its channel as a Long: the test expects -2 as -2L.
     */
    @Deprecated("The int-code form")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) =
        post(EventRunnable(this, view, errorCode, description, failingUrl))
}
