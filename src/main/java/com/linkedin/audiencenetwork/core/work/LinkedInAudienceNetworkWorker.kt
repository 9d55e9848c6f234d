/*
 * Runs app-specific CustomizedWorker jobs through WorkManager by always enqueuing this one wrapper
 * class and carrying the real worker's class name in the request input. Each scheduleWork overload
 * checks that a WorkManager exists and that the request targets this wrapper. It then writes the
 * name through getInputDataFor, enqueues unique work under that same name and returns its WorkInfo
 * flow, and cancelWork cancels by the same name. When WorkManager later runs the wrapper, doWork
 * reads the name back and hands construction to LiWorkerFactory.
 */
package com.linkedin.audiencenetwork.core.work

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass
import workmanager.WorkManagerHolder

/**
 * Wrapper CoroutineWorker that delegates its work to the CustomizedWorker
 * whose class name is stored in the input data.
 */
class LinkedInAudienceNetworkWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Read once at construction, and orEmpty turns a missing key into an empty string that is
     * passed to LiWorkerFactory unchanged.
     */
    private val workerClassName = workerParams.inputData.getString(ARGUMENT_CLASS_NAME).orEmpty()

    /**
     * Creates the worker named in the input data and runs it;
     * fails when no such worker can be created.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.Default) {
        // A null from the factory ends the run with failure, which WorkManager does not retry.
        val worker = LiWorkerFactory.createWorker(
            appContext,
            workerClassName,
            workerParams
        ) ?: return@withContext Result.failure()

        // Whatever the created worker's doWork returns becomes this wrapper's result.
        worker.doWork()
    }

    companion object {
        /**
         * Key that getInputDataFor writes and workerClassName reads, so both sides must keep using
         * the same constant.
         */
        private const val ARGUMENT_CLASS_NAME = "ARGUMENT_CLASS_NAME"

        /**
         * RestrictedApi is suppressed because workSpec is a restricted library property that is
         * read and written here; a null return means nothing was enqueued.
         */
        @SuppressLint("RestrictedApi")
        inline fun <reified T : CustomizedWorker<*>> WorkManagerHolder.scheduleWork(
            workRequest: PeriodicWorkRequest,
            workPolicy: ExistingPeriodicWorkPolicy = ExistingPeriodicWorkPolicy.REPLACE,
            logger: Logger,
            exceptionHandler: LiUncaughtExceptionHandler,
            dataBuilder: Data.Builder? = null
        ): Flow<List<WorkInfo>>? {
            val uniqueWorkerName = getUniqueWorkName(T::class)
            logger.d(SchedulePeriodicWorkCalledMessage(uniqueWorkerName, workRequest, workPolicy))

            // A missing WorkManager turns scheduling into a logged no-op before the request is
            // touched.
            val workManager = this.workManager ?: run {
                logger.w(SchedulePeriodicWorkUnavailableMessage(uniqueWorkerName))
                return null
            }

            // Only requests that run this wrapper worker can be scheduled
            if (workRequest.workSpec.workerClassName != LinkedInAudienceNetworkWorker::class.java.name) {
                // A request built for any other worker class is rejected, because the wrapper
                // alone knows how to find T.
                logger.w(SchedulePeriodicWorkTypeMessage(uniqueWorkerName, workRequest))
                return null
            }

            // Replaces any input already set on the request, so extra values must come through
            // dataBuilder, where the class-name entry is written last.
            workRequest.workSpec.input = getInputDataFor(uniqueWorkerName, dataBuilder)
            // With the default REPLACE policy, existing work under the same unique name is
            // cancelled and replaced.
            workManager.enqueueUniquePeriodicWork(
                uniqueWorkerName,
                workPolicy,
                workRequest
            )
            logger.d(SchedulePeriodicWorkEnqueuedMessage(uniqueWorkerName))
            // The flow is keyed by name, so it reports all work under that name, not just this
            // request.
            return workManager.getWorkInfosForUniqueWorkFlow(uniqueWorkerName)
        }

        /**
         * Follows the same steps as the periodic overload, using enqueueUniqueWork; both overloads
         * derive the same name for a given T.
         */
        @SuppressLint("RestrictedApi")
        inline fun <reified T : CustomizedWorker<*>> WorkManagerHolder.scheduleWork(
            workRequest: OneTimeWorkRequest,
            workPolicy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
            logger: Logger,
            exceptionHandler: LiUncaughtExceptionHandler,
            dataBuilder: Data.Builder? = null
        ): Flow<List<WorkInfo>>? {
            val uniqueWorkerName = getUniqueWorkName(T::class)
            logger.d(ScheduleOneTimeWorkCalledMessage(uniqueWorkerName, workRequest, workPolicy))

            val workManager = this.workManager ?: run {
                logger.w(ScheduleOneTimeWorkUnavailableMessage(uniqueWorkerName))
                return null
            }

            // Only requests that run this wrapper worker can be scheduled
            if (workRequest.workSpec.workerClassName != LinkedInAudienceNetworkWorker::class.java.name) {
                logger.w(ScheduleOneTimeWorkTypeMessage(uniqueWorkerName, workRequest))
                return null
            }

            workRequest.workSpec.input = getInputDataFor(uniqueWorkerName, dataBuilder)
            workManager.enqueueUniqueWork(
                uniqueWorkerName,
                workPolicy,
                workRequest
            )
            logger.d(ScheduleOneTimeWorkEnqueuedMessage(uniqueWorkerName))
            return workManager.getWorkInfosForUniqueWorkFlow(uniqueWorkerName)
        }

        /**
         * Cancels whatever work is stored under T's name, whether periodic or one-time, since both
         * overloads enqueue under it.
         */
        inline fun <reified T : CustomizedWorker<*>> WorkManagerHolder.cancelWork(logger: Logger) {
            val uniqueWorkerName = getUniqueWorkName(T::class)
            logger.d(CancelWorkCalledMessage(uniqueWorkerName))

            val workManager = this.workManager
            if (workManager == null) {
                logger.w(CancelWorkUnavailableMessage(uniqueWorkerName))
                return
            }

            // The Operation returned by cancelUniqueWork is ignored, so callers cannot await the
            // cancellation here.
            workManager.cancelUniqueWork(uniqueWorkerName)
        }

        /**
         * For example, a name "a.b.SyncWorker" and a null builder yield Data holding only
         * ARGUMENT_CLASS_NAME -> "a.b.SyncWorker"; a given builder keeps its own entries as well.
         */
        fun getInputDataFor(
            uniqueWorkerName: String,
            dataBuilder: Data.Builder?
        ): Data = (dataBuilder ?: Data.Builder())
            .putString(ARGUMENT_CLASS_NAME, uniqueWorkerName)
            .build()

        /**
         * Uses the JVM binary name, so nested classes look like Outer$Inner; renaming or moving a
         * worker class changes its work name and leaves earlier work under the old one.
         */
        fun getUniqueWorkName(worker: KClass<out CustomizedWorker<*>>): String =
            worker.java.name
    }
}
