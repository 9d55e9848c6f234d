// Plain stand-in for the ad SDK's com.ironsource.adapters.ironsource.nativeAd types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.ironsource.adapters.ironsource.nativeAd

import recorder.Recorder

class IronSourceNativeAdAdapter {
    companion object {
        fun a(self: IronSourceNativeAdAdapter, json: org.json.JSONObject, listener: com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener, text: String) = Recorder.record("IronSourceNativeAdAdapter.a", self, json, listener, text)
    }
}
