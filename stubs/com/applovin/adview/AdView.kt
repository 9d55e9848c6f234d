// Plain stand-in for the ad SDK's com.applovin.adview types that this project calls or passes: each called method
// records its name and arguments in recorder.Recorder and does nothing else; the other types are empty.
package com.applovin.adview

class AppLovinAdView
class AppLovinAdViewDisplayErrorCode
class AppLovinAdViewEventListener
class AppLovinFullscreenAdViewObserver
