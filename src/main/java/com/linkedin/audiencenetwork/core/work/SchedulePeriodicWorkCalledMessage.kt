/*
 * Supplies the debug text logged when periodic scheduling starts; the request is nullable here, so
 * an absent request prints as null.
 */
package com.linkedin.audiencenetwork.core.work

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest

@PublishedApi
internal class SchedulePeriodicWorkCalledMessage(
    private val uniqueWorkName: String,
    private val workRequest: PeriodicWorkRequest?,
    private val workPolicy: ExistingPeriodicWorkPolicy
) : () -> String {
    override fun invoke(): String =
        "schedulePeriodicWork($uniqueWorkName) called > workRequest: $workRequest, workPolicy: $workPolicy"
}
