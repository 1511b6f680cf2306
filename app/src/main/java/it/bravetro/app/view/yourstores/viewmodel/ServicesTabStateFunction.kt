/*
 * Wraps StoreDetailViewModel.getServicesTabState as a suspend function value bound to one view
 * model instance. It can then be passed wherever a four-argument suspend lambda is expected, such
 * as a flow combiner, and each call forwards its arguments unchanged.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.remote.data.petrolstation.PetrolStationSearchResponse
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import it.bravetro.app.view.yourstores.state.StoreDetailUIState
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to StoreDetailViewModel.getServicesTabState.
internal class ServicesTabStateFunction(receiver: Any) : FunctionReferenceImpl(
    5,
    receiver,
    StoreDetailViewModel::class.java,
    "getServicesTabState",
    "getServicesTabState(Lit/bravetro/app/model/remote/data/ShopResponse;Lit/bravetro/app/view/widget/helper/model/DictionaryWrapper;Lit/bravetro/app/model/remote/data/config/RemoteConfigModel;Lit/bravetro/app/model/remote/data/petrolstation/PetrolStationSearchResponse;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend (ShopResponse, DictionaryWrapper, RemoteConfigModel, PetrolStationSearchResponse) -> Any? {
    /**
     * The arity of 5 given above counts the four parameters plus the Continuation that ends the
     * signature string. The receiver is cast back to StoreDetailViewModel on every call, so
     * binding any other object fails here with ClassCastException.
     */
    override suspend fun invoke(
        response: ShopResponse,
        dictionary: DictionaryWrapper,
        config: RemoteConfigModel,
        stationResponse: PetrolStationSearchResponse
    ): StoreDetailUIState.Page.Services =
        (receiver as StoreDetailViewModel).getServicesTabState(response, dictionary, config, stationResponse)
}
