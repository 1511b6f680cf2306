package it.bravetro.app.view.refreshCampaign.repository

import it.bravetro.app.commons.extensions.toUri

/**
 * Adds four UTM parameters after any existing query. A key already present is kept, so it can
 * appear twice. Only the source varies per call. Uri.Builder percent-encodes keys and values.
 */
fun String.appendRefreshUtmParams(utmSource: String): String {
    return this.toUri()
        .buildUpon()
        .appendQueryParameter(QueryParameters.UTM_SOURCE_KEY, utmSource)
        .appendQueryParameter(QueryParameters.UTM_MEDIUM_KEY, QueryParameters.UTM_MEDIUM_VALUE)
        .appendQueryParameter(QueryParameters.UTM_CAMPAIGN_KEY, QueryParameters.UTM_CAMPAIGN_VALUE)
        .appendQueryParameter(QueryParameters.UTM_TERM_KEY, QueryParameters.UTM_TERM_VALUE)
        .build()
        .toString()
}

private object QueryParameters {
    const val UTM_SOURCE_KEY = "utm_source"
    const val UTM_MEDIUM_KEY = "utm_medium"
    const val UTM_MEDIUM_VALUE = "App"
    const val UTM_CAMPAIGN_KEY = "utm_campaign"
    const val UTM_CAMPAIGN_VALUE = "app_examplestore_App"
    const val UTM_TERM_KEY = "utm_term"
    const val UTM_TERM_VALUE = "scopri_su_examplestoreit"
}
