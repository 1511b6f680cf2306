/*
 * Joins three lists of filter tags into one: expiration-date tags first, then point tags, then
 * availability tags, shaped as a three-argument suspend function.
 */
package it.bravetro.app.view.mipremio.viewmodel

import it.bravetro.app.view.mipremio.modelview.MiPremioFilterItemModelView

private class FilterTagsMerger : suspend (
    List<MiPremioFilterItemModelView>,
    List<MiPremioFilterItemModelView>,
    List<MiPremioFilterItemModelView>
) -> List<MiPremioFilterItemModelView> {
    /**
     * Order is kept and duplicates stay; lists of 2, 0 and 1 tags give 3 tags.
     */
    override suspend fun invoke(
        expirationDateTags: List<MiPremioFilterItemModelView>,
        pointTags: List<MiPremioFilterItemModelView>,
        availabilityTags: List<MiPremioFilterItemModelView>,
    ) = expirationDateTags + pointTags + availabilityTags
}
