/*
 * Supplies the warning logged when one-time scheduling finds no WorkManager, and builds the text
 * only when it is invoked.
 */
package com.linkedin.audiencenetwork.core.work

@PublishedApi
internal class ScheduleOneTimeWorkUnavailableMessage(
    private val uniqueWorkName: String
) : () -> String {
    override fun invoke(): String =
        "Cannot schedule work for '$uniqueWorkName' > 'WorkManager' is not available"
}
