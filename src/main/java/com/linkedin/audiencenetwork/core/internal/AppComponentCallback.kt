/*
 * Runs a supplied action when the app's UI is hidden: onTrimMemory logs a debug line for
 * TRIM_MEMORY_UI_HIDDEN and launches the action on its own scope in the default coroutine context,
 * returning without waiting. Configuration and low-memory events are ignored.
 */
package com.linkedin.audiencenetwork.core.internal

import android.content.ComponentCallbacks2
import android.content.res.Configuration

import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.logging.Logger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class AppComponentCallback(
    private val callback: () -> Unit,
    private val logger: Logger,
    @CoroutineContextType("DEFAULT_COROUTINE_CONTEXT")
    private val defaultCoroutineContext: CoroutineContext,
) : ComponentCallbacks2 {
    /**
     * SupervisorJob keeps one failed callback run from cancelling the scope, so later background
     * events still launch.
     */
    private val defaultContextScope = CoroutineScope(SupervisorJob() + defaultCoroutineContext)

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Do nothing
    }

    override fun onLowMemory() {
        // Do nothing
    }

    override fun onTrimMemory(level: Int) {
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> {
                logger.debug(TAG, { "Application went to background." })
                defaultContextScope.launch { callback.invoke() }
            }
        }
    }

    companion object {
        private const val TAG = "AppComponentCallback"
    }
}
