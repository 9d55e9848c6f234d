package com.linkedin.audiencenetwork.core.work

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

/**
 * The work that [LinkedInAudienceNetworkWorker] delegates to. [LiWorkerFactory] makes it through
 * its (Context, WorkerParameters) constructor.
 */
abstract class CustomizedWorker<T>(
    appContext: Context,
    workerParams: WorkerParameters
) {
    abstract fun doWork(): Result
}
