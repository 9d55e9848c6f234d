// Stand-in for androidx.work.WorkManager and WorkInfo: unique work run on a coroutine scope, written from
// its callers. Each unique name holds one work; its state is shown by a StateFlow.
package androidx.work

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class WorkInfo(val state: State) {
    enum class State(val isFinished: Boolean) {
        ENQUEUED(false), RUNNING(false), SUCCEEDED(true), FAILED(true), CANCELLED(true)
    }
}

/**
 * Built straight from a Context, unlike the real WorkManager, which is got through getInstance and
 * keeps its work in a database.
 */
class WorkManager(private val context: Context) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val jobs = mutableMapOf<String, Job>()
    private val infos = mutableMapOf<String, MutableStateFlow<List<WorkInfo>>>()

    fun enqueueUniqueWork(name: String, policy: ExistingWorkPolicy, request: OneTimeWorkRequest) =
        enqueue(name, policy == ExistingWorkPolicy.KEEP, request, null)

    fun enqueueUniquePeriodicWork(name: String, policy: ExistingPeriodicWorkPolicy, request: PeriodicWorkRequest) =
        enqueue(name, policy == ExistingPeriodicWorkPolicy.KEEP, request, request.intervalMillis)

    fun getWorkInfosForUniqueWorkFlow(name: String): Flow<List<WorkInfo>> = info(name)

    @Synchronized
    fun cancelUniqueWork(name: String) {
        jobs.remove(name)?.cancel()
        infos[name]?.run { if (value.any { !it.state.isFinished }) value = listOf(WorkInfo(WorkInfo.State.CANCELLED)) }
    }

    /** KEEP leaves unfinished work under [name] in place; REPLACE cancels it. */
    @Synchronized
    private fun enqueue(name: String, keep: Boolean, request: WorkRequest, intervalMillis: Long?) {
        if (keep && jobs[name]?.isActive == true) return
        jobs[name]?.cancel()
        val job = scope.launch(start = CoroutineStart.LAZY) {
            val self = coroutineContext.job
            do {
                set(name, self, WorkInfo.State.RUNNING)
                // Workers are built only by reflection here, whereas the real WorkManager goes
                // through its configured WorkerFactory.
                val result = try {
                    (Class.forName(request.workSpec.workerClassName)
                        .getConstructor(Context::class.java, WorkerParameters::class.java)
                        .newInstance(context, WorkerParameters(request.workSpec.input)) as CoroutineWorker).doWork()
                } catch (e: Exception) {
                    ListenableWorker.Result.failure()
                }
                if (intervalMillis == null) {
                    set(name, self, if (result == ListenableWorker.Result.SUCCESS) WorkInfo.State.SUCCEEDED else WorkInfo.State.FAILED)
                } else {
                    set(name, self, WorkInfo.State.ENQUEUED)
                    // Waits exactly the given interval, with no lower bound, unlike real periodic
                    // work, which runs at least fifteen minutes apart.
                    delay(intervalMillis)
                }
            } while (intervalMillis != null)
        }
        jobs[name] = job
        set(name, job, WorkInfo.State.ENQUEUED)
        job.start()
    }

    private fun info(name: String) = synchronized(this) { infos.getOrPut(name) { MutableStateFlow(emptyList()) } }

    /** Only the work now held under [name] moves its state on. */
    @Synchronized
    private fun set(name: String, job: Job, state: WorkInfo.State) {
        if (jobs[name] === job) info(name).value = listOf(WorkInfo(state))
    }
}
