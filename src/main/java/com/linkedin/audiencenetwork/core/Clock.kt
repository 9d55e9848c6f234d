/*
 * Declares where the current time comes from, as a Timestamp.
 */
package com.linkedin.audiencenetwork.core

interface Clock {
    val currentTimestamp: Timestamp
}
