package com.linkedin.audiencenetwork.core.internal

import com.linkedin.audiencenetwork.core.Clock
import com.linkedin.audiencenetwork.core.Timestamp

import java.util.TimeZone

/**
 * Provides the current [Timestamp] together with the default time zone id.
 */
internal class ClockImpl() : Clock {
    /**
     * Time and default zone are read on every access, so each get reflects the current clock and
     * any zone change.
     */
    override val currentTimestamp: Timestamp
        get() =
            Timestamp(
                timeMillis = System.currentTimeMillis(),
                timezone = TimeZone.getDefault().id,
            )
}
