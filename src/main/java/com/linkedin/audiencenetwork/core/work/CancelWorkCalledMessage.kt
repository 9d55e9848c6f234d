/*
 * Supplies the debug text logged when cancelWork starts, and builds the string only when it is
 * invoked.
 */
package com.linkedin.audiencenetwork.core.work

@PublishedApi
internal class CancelWorkCalledMessage(
    private val uniqueWorkName: String
) : () -> String {
    override fun invoke(): String = "cancelWork($uniqueWorkName) called"
}
