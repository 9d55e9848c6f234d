/*
 * Supplies the warning logged when a one-time request names a worker class other than
 * LinkedInAudienceNetworkWorker, built only when invoked.
 */
package com.linkedin.audiencenetwork.core.work

import androidx.work.OneTimeWorkRequest

@PublishedApi
internal class ScheduleOneTimeWorkTypeMessage(
    private val uniqueWorkName: String,
    private val workRequest: OneTimeWorkRequest
) : () -> String {
    override fun invoke(): String =
        "Cannot schedule work for '$uniqueWorkName' > '$workRequest' must be of type '${LinkedInAudienceNetworkWorker::class.simpleName}'" // ktlint-disable max-line-length
}
