/*
 * Collects up to three optional store detail pages into a single list.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.view.yourstores.state.StoreDetailUIState

/**
 * Implemented as a three-argument suspend function type, so an instance can go wherever such a
 * function value is accepted.
 */
internal class NonNullPagesFunction : suspend (
    StoreDetailUIState.Page?,
    StoreDetailUIState.Page.Info?,
    StoreDetailUIState.Page.Services?,
) -> List<StoreDetailUIState.Page> {
    /**
     * Nulls are dropped and order is kept; for example (null, info, services) gives [info,
     * services], and all nulls give an empty list.
     */
    override suspend fun invoke(
        page: StoreDetailUIState.Page?,
        info: StoreDetailUIState.Page.Info?,
        services: StoreDetailUIState.Page.Services?,
    ): List<StoreDetailUIState.Page> = listOfNotNull(page, info, services)
}
