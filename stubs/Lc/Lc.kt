// Stand-in for shrunk kotlinx.coroutines code: the job types and helpers its callers name, handing on to it.
package Lc

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

typealias I0_2 = Job
typealias V_2 = kotlinx.coroutines.DisposableHandle

/** A completable job: [X] completes it. */
open class p0(@JvmField val job: CompletableJob = Job()) {
    fun X() = job.complete()
}

/** A job or scope: [J] completes it with an [x_2]'s error. */
class K0_2(job: CompletableJob = Job()) : p0(job) {
    fun J(state: x_2) = job.completeExceptionally(state.a)
}

/** The state of a job completed with the error [a]; [b] tells whether it was handled. */
class x_2(@JvmField val a: Throwable, @JvmField val b: Boolean)

object I_2 {
    /** Cancels [scope] with [message] and [cause]. */
    fun j(scope: p0, message: String, cause: Throwable?) = scope.job.cancel(message, cause)
}
