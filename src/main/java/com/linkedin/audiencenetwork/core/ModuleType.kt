package com.linkedin.audiencenetwork.core

/** Names the module whose instance a constructor parameter takes. */
annotation class ModuleType(val value: String)
