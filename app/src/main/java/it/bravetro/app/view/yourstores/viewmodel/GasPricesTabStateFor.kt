/*
 * Builds the gas prices tab state by handing the possibly null station response and the dictionary
 * to getGasPricesTabState.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.model.remote.data.petrolstation.PetrolStationSearchResponse
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import it.bravetro.app.view.yourstores.state.StoreDetailUIState

/**
 * The station is passed through unchanged, so getGasPricesTabState decides how a missing station
 * is shown.
 */
private suspend fun StoreDetailViewModel.gasPricesTabStateFor(petrolStation: PetrolStationSearchResponse?, dictionary: DictionaryWrapper): StoreDetailUIState.Page.GasPrices  { return getGasPricesTabState(
                        petrolStationResponse = petrolStation,
                        dictionary = dictionary
                    )

     }
