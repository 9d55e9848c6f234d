package com.moloco.sdk.acm.db

import cd.a_2
import ed.X_2

// Descriptor builder actions; kind 11 gives the descriptor the annotations of the object serializer [target].
internal class DbLambdaGroup(private val target: Any, private val kind: Int) : (a_2) -> Unit {
    override fun invoke(builder: a_2) {
        builder.b = (target as X_2).b
    }
}
