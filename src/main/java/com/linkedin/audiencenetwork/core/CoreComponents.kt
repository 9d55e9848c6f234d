/*
 * Builds the core services for one app and module and wires them together: the logger goes into
 * the exception handler, the storages and the component callback, and the exception handler goes
 * into the capabilities helper and the storages. Storage work gets the IO dispatcher and the
 * background callback the Default one.
 */
package com.linkedin.audiencenetwork.core

import android.app.Application
import androidx.work.WorkManager
import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.internal.AppComponentCallback
import com.linkedin.audiencenetwork.core.internal.CapabilitiesHelperImpl
import com.linkedin.audiencenetwork.core.internal.ClockImpl
import com.linkedin.audiencenetwork.core.internal.LiUncaughtExceptionHandlerImpl
import com.linkedin.audiencenetwork.core.internal.LoggerImpl
import com.linkedin.audiencenetwork.core.internal.persistence.FileStorage
import com.linkedin.audiencenetwork.core.internal.persistence.SharedPreferencesStorage
import com.linkedin.audiencenetwork.core.logging.Logger
import kotlinx.coroutines.Dispatchers
import workmanager.WorkManagerHolder

/**
 * The start: creates the core classes for [app], with the storages of [moduleName], and registers
 * an [AppComponentCallback] that runs [onBackground] when the app goes to the background.
 */
class CoreComponents(app: Application, moduleName: String, onBackground: () -> Unit) {
    /**
     * Kotlin runs these initializers from top to bottom, so the logger and the exception handler
     * must stay above the services that take them.
     */
    val logger: Logger = LoggerImpl()
    val exceptionHandler: LiUncaughtExceptionHandler = LiUncaughtExceptionHandlerImpl(app, logger)
    val clock: Clock = ClockImpl()
    val capabilitiesHelper: CapabilitiesHelper = CapabilitiesHelperImpl(app, exceptionHandler)
    /**
     * Internal, so only this module reaches the file storage; both storages take moduleName.
     */
    internal val fileStorage = FileStorage(app, moduleName, logger, Dispatchers.IO, exceptionHandler)
    val sharedPreferencesStorage =
        SharedPreferencesStorage(app, moduleName, logger, Dispatchers.IO, exceptionHandler, Gson())
    val workManagerHolder = WorkManagerHolder(WorkManager(app))

    /**
     * Runs after every initializer above, so the callback is registered with a logger that already
     * exists.
     */
    init {
        app.registerComponentCallbacks(AppComponentCallback(onBackground, logger, Dispatchers.Default))
    }
}
