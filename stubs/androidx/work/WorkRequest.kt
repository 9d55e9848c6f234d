// Stand-in for androidx.work's work requests and unique-work policies, written from their callers.
package androidx.work

class WorkSpec(val workerClassName: String, var input: Data)

abstract class WorkRequest(workerClass: Class<out ListenableWorker>) {
    val workSpec = WorkSpec(workerClass.name, Data(emptyMap()))
}

class OneTimeWorkRequest(workerClass: Class<out ListenableWorker>) : WorkRequest(workerClass)

/** Runs its worker again [intervalMillis] after each run ends, until cancelled. */
class PeriodicWorkRequest(workerClass: Class<out ListenableWorker>, val intervalMillis: Long) : WorkRequest(workerClass)

enum class ExistingWorkPolicy { REPLACE, KEEP }

enum class ExistingPeriodicWorkPolicy { REPLACE, KEEP }
