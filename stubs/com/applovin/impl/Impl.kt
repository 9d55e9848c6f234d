// Plain stand-in for the ad SDK's com.applovin.impl types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.applovin.impl

import recorder.Recorder

class f2_2
class i_2
class g1_2 {
    companion object {
        fun c(self: g1_2, ad: com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl, activity: android.app.Activity, uri: android.net.Uri) = Recorder.record("g1_2.c", self, ad, activity, uri)
        fun d(self: g1_2, view: com.applovin.impl.adview.a_2, activity: android.app.Activity, uri: android.net.Uri) = Recorder.record("g1_2.d", self, view, activity, uri)
    }
}
class g2_2 {
    companion object {
        fun a(self: g2_2, name: String, f: f2_2, json: org.json.JSONObject) = Recorder.record("g2_2.a", self, name, f, json)
    }
}
class j_2 {
    class b_2
    companion object {
        fun a(self: j_2, b: b_2, first: String, second: String) = Recorder.record("j_2.a", self, b, first, second)
    }
}
class p2 {
    companion object {
        fun d(self: p2, activity: android.app.Activity?, observer: com.applovin.adview.AppLovinFullscreenAdViewObserver, group: android.view.ViewGroup) = Recorder.record("p2.d", self, activity, observer, group)
    }
}
class s1_2 {
    companion object {
        fun e(self: s1_2, first: String?, second: String, error: Throwable) = Recorder.record("s1_2.e", self, first, second, error)
    }
}
class v2_2 {
    companion object {
        fun y(listener: com.applovin.adview.AppLovinAdViewEventListener, ad: com.applovin.sdk.AppLovinAd, view: com.applovin.adview.AppLovinAdView, code: com.applovin.adview.AppLovinAdViewDisplayErrorCode) = Recorder.record("v2_2.y", listener, ad, view, code)
    }
}
class h0_2 {
    companion object {
        fun a(self: h0_2, listener: android.hardware.SensorEventListener, sensor: android.hardware.Sensor, value: Int, sdk: com.applovin.impl.sdk.p_2) = Recorder.record("h0_2.a", self, listener, sensor, value, sdk)
    }
}
