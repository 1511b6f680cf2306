package it.bravetro.app.view.mipremio.helper

import it.bravetro.app.view.mipremio.modelview.MiPremioFilterItemModelView

// Merges the three lists of selected filters into a single list, keeping their order
@Suppress("RedundantSuspendModifier")
suspend fun combineSelectedFilters(
    firstFilters: List<MiPremioFilterItemModelView>,
    secondFilters: List<MiPremioFilterItemModelView>,
    thirdFilters: List<MiPremioFilterItemModelView>
): List<MiPremioFilterItemModelView> =
    firstFilters + secondFilters + thirdFilters
