/*
 * Describes whether the spotlight area shows a carousel of cards or a single banner, with an
 * optional title and a dressing-mode flag.
 */
package it.bravetro.app.view.main.modelview

import it.bravetro.app.view.common.spotlightBanner.modelview.SpotlightModelView

sealed class SpotlightState(val title: String? = null, open val dressingMode: Boolean = false) {
    /**
     * The t argument becomes the base title, and with the default empty list the carousel has no
     * cards.
     */
    data class Carousel(
        val t: String? = null,
        val spotlightCards: List<SpotlightModelView> = emptyList(),
        override val dressingMode: Boolean = false
    ) : SpotlightState(title = t, dressingMode)

    /**
     * Unlike Carousel, a banner card is required, and dressingMode is passed by name to the base
     * constructor.
     */
    data class Banner(
        val t: String? = null,
        val bannerCard: SpotlightModelView,
        override val dressingMode: Boolean = false
    ) : SpotlightState(title = t, dressingMode = dressingMode)
}
