/*
 * Holds a moment as milliseconds plus the text of its time zone.
 */
package com.linkedin.audiencenetwork.core

data class Timestamp(
    val timeMillis: Long,
    val timezone: String,
)
