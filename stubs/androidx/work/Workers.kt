// Stand-in for androidx.work's workers (ListenableWorker.Result, CoroutineWorker, WorkerParameters),
// written from their callers.
package androidx.work

import android.content.Context

class WorkerParameters(val inputData: Data)

abstract class ListenableWorker {
    enum class Result {
        SUCCESS, FAILURE;

        companion object {
            fun success(): Result = SUCCESS

            fun failure(): Result = FAILURE
        }
    }
}

/** Made by [WorkManager] through its (Context, WorkerParameters) constructor. */
abstract class CoroutineWorker(context: Context, params: WorkerParameters) : ListenableWorker() {
    abstract suspend fun doWork(): Result
}
