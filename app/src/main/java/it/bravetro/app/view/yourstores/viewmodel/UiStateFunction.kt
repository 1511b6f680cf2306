/*
 * Turns the StoreDetailUIState constructor into a four-argument suspend function value, so callers
 * expecting such a lambda can assemble a top bar, header, page list and bottom button into one UI
 * state.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.yourstores.state.StoreDetailUIState
import kotlin.jvm.internal.AdaptedFunctionReference

// Reference to the StoreDetailUIState constructor, adapted to a suspend function.
internal object UiStateFunction : AdaptedFunctionReference(
    5,
    StoreDetailUIState::class.java,
    "<init>",
    "<init>(Lit/bravetro/app/compose/state/BravetroTopBarState;Lit/bravetro/app/view/yourstores/state/StoreDetailUIState\$Header;Ljava/util/List;Lit/bravetro/app/compose/state/ButtonState;)V",
    4
), suspend (BravetroTopBarState, StoreDetailUIState.Header, List<StoreDetailUIState.Page>, ButtonState) -> Any? {
    /**
     * As an object with no receiver, one shared instance serves every caller, and each call builds
     * a new state.
     */
    override suspend operator fun invoke(
        topBar: BravetroTopBarState,
        header: StoreDetailUIState.Header,
        page: List<StoreDetailUIState.Page>,
        bottomButton: ButtonState
    ): StoreDetailUIState = StoreDetailUIState(topBar, header, page, bottomButton)
}
