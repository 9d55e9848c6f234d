// Stand-in for the event-transport library's EventStore: events persisted in memory for each context.
package store

import core.DeliveryContext
import core.PendingEvent

class EventStore {
    private val events = HashMap<DeliveryContext, MutableList<PendingEvent>>()

    fun <T> runGuarded(task: () -> T): T = synchronized(this) { task() }

    fun persist(context: DeliveryContext, event: PendingEvent) {
        events.getOrPut(context) { mutableListOf() }.add(event)
    }

    fun loadAll(context: DeliveryContext): List<PendingEvent> = runGuarded { events[context].orEmpty().toList() }
}
