/*
 * Builds the options of a dependent field from the value picked in a Province dropdown. The picked
 * datum is cast through the dropdown entry, its municipalities are fetched through the view
 * model's network provider, and each municipality is wrapped as a FormDatum.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.view.addcard.state.FormDatum
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState

@Suppress(":" +
        "MaxLineLength", "ImportOrdering", "MaximumLineLength", "NestedBlockDepth", "EmptyClassBlock",
        "EmptyDefaultConstructor", "RemoveRedundantQualifierName", "ArgumentListWrapping", "WrapEachArgumentOnNewLine",
        "MaxParametersPerLine", "ParameterWrapping", "LambdaParameterEventTrailing", "TrailingCommaOnDeclarationSite"
)
internal class CityValuesFlowLambda(
    private val entry: NewDematerializedCardDataUIState.FormEntry.DropdownEntry<Province>,
    private val model: NewDematerializedCardDataViewModel
) : suspend (FormDatum) -> List<FormDatum> {
    override suspend fun invoke(datum: FormDatum): List<FormDatum> =
        entry.castData(datum)?.let {
            model.networkProvider.getMunicipalitiesSuspend(it)?.map { municipality -> FormDatum(municipality) }
        } ?: emptyList()
}
