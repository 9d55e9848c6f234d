// Plain stand-in for the ad SDK's com.vungle.ads.internal.downloader types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.vungle.ads.internal.downloader

class k_2
class b_2
