/*
 * Chooses the regulation-label screen spec for the form's second checkbox from an (isRegistration,
 * cooperative) pair and streams that label from privacyRepository. Because it runs inside
 * flatMapLatest, a new pair cancels the previous label request. Loading and error bottom-sheet
 * handling come from the view model's manageLoading and manageErrorBottomSheet, reached through
 * `with`, and flowOn runs that chain on viewModel.dispatcher.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.repository.RegulationScreenSpec

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

/** flatMapLatest transform: loads the regulation label for the registration or card request form. */
internal class RegulationLabelFlatMapLatest(
    private val viewModel: NewDematerializedCardDataViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val (isRegistration, cooperative) = @Suppress("UNCHECKED_CAST") (value as Pair<Boolean, Cooperative>)
        collector.emitAll(
            with(viewModel) {
                (
                    privacyRepository.getRegulationLabelFlow(
                        when (isRegistration) {
                            // Registration picks the combined registration spec, and either branch
                            // passes the same cooperative.
                            true -> RegulationScreenSpec.RegistrationCardRequestCardDataFormCheckbox2(
                                cooperative
                            )
                            false -> RegulationScreenSpec.CardRequestCardDataFormCheckbox2(
                                cooperative
                            )
                        }
                    )
                ).manageLoading().manageErrorBottomSheet()
            }.flowOn(viewModel.dispatcher)
        )
    }
}
