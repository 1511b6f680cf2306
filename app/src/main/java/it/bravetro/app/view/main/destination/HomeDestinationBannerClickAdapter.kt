/*
 * Two-argument callback that passes the clicked banner and its position unchanged to
 * onBannerClickedJob on the held HomeViewModel.
 */
package it.bravetro.app.view.main.destination

import it.bravetro.app.view.common.banner.modelview.BannerItem
import it.bravetro.app.view.main.HomeViewModel

internal class HomeDestinationBannerClickAdapter(private val model: HomeViewModel) :
    (BannerItem, Int) -> Unit {
    override fun invoke(banner: BannerItem, position: Int) {
        model.onBannerClickedJob(banner, position)
    }
}
