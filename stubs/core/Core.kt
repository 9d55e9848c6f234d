// Stand-in for the event-transport library's core types: where an event goes, and the event.
package core

data class DeliveryContext(val backendName: String)

data class PendingEvent(val name: String, val extras: Map<String, String> = emptyMap())
