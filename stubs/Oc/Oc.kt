// Stand-in for shrunk kotlinx.coroutines code: stateIn and the eager start.
package Oc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

object l {
    fun <T> x(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initial: T): StateFlow<T> =
        flow.stateIn(scope, started, initial)
}

object k0 {
    val a: SharingStarted = SharingStarted.Eagerly
}
