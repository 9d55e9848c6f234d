/*
 * Supplies the debug text logged after a one-time request is enqueued, and builds it only when it
 * is invoked.
 */
package com.linkedin.audiencenetwork.core.work

@PublishedApi
internal class ScheduleOneTimeWorkEnqueuedMessage(
    private val uniqueWorkName: String
) : () -> String {
    override fun invoke(): String = "scheduleOneTimeWork($uniqueWorkName) > enqueued the work request..."
}
