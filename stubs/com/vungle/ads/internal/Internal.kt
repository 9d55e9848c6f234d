// Plain stand-in for the ad SDK's com.vungle.ads.internal types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.vungle.ads.internal

import recorder.Recorder

class w2_2 {
    companion object {
        fun a(self: w2_2, context: android.content.Context, text: String, holder: support.ValueHolder) = Recorder.record("w2_2.a", self, context, text, holder)
    }
}
