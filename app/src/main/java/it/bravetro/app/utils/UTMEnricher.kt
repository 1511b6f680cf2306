/*
 * Builds a URL string by adding query parameters to a base URL. The parameters are kept as an
 * ordered list of key-value pairs. The typed properties read and write fixed utm keys through the
 * indexer, and assigning null removes the key. toUrlString then writes every stored pair in the
 * order it was first added.
 */
package it.bravetro.app.utils

import it.bravetro.app.commons.extensions.toUri

class UTMEnricher(private val baseUrl: String) {

    private val utmParams = mutableListOf<Pair<String, String>>()

    operator fun get(paramName: String) =
        utmParams.firstOrNull { it.first == paramName }?.second

    /**
     * Replacing a value in place keeps the key's first position, so reassigning source after
     * setting campaign still writes utm_source first.
     */
    operator fun set(paramName: String, value: String) {
        val idx = utmParams.indexOfFirst { it.first == paramName }
        if (idx >= 0)
            utmParams[idx] = utmParams[idx].copy(second = value)
        else utmParams.add(paramName to value)
    }

    /**
     * Member extension, usable only while the enricher is in scope: "My Campaign" becomes
     * "mycampaign".
     */
    @UTMEnricherMarker
    val String.lowercaseNoSpaces: String
        get() = lowercase().replace("\\s+".toRegex(), "")

    fun remove(paramName: String) = utmParams.removeAll { it.first == paramName }

    @UTMEnricherMarker
    var source: String?
        get() = this["utm_source"]
        set(value) = addOrRemove("utm_source", value)

    @UTMEnricherMarker
    var campaign: String?
        get() = this["utm_campaign"]
        set(value) = addOrRemove("utm_campaign", value)

    @UTMEnricherMarker
    var content: String?
        get() = this["utm_content"]
        set(value) = addOrRemove("utm_content", value)

    @UTMEnricherMarker
    var term: String?
        get() = this["utm_term"]
        set(value) = addOrRemove("utm_term", value)

    @UTMEnricherMarker
    fun addAppMedium() {
        set("utm_medium", "app")
    }

    private fun addOrRemove(key: String, value: String?) {
        value
            ?.also { set(key, it) }
            ?: remove(key)
    }

    fun toUrlString(): String = baseUrl.toUri().buildUpon().apply {
        utmParams.forEach {
            appendQueryParameter(it.first, it.second)
        }
    }.build().toString()

}
