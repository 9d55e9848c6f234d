// Plain stand-in for the ad SDK's com.inmobi.media types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.inmobi.media

import recorder.Recorder

class N2_2
class bf
class u4_2
class W_2
class i6_2
class He
class Tf
class Ek {
    companion object {
        fun a(self: Ek, value: N2_2?) = Recorder.record("Ek.a", self, value)
    }
}
class Ha_2 {
    companion object {
        fun a(self: Ha_2, value: bf?) = Recorder.record("Ha_2.a", self, value)
        fun a(self: Ha_2, first: String?, second: String?, third: String?) = Recorder.record("Ha_2.a", self, first, second, third)
    }
}
class Kc_2 {
    companion object {
        fun a(values: IntArray, value: N2_2?) = Recorder.record("Kc_2.a", values, value)
    }
}
class Sh {
    companion object {
        fun a(values: Set<Any>, value: u4_2?) = Recorder.record("Sh.a", values, value)
    }
}
class Xa_2 {
    companion object {
        fun a(self: Xa_2, value: N2_2?) = Recorder.record("Xa_2.a", self, value)
    }
}
class Y5_2 {
    companion object {
        fun a(self: Y5_2, value: org.json.JSONObject?) = Recorder.record("Y5_2.a", self, value)
    }
}
class Z_2 {
    companion object {
        fun a(self: Z_2, value: W_2?) = Recorder.record("Z_2.a", self, value)
    }
}
class c6_2 {
    companion object {
        fun a(self: c6_2, value: String?) = Recorder.record("c6_2.a", self, value)
    }
}
class d6_2 {
    companion object {
        fun a(self: d6_2, value: org.json.JSONObject?) = Recorder.record("d6_2.a", self, value)
    }
}
class e2_2 {
    companion object {
        fun a(self: e2_2, value: i6_2?) = Recorder.record("e2_2.a", self, value)
    }
}
class qe {
    companion object {
        fun a(self: He, value: Short) = Recorder.record("qe.a", self, value)
    }
}
class tf {
    companion object {
        fun a(self: tf, value: Throwable?) = Recorder.record("tf.a", self, value)
    }
}
class vb_2
class ub_2 {
    companion object {
        fun a(self: vb_2, value: W_2?) = Recorder.record("ub_2.a", self, value)
    }
}
class va_2 {
    companion object {
        fun a(self: va_2, value: i6_2?) = Recorder.record("va_2.a", self, value)
    }
}
class xi {
    companion object {
        fun a(self: xi, value: Boolean) = Recorder.record("xi.a", self, value)
    }
}
class z5_2 {
    companion object {
        fun a(self: z5_2, value: Throwable?) = Recorder.record("z5_2.a", self, value)
    }
}
class z7_2 {
    companion object {
        fun a(self: Tf, value: xi?) = Recorder.record("z7_2.a", self, value)
    }
}
