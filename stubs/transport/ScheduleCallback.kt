// Stand-in for the event-transport library's ScheduleCallback.
package transport

fun interface ScheduleCallback {
    fun onScheduled(error: Exception?)
}
