/*
 * Supplies the debug text logged when one-time scheduling starts, built only when invoked from the
 * toString of the request and the policy.
 */
package com.linkedin.audiencenetwork.core.work

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest

@PublishedApi
internal class ScheduleOneTimeWorkCalledMessage(
    private val uniqueWorkName: String,
    private val workRequest: OneTimeWorkRequest,
    private val workPolicy: ExistingWorkPolicy
) : () -> String {
    override fun invoke(): String =
        "scheduleOneTimeWork($uniqueWorkName) called > workRequest: $workRequest, workPolicy: $workPolicy"
}
