/*
 * Supplies the warning logged when cancelWork finds no WorkManager in the holder, and builds the
 * text only when it is invoked.
 */
package com.linkedin.audiencenetwork.core.work

@PublishedApi
internal class CancelWorkUnavailableMessage(
    private val uniqueWorkName: String
) : () -> String {
    override fun invoke(): String =
        "Cannot cancel work for '$uniqueWorkName' > 'WorkManager' is not available"
}
