/*
 * Builds the home spotlight state: a banner is kept only if one of its types has its flag enabled,
 * and the number kept picks the state.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.common.spotlightBanner.modelview.SpotlightModelView
import it.bravetro.app.view.main.modelview.SpotlightState

internal suspend fun spotlightState(
    header: String?,
    miPremio: Boolean,
    stampsCollection: Boolean,
    gamification: Boolean,
    digitalPreferences: Boolean,
    dressingMode: Boolean,
    allBanners: List<SpotlightModelView>,
): SpotlightState? {
    val banners = allBanners.filter { banner ->
        banner.isGamification && gamification ||
                banner.isStampsCollection && stampsCollection ||
                banner.isMiPremio && miPremio ||
                banner.isDigitalPreferences && digitalPreferences
    }

    // Zero kept gives null, one gives a Banner, and two or more give a Carousel with all kept
    // banners.
    return when (banners.size) {
        0 -> null
        1 -> SpotlightState.Banner(header, banners[0], dressingMode)
        else -> SpotlightState.Carousel(header, banners, dressingMode)
    }
}
