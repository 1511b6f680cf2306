/*
 * Tags non-empty strings with a provenance query parameter; null or empty becomes empty.
 */
@file:JvmName("GenericTrackingHelperKt")

package it.bravetro.app.tracking.abstracts

fun String?.fromBravetroApp() =
    if (this.isNullOrEmpty()) "" else "$this?provenienza=BravetroApp"
