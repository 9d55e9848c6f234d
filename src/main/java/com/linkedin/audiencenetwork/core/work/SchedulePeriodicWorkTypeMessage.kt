/*
 * Supplies the warning logged when a periodic request names a worker class other than
 * LinkedInAudienceNetworkWorker, built only when invoked.
 */
package com.linkedin.audiencenetwork.core.work

import androidx.work.PeriodicWorkRequest

@PublishedApi
internal class SchedulePeriodicWorkTypeMessage(
    private val uniqueWorkName: String,
    private val workRequest: PeriodicWorkRequest?
) : () -> String {
    override fun invoke(): String =
        "Cannot schedule work for '$uniqueWorkName' > '$workRequest' must be of type '${LinkedInAudienceNetworkWorker::class.simpleName}'" // ktlint-disable max-line-length
}
