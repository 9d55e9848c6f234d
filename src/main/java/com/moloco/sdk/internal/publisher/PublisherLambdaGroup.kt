package com.moloco.sdk.internal.publisher

import kotlin.coroutines.Continuation

// Suspend lambdas of two values ([arity] counts the continuation [completion]); kind 5: true when either state is.
internal class PublisherLambdaGroup(arity: Int, completion: Continuation<Any?>?, private val kind: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(p1: Any?, p2: Any?): Any? = p1 as Boolean || p2 as Boolean
}
