/*
 * Makes the home dressing banner state from the current dressing and a localized title; with no
 * dressing there is no banner.
 */
package it.bravetro.app.view.main

import it.bravetro.app.compose.state.DressingHomeBannerUIState
import it.bravetro.app.view.settings.state.Dressing
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

@Suppress("CanConvertToMultiDollarString")
class DressingBannerTransform : suspend (Dressing?, DictionaryWrapper) -> DressingHomeBannerUIState? {
    override suspend operator fun invoke(dressing: Dressing?, dictionary: DictionaryWrapper): DressingHomeBannerUIState? {
        // A null dressing short-circuits before the dictionary is read, yielding null.
        return dressing?.let {
            DressingHomeBannerUIState(
                dressing = it,
                label = dictionary.get("mobileapp_label_dressing_homepage_banner_title")
            )
        }
    }
}
