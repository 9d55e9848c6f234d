/*
 * Runs one of two deferred calls, chosen by a kind that only the two public constructors set. Kind
 * 0 sends a WebView error to the Flutter side over a MessageChannel, and kind 1 forwards sensor
 * arguments to h0_2.a.
 */
package app.callbacks

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.webkit.WebView

import channels.MessageChannel

import com.applovin.impl.h0_2
import com.applovin.impl.sdk.p_2

class EventRunnable private constructor(val kind: Int, val first: Any?, val second:Any?, val number: Int,val third:Any?,val  fourth: Any?) : Runnable {

    constructor(client: WebViewClientProxy, view: WebView, errorCode: Int, description: String, failingUrl: String) : this (0,client,view,errorCode,description,failingUrl)
    /**
     * The sensor is stored in third and the p_2 in fourth, so the field order differs from the
     * parameter order. run reads them back in parameter order.
     */
    constructor(sensorHost: h0_2, listener: SensorEventListener, sensor: Sensor, value: Int, sdk: p_2) : this (1,sensorHost,listener,value,sensor,sdk)


    override fun run(){
        when(kind){
            0 -> {
                // Sends WebViewClient.onReceivedError to the Flutter side.
                val callback = CallbackFactory(3)
                val client = first as WebViewClientProxy?
                val view = second as WebView
                // The Int error code is widened to Long before it goes into the argument list.
                val errorCode = number.toLong()
                val description = third as String
                val failingUrl = fourth as String
                val api = client!!.api
                val args = mutableListOf<Any?>()
                args.add(client)
                args.add(view)
                args.add(errorCode)
                args.add(description)
                args.add(failingUrl)
                val registrar = api.registrar
                val channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedError"
                val channel = MessageChannel(registrar.messenger,
                    channelName,
                    registrar.codec,
                    null)
                channel.send(args, ReplyHandler(callback, 10))
            }
            else ->{
                // Only kind 1 reaches this branch, because the private constructor can be reached
                // only through the two constructors above.
                h0_2.a(
                    first as h0_2,
                    second as SensorEventListener,
                    third as Sensor,
                    number,
                    fourth as p_2)
            }

        }

    }
}
