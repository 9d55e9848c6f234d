package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** An ad shown from a template: its own state, its source's state and the scope it lives in. */
class TemplateAd(val primaryFlow: Flow<Boolean>, val source: Source, val scope: CoroutineScope) {
    class Source(val secondaryFlow: Flow<Boolean>)
}
