// Stand-in for the event-transport library's remote backends, with one plain backend.
package remote

import core.PendingEvent

fun interface RemoteBackend {
    fun prepare(event: PendingEvent): PendingEvent
}

/** Prepares an event by adding the extras it would send with it. */
class PlainBackend(private val extras: Map<String, String>) : RemoteBackend {
    override fun prepare(event: PendingEvent) = event.copy(extras = event.extras + extras)
}
