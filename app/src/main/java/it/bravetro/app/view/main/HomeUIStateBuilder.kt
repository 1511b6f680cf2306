/*
 * Gathers the ten partial states of the home screen into one HomeUIState. It passes them
 * positionally, in the same order they arrive, to that type's constructor, and does no other work.
 */
package it.bravetro.app.view.main

import it.bravetro.app.compose.state.CouponHomePagerUIState
import it.bravetro.app.compose.state.DressingHomeBannerUIState
import it.bravetro.app.view.common.card.modelview.HomeStoresWidgetUIState
import it.bravetro.app.view.common.shortcut.modelview.HomeShortcutItem
import it.bravetro.app.view.leaflets.state.LeafletMechanicsCarousel
import it.bravetro.app.view.main.modelview.SpotlightState
import it.bravetro.app.view.main.state.BannerWidgetState
import it.bravetro.app.view.main.state.HeyBravetroWidgetUIState
import it.bravetro.app.view.main.state.HomeTopBarState
import it.bravetro.app.view.main.state.HomeUIState
import it.bravetro.app.view.settings.state.Dressing

/**
 * Riferimento sospendibile al costruttore di [HomeUIState], usato per combinare
 * gli stati parziali della home in [HomeViewModel.uiState].
 */
internal object HomeUIStateBuilder {
    /**
     * The operator lets callers invoke the object like a function. The suspend modifier restricts
     * calls to coroutines or other suspending code, although the body never suspends. Arguments
     * are passed positionally, so their order must stay in step with HomeUIState's constructor.
     */
    suspend operator fun invoke(
        topBarState: HomeTopBarState,
        bannerWidgetState: BannerWidgetState,
        storesWidgetState: HomeStoresWidgetUIState,
        dressingBannerState: DressingHomeBannerUIState,
        dressing: Dressing,
        heyBravetroWidgetState: HeyBravetroWidgetUIState,
        shortcutItems: List<HomeShortcutItem>,
        spotlightState: SpotlightState,
        couponPagerState: CouponHomePagerUIState,
        leafletCarousel: LeafletMechanicsCarousel,
    ): HomeUIState =
        HomeUIState(
            topBarState,
            bannerWidgetState,
            storesWidgetState,
            dressingBannerState,
            dressing,
            heyBravetroWidgetState,
            shortcutItems,
            spotlightState,
            couponPagerState,
            leafletCarousel,
        )
}
