// Plain stand-in for the ad SDK's com.chartboost.sdk.impl types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.chartboost.sdk.impl

import recorder.Recorder

class d_2 {
    companion object {
        fun a(ad: com.chartboost.sdk.ads.Ad, self: d_2, first: String, second: String) = Recorder.record("d_2.a", ad, self, first, second)
    }
}
class td {
    fun b() = Recorder.record("td.b", this)
}
