package it.bravetro.app.view.ecommerce.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.model.repository.EcommerceOrdersRepository
import it.bravetro.app.view.ecommerce.interfaces.IEcommerceOrderViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow

@HiltViewModel(assistedFactory = EcommerceOrderDetailViewModel.Factory::class)
class EcommerceOrderDetailViewModel @AssistedInject constructor(
    @Assisted private val orderCode: String,
    internal val ecommerceOrdersRepository: EcommerceOrdersRepository
) : BravetroRootState(), DictionaryRepositoryInterface<String>, IEcommerceOrderViewModel {

    /**
     * Cold flow: each collection requests the order again, and every Success from the repository
     * is mapped to a fresh state.
     */
    val uiState = flow {
        ecommerceOrdersRepository.getEcommerceOrder(orderCode).collect { response ->
            when (response) {
                is BravetroDataResponse.Failure -> emit(response)
                is BravetroDataResponse.Success -> {
                    // Mapping errors are emitted as a displayable Failure instead of ending the
                    // flow.
                    runCatching {
                        // Gives the async blocks a parent scope that waits for all of them before
                        // returning.
                        coroutineScope {
                            ecommerceOrderDetailUiState(
                                model = this@EcommerceOrderDetailViewModel,
                                order = response.data,
                                dictionary = dictionaryWrapper()
                            ).let { data ->
                                emit(BravetroDataResponse.Success(data))
                            }
                        }
                    }.onFailure { exception ->
                        emit(
                            BravetroDataResponse.Failure(
                                error = exception.asError,
                                shouldDisplayFailure = true
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * orderCode comes from the caller at creation rather than from the dependency graph.
     */
    @AssistedFactory
    interface Factory {

        fun create(
            @Assisted orderCode: String
        ): EcommerceOrderDetailViewModel
    }
}

// Maps a weight unit code to its display label; unknown codes are returned unchanged.
fun String.priceByWeightUnitToLabel(): String = when (this) {
    "KG" -> "Kg"
    "LT" -> "L"
    "PIECES" -> "conf"
    else -> this
}
