package it.bravetro.app.constants

/**
 * The first two are const and inlined at each use, while the others are plain vals. None of them
 * change at runtime.
 */
object Flags {

    // Enables mobile payment
    const val MOBILE_PAYMENT_ENABLED = true
    // Enables the Picasso debug indicators
    const val PICASSO_INDICATORS_ENABLED = false
    // Used to disable the leaflet cache
    val LEAFLET_CACHE_DISABLED = false
    // Used to force coupons enabling
    val FORCE_COUPONING = false
    // Used to enable the tooltip even if it was already read by the user
    val FORCE_TOOLTIP_ENABLED = false
    // Used to enable the certificate pinning
    val CERTIFICATE_PINNING_ENABLED = true
    // Used to enable the OkHttp logging
    val OKHTTP_LOG_ENABLED = false
    // Used to force the visibility of Digital Stamps
    val FORCE_DIGITAL_STAMPS = false
}
