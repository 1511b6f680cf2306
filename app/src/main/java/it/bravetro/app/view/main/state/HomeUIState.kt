/*
 * Gathers the state of each home screen widget into one immutable value. Every field has a
 * default, so HomeUIState() can be built before any data is loaded; the dressing banner,
 * spotlight, coupon and leaflet widgets start as null instead of holding an empty state.
 */
package it.bravetro.app.view.main.state

import it.bravetro.app.compose.state.CouponHomePagerUIState
import it.bravetro.app.compose.state.DressingHomeBannerUIState
import it.bravetro.app.view.common.card.modelview.HomeStoresWidgetUIState
import it.bravetro.app.view.common.shortcut.modelview.HomeShortcutItem
import it.bravetro.app.view.leaflets.state.LeafletMechanicsCarousel
import it.bravetro.app.view.main.modelview.SpotlightState
import it.bravetro.app.view.settings.state.Dressing

/**
 * As a data class, a single widget is updated with copy(), which keeps the other fields, and
 * equality compares every field.
 */
data class HomeUIState(
    val topBarState: HomeTopBarState = HomeTopBarState(),
    val bannerWidgetState: BannerWidgetState = BannerWidgetState(),
    val storesWidgetState: HomeStoresWidgetUIState = HomeStoresWidgetUIState(),
    val dressingWidgetState: DressingHomeBannerUIState? = null,
    val activeDressingState: Dressing = Dressing.emptyDressing,
    val heyBravetroWidgetState: HeyBravetroWidgetUIState = HeyBravetroWidgetUIState(),
    val shortcutWidgetState: List<HomeShortcutItem> = listOf(),
    val spotlightWidgetState: SpotlightState? = null,
    val couponWidgetState: CouponHomePagerUIState? = null,
    val leafletWidgetState: LeafletMechanicsCarousel? = null,
)
