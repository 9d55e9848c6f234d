// Stand-in for the dispatch library: a target that keeps the payload and result handed to it for each index.
package dispatch

import results.ResultData

class EventPayload

class EventTarget {
    val handled = HashMap<Int, Pair<EventPayload?, ResultData>>()

    fun handle(index: Int, payload: EventPayload?, result: ResultData) {
        handled[index] = payload to result
    }
}
