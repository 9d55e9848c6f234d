package com.linkedin.audiencenetwork.core

/** Names the coroutine context that a constructor parameter takes. */
annotation class CoroutineContextType(val value: String)
