// Plain stand-in for the ad SDK's com.applovin.impl.sdk types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.applovin.impl.sdk

import recorder.Recorder

class l
class p_2
class EventServiceImpl {
    companion object {
        fun b(self: EventServiceImpl, name: String, first: Map<Any?, Any?>?, second: Map<Any?, Any?>?) = Recorder.record("EventServiceImpl.b", self, name, first, second)
    }
}
class d_2 {
    class a_2
    class c_2
    companion object {
        fun b(self: d_2, file: java.io.File, c: c_2, a: a_2) = Recorder.record("d_2.b", self, file, c, a)
    }
}
