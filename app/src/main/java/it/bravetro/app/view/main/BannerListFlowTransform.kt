/*
 * Builds the home banner widget state from the fetched banners and an optional recommendations
 * tooltip, filling in a localized placeholder banner when the list is empty.
 */
package it.bravetro.app.view.main

import it.bravetro.app.R
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.data.tooltip.RecommendationsTooltip
import it.bravetro.app.model.remote.data.tooltip.shouldDisplay
import it.bravetro.app.view.common.banner.modelview.BannerItem
import it.bravetro.app.view.main.state.BannerWidgetState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

class BannerListFlowTransform : suspend (
    DictionaryWrapper,
    List<BannerItem>,
    RecommendationsTooltip?
) -> BannerWidgetState {
    override suspend operator fun invoke(
        dictionary: DictionaryWrapper,
        bannerItems: List<BannerItem>,
        tooltip: RecommendationsTooltip?
    ): BannerWidgetState {
        // Falls back to a single flyer banner when no banners are available
        val banners = bannerItems.ifEmpty {
            // The placeholder has an empty image URL and relies on the local drawable; its texts
            // come from the dictionary and its link redirects internally.
            listOf(
                BannerItem(
                    imageUrl = "",
                    title = dictionary.get("mobileapp_label_product_section_banner_your_shop_title"),
                    description = dictionary.get("mobileapp_label_product_section_banner_your_shop_description"),
                    category = dictionary.get("mobileapp_label_product_section_banner_your_shop"),
                    urlInfo = UrlInfo(
                        "internal://redirect/volantini",
                        isExternal = false
                    ),
                    fallbackImageResId = R.drawable.imamgine_volantino
                )
            )
        }

        // The tooltip check uses the indices of the original bannerItems, not banners, so with no
        // real banners it gets an empty range (0..-1) even though one placeholder banner is shown.
        return BannerWidgetState(
            banners = banners,
            tooltipState = tooltip.shouldDisplay("banner", bannerItems.indices)
        )
    }
}
