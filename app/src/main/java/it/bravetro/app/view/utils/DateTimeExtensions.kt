/*
 * Adds Joda-Time extensions for comparing calendar days and ranges, plus helpers that treat a Long
 * as epoch milliseconds and format it.
 */
package it.bravetro.app.view.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.LocalDate

fun DateTime.isSameDay(dateTime: DateTime): Boolean {
    // Both values are cut to the start of their own day and then compared as instants.
    return withTimeAtStartOfDay().isEqual(dateTime.withTimeAtStartOfDay())
}

fun DateTime.isBetween(startDate: DateTime, endDate: DateTime): Boolean {
    // Both bounds are inclusive, so an instant equal to startDate or endDate counts as between.
    return (this.isEqual(startDate) || this.isAfter(startDate))
            && (this.isEqual(endDate) || this.isBefore(endDate))
}

fun DateTime.isToday(): Boolean {
    // LocalDate(this) takes the calendar date in this DateTime's zone, and now() uses the default
    // zone.
    return LocalDate.now() == LocalDate(this)
}

fun DateTime.isTomorrow(): Boolean {
    return LocalDate.now().plusDays(1) == LocalDate(this)
}

fun DateTime.isYesterday(): Boolean {
    return LocalDate.now().minusDays(1) == LocalDate(this)
}

fun Long.toDateTime(): DateTime {
    return DateTime(this)
}

fun Long.toFormattedDateTime(pattern: String = "dd MMMM yyyy"): String {
    // A new formatter is built on each call. The default "MMMM" prints the full month name in the
    // device locale.
    val dateFormatter = SimpleDateFormat(pattern, Locale.getDefault())
    val date = Date(this)
    return dateFormatter.format(date)
}
