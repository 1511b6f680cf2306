/*
 * Declares a parameterless annotation that tags the enricher's builder members.
 */
package it.bravetro.app.utils

annotation class UTMEnricherMarker
