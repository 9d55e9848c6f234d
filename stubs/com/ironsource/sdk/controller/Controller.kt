// Plain stand-in for the ad SDK's com.ironsource.sdk.controller types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.ironsource.sdk.controller

import recorder.Recorder

class v_2 {
    companion object {
        fun e(self: v_2, value: com.ironsource.z8?) = Recorder.record("v_2.e", self, value)
    }
}
