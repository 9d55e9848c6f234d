/*
 * Tests scheduling through LinkedInAudienceNetworkWorker. Each request names that wrapper class,
 * and the type argument of scheduleWork picks the worker it runs, here CountingWorker. The stub
 * WorkManager runs the work on its own coroutines and reports state through a flow. CountingWorker
 * signals every run on a channel in its companion, which is shared by all tests.
 */
package com.linkedin.audiencenetwork.core.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkInfo.State
import androidx.work.WorkerParameters
import com.linkedin.audiencenetwork.core.CoreComponents
import com.linkedin.audiencenetwork.core.work.LinkedInAudienceNetworkWorker.Companion.cancelWork
import com.linkedin.audiencenetwork.core.work.LinkedInAudienceNetworkWorker.Companion.scheduleWork
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import workmanager.WorkManagerHolder

class CountingWorker(c: Context, p: WorkerParameters) : CustomizedWorker<Unit>(c, p) {
    /**
     * The send happens on each run, before success is returned.
     */
    override fun doWork(): Result = Result.success().also { runs.trySend(Unit) }

    companion object { val runs = Channel<Unit>(Channel.UNLIMITED) }
}

@RunWith(RobolectricTestRunner::class)
class WorkTest {
    private val core = CoreComponents(RuntimeEnvironment.getApplication(), "w") {}
    private val wrapper = LinkedInAudienceNetworkWorker::class.java

    /**
     * Waits up to five seconds for the flow to show exactly one WorkInfo in the given state. A
     * null flow fails at the !! with a NullPointerException.
     */
    private fun Flow<List<WorkInfo>>?.reaches(state: State) = runBlocking {
        withTimeout(5000) { this@reaches!!.first { it.singleOrNull()?.state == state } }
    }

    @Test fun oneTimeWorkRunsThroughWrapper() {
        core.workManagerHolder.scheduleWork<CountingWorker>(OneTimeWorkRequest(wrapper), logger = core.logger, exceptionHandler = core.exceptionHandler)
            .reaches(State.SUCCEEDED)
        // A non-null receive shows that the wrapper really ran CountingWorker.
        assertNotNull(CountingWorker.runs.tryReceive().getOrNull())
    }

    @Test fun periodicWorkRunsUntilCancelled() {
        // With a 60-second interval, only the first run, which starts at once, can happen within
        // the five-second wait.
        val request = PeriodicWorkRequest(wrapper, 60_000)
        val flow = core.workManagerHolder.scheduleWork<CountingWorker>(request, logger = core.logger, exceptionHandler = core.exceptionHandler)
        runBlocking { withTimeout(5000) { CountingWorker.runs.receive() } }
        core.workManagerHolder.cancelWork<CountingWorker>(core.logger)
        flow.reaches(State.CANCELLED)
        // The log message's text must include the request's own toString.
        assertTrue(SchedulePeriodicWorkCalledMessage("n", request, ExistingPeriodicWorkPolicy.KEEP)().contains("$request"))
    }

    @Test fun refusalsAndUnknownWorker() {
        // A holder without a WorkManager makes scheduleWork return null.
        val none = WorkManagerHolder(null)
        assertNull(none.scheduleWork<CountingWorker>(OneTimeWorkRequest(wrapper), logger = core.logger, exceptionHandler = core.exceptionHandler))
        // A request built for a class other than the wrapper is refused and gives null.
        assertNull(core.workManagerHolder.scheduleWork<CountingWorker>(PeriodicWorkRequest(OtherWorker::class.java, 1), logger = core.logger, exceptionHandler = core.exceptionHandler))
        // The argument names a class, "x.Y", that cannot be loaded.
        val params = WorkerParameters(Data.Builder().putString("ARGUMENT_CLASS_NAME", "x.Y").build())
        // The factory returns null when asked for OtherWorker by name.
        assertNull(LiWorkerFactory.createWorker(RuntimeEnvironment.getApplication(), OtherWorker::class.java.name, params))
        // The wrapper's doWork returns failure when its argument class cannot be resolved.
        assertEquals(Result.failure(), runBlocking { LinkedInAudienceNetworkWorker(RuntimeEnvironment.getApplication(), params).doWork() })
    }
}

/**
 * A plain worker outside the wrapper, used only to be refused.
 */
class OtherWorker(c: Context, p: WorkerParameters) : CoroutineWorker(c, p) {
    override suspend fun doWork() = Result.success()
}
