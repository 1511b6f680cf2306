/*
 * Turns the coupon list plus dictionaries, remote config and dressing into the home coupon pager
 * state, or null when nothing can be shown. Inactive coupons are dropped, the rest are mapped to
 * UI items, and the title label is fetched through the view model's remote text repository.
 */
package it.bravetro.app.view.main

import it.bravetro.app.compose.state.CouponHomePagerUIState
import it.bravetro.app.model.remote.data.CouponItem
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.view.couponing.extensions.isActive
import it.bravetro.app.view.couponing.extensions.toUIState
import it.bravetro.app.view.settings.state.Dressing
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

@Suppress("CanConvertToMultiDollarString")
class CouponWidgetTransform(
    private val viewModel: HomeViewModel
) : suspend (List<CouponItem>, DictionaryWrapper, DictionaryWrapper, RemoteConfigModel, Dressing) -> CouponHomePagerUIState? {
    override suspend operator fun invoke(
        coupons: List<CouponItem>,
        productVariationDictionary: DictionaryWrapper,
        productDictionary: DictionaryWrapper,
        remoteConfig: RemoteConfigModel,
        dressing: Dressing
    ): CouponHomePagerUIState? {
        // Coupons whose toUIState returns null are skipped too, so for example 3 active coupons
        // with one unmappable give 2 items.
        val state =
            coupons.filter { it.isActive }
                .mapNotNull {
                    it.toUIState(
                        dictionary = productVariationDictionary,
                        remoteImages = productDictionary,
                        config = remoteConfig
                    )
                }

        // Null rather than an empty pager, so no widget is built.
        if (state.isEmpty()) return null

        return CouponHomePagerUIState(
            title = viewModel.remoteTextRepository.getLabelSuspend("mobileapp_label_couponing_home_box_title"),
            couponList = state,
            dressingMode = dressing.homePageComponentsDressingMode,
        )
    }
}
