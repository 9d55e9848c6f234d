// Plain stand-in for the ad SDK's com.ironsource types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.ironsource

import recorder.Recorder

class L2_2
class f3_2
class z8
class Ca_2 {
    companion object {
        fun b(self: Ca_2, l: L2_2, f: f3_2, value: Long) = Recorder.record("Ca_2.b", self, l, f, value)
    }
}
