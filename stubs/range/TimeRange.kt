// Stands in for the record-store client library's range.TimeRange: start inclusive, end exclusive; null is open.
package range

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

class TimeRange(val startTime: Instant?, val endTime: Instant?, val localStartTime: LocalDateTime?, val localEndTime: LocalDateTime?) {
    fun contains(time: Instant, offset: ZoneOffset): Boolean {
        val local = LocalDateTime.ofInstant(time, offset)
        return (startTime == null || !time.isBefore(startTime)) && (endTime == null || time.isBefore(endTime)) &&
            (localStartTime == null || !local.isBefore(localStartTime)) && (localEndTime == null || local.isBefore(localEndTime))
    }
}
