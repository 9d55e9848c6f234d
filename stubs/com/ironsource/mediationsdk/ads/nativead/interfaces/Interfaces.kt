// Plain stand-in for the ad SDK's com.ironsource.mediationsdk.ads.nativead.interfaces types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.ironsource.mediationsdk.ads.nativead.interfaces

class NativeAdSmashListener
