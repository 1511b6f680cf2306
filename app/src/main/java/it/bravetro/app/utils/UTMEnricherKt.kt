/*
 * Builds this URL with the parameters set in the given enricher block.
 */
package it.bravetro.app.utils

@UTMEnricherMarker
fun String.addUTMs(block: UTMEnricher.() -> Unit) =
    UTMEnricher(this).also(block).toUrlString()
