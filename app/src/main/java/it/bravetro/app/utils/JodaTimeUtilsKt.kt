/*
 * Bridges Joda-Time instants and Kotlin Durations, always working in whole milliseconds.
 */
package it.bravetro.app.utils

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.joda.time.Instant

fun Instant.sinceThen(): Duration = Instant.now() - this

operator fun Instant.minus(other: Instant): Duration = (this.millis - other.millis).toDuration(DurationUnit.MILLISECONDS)

/**
 * The member plus(ReadableDuration) wins over this extension, so the call does not recurse.
 */
operator fun Instant.plus(other: Duration): Instant = this.plus(other.joda)

val Duration.joda: org.joda.time.Duration get() = org.joda.time.Duration.millis(inWholeMilliseconds)
