// Stand-in for the event-transport library's scheduler: its executor runs the scheduling of each event.
package scheduling

import app.callbacks.CallbackDispatcher
import core.DeliveryContext
import core.PendingEvent
import remote.RemoteBackend
import store.EventStore
import transport.ScheduleCallback
import java.util.concurrent.Executor
import java.util.logging.Logger

class EventScheduler(private val executor: Executor, val backendRegistry: Map<String, RemoteBackend>, val guard: EventStore) {

    fun schedule(context: DeliveryContext, event: PendingEvent, callback: ScheduleCallback) =
        executor.execute(CallbackDispatcher(this, context, callback, event, 4))

    companion object {
        val LOGGER: Logger = Logger.getLogger(EventScheduler::class.java.name)
    }
}

/** A task run under the store's lock; kind 0 persists the event for its context. */
class SchedulerTask(val scheduler: EventScheduler, val context: DeliveryContext, val event: PendingEvent, kind: Int) : () -> Unit {
    override fun invoke() = scheduler.guard.persist(context, event)
}
