/*
 * Handles a home banner tap by recording a tracking action chosen by its position, then
 * propagating a BannerNavigate event with the tapped item.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.common.banner.modelview.BannerItem

internal suspend fun HomeViewModel.onBannerClicked(
    item: BannerItem,
    position: Int
) {
    // Tracked banner text is capped at 100 characters
    val titleLength = item.title.length
    // A 150-character title is cut to 100; a 40-character title passes whole, since coerceAtMost
    // picks 40.
    when (position) {
        // Only this case suspends to fetch the favorite shop; missing ids are sent as empty
        // strings.
        0 -> {
            val response = userRepository.getFavoriteShopSuspend()
            trackingHelper.trackAction_hpBannerVolantino(
                iDNegozio = response.anacanId ?: "",
                idCooperativa = response.cooperativeCode ?: "",
                nomeBanner = item.title.substring(0, 100.coerceAtMost(titleLength))
            )
        }

        1 -> {
            trackingHelper.trackAction_hpBannerConsorzio(
                nomeBanner = item.title.substring(0, 100.coerceAtMost(titleLength))
            )
        }

        else -> {
            trackingHelper.trackAction_hpBannerCooperativa(
                nomeBanner = item.title.substring(0, 100.coerceAtMost(titleLength))
            )
        }
    }
    propagateEvent(HomeViewModel.Event.BannerNavigate(item))
}
