/*
 * Exposes StoreDetailViewModel.getTopBarState as a five-argument suspend function value bound to
 * one view model, forwarding each call unchanged and returning its top bar state.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.SavedStores
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlin.jvm.internal.AdaptedFunctionReference

// Bound reference to StoreDetailViewModel.getTopBarState, adapted to a suspend function.
internal class TopBarStateFunction(receiver: Any) : AdaptedFunctionReference(
    6,
    receiver,
    StoreDetailViewModel::class.java,
    "getTopBarState",
    "getTopBarState(Lit/bravetro/app/model/remote/data/ShopResponse;Ljava/util/List;Lit/bravetro/app/model/remote/data/ShopResponse;Lit/bravetro/app/view/widget/helper/model/DictionaryWrapper;Lit/bravetro/app/model/remote/data/config/RemoteConfigModel;)Lit/bravetro/app/compose/state/BravetroTopBarState;",
    4
), suspend (ShopResponse, List<SavedStores>, ShopResponse, DictionaryWrapper, RemoteConfigModel) -> Any? {
    /**
     * The target signature has no Continuation and returns BravetroTopBarState directly, so the
     * call runs without suspending. The arity of 6 counts the five parameters plus this invoke's
     * own continuation. The argument order must match getTopBarState's: response and selectedStore
     * share a type, so swapping them would not be caught.
     */
    override suspend operator fun invoke(
        response: ShopResponse,
        togglerShop: List<SavedStores>,
        selectedStore: ShopResponse,
        dictionary: DictionaryWrapper,
        config: RemoteConfigModel
    ): BravetroTopBarState =
        (receiver as StoreDetailViewModel).getTopBarState(response, togglerShop, selectedStore, dictionary, config)
}
