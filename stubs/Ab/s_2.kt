// Stand-in for shrunk kotlinx.coroutines code: two flows combined.
package Ab

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

fun <A, B, R> s_2(first: Flow<A>, second: Flow<B>, transform: suspend (A, B) -> R): Flow<R> =
    combine(first, second, transform)
