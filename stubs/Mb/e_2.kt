// Stand-in for the shrunk HTTP client library's engine: closing it completes its job.
package Mb

class e_2(@JvmField val job: kotlinx.coroutines.CompletableJob = kotlinx.coroutines.Job()) {
    fun close() { job.complete() }
}
