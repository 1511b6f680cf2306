/*
 * Picks the informative-label screen spec from an (isRegistration, cooperative) pair and streams
 * that label from privacyRepository. Because it runs inside flatMapLatest, each new pair replaces
 * the previous request. The label flow goes through manageLoading and manageErrorBottomSheet,
 * which `with` resolves on the view model, and flowOn moves that upstream work onto
 * viewModel.dispatcher.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.repository.InformativeScreenSpec

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

/** flatMapLatest transform: loads the informative label for the registration or card request form. */
internal class InformativeLabelFlatMapLatest(
    private val viewModel: NewDematerializedCardDataViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val (isRegistration, cooperative) = @Suppress("UNCHECKED_CAST") (value as Pair<Boolean, Cooperative>)
        collector.emitAll(
            with(viewModel) {
                (
                    privacyRepository.getInformativeLabelFlow(
                        when (isRegistration) {
                            // Registration picks the combined registration and card-request spec,
                            // and both branches pass the same cooperative.
                            true -> InformativeScreenSpec.RegistrationCardRequestCardDataFormCheckbox1(
                                cooperative
                            )
                            false -> InformativeScreenSpec.CardRequestCardDataFormCheckbox1(
                                cooperative
                            )
                        }
                    )
                ).manageLoading().manageErrorBottomSheet()
            }.flowOn(viewModel.dispatcher)
        )
    }
}
