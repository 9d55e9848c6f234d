package com.linkedin.audiencenetwork.core.work

import android.content.Context
import androidx.work.WorkerParameters

internal object LiWorkerFactory {
    /**
     * The [CustomizedWorker] of class [workerClassName], or null when there is no such class or it
     * is no CustomizedWorker.
     */
    fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParams: WorkerParameters
    ): CustomizedWorker<*>? = try {
        Class.forName(workerClassName)
            .asSubclass(CustomizedWorker::class.java)
            .getConstructor(Context::class.java, WorkerParameters::class.java)
            .newInstance(appContext, workerParams)
    } catch (e: Exception) {
        null
    }
}
