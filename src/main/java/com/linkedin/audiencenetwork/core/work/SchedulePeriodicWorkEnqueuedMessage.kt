/*
 * Supplies the debug text logged after a periodic request is enqueued, and builds it only when it
 * is invoked.
 */
package com.linkedin.audiencenetwork.core.work

@PublishedApi
internal class SchedulePeriodicWorkEnqueuedMessage(
    private val uniqueWorkName: String
) : () -> String {
    override fun invoke(): String = "schedulePeriodicWork($uniqueWorkName) > enqueued the work request..."
}
