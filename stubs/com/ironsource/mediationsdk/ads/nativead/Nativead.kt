// Plain stand-in for the ad SDK's com.ironsource.mediationsdk.ads.nativead types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.ironsource.mediationsdk.ads.nativead

import recorder.Recorder

class AdapterNativeAdData
class LevelPlayNativeAd {
    companion object {
        fun b(self: LevelPlayNativeAd, data: AdapterNativeAdData, binder: com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder, info: com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo) = Recorder.record("LevelPlayNativeAd.b", self, data, binder, info)
    }
}
