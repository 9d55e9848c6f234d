// Plain stand-in for the ad SDK's com.applovin.impl.mediation.ads types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.applovin.impl.mediation.ads

import recorder.Recorder

class MaxFullscreenAdImpl {
    companion object {
        fun r(self: MaxFullscreenAdImpl, activity: android.app.Activity, context: android.content.Context, i: com.applovin.impl.i_2) = Recorder.record("MaxFullscreenAdImpl.r", self, activity, context, i)
        fun m(self: MaxFullscreenAdImpl, first: String, second: String, activity: android.app.Activity) = Recorder.record("MaxFullscreenAdImpl.m", self, first, second, activity)
    }
}
