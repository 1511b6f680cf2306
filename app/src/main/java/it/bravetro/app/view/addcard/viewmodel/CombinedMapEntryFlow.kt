/*
 * Merges one flow per form entry into a single flow of maps from each entry to its latest value.
 * Collectors then see the whole form at once whenever any field emits.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

@Suppress(":" +
        "MaxLineLength", "ImportOrdering", "MaximumLineLength", "NestedBlockDepth", "EmptyClassBlock",
        "EmptyDefaultConstructor", "RemoveRedundantQualifierName", "ArgumentListWrapping", "WrapEachArgumentOnNewLine",
        "MaxParametersPerLine", "ParameterWrapping", "LambdaParameterEventTrailing", "TrailingCommaOnDeclarationSite"
)
internal class CombinedMapEntryFlow(
    private val flowArray: Array<Flow<Any?>>,
) : Flow<Map<NewDematerializedCardDataUIState.FormEntry<*, *>, Any?>> {
    /**
     * Keys come from NewDematerializedCardDataUIState.entries, so flowArray must follow that order
     * and hold at least as many flows as there are entries. With three entries, it[0], it[1] and
     * it[2] fill the map, and a fourth flow is combined but left out. A shorter array makes the
     * index lookup throw.
     */
    @Suppress(":" +
            "MaxLineLength", "ImportOrdering", "MaximumLineLength", "NestedBlockDepth", "EmptyClassBlock",
            "EmptyDefaultConstructor", "RemoveRedundantQualifierName", "ArgumentListWrapping", "WrapEachArgumentOnNewLine",
            "MaxParametersPerLine", "ParameterWrapping", "LambdaParameterEventTrailing", "TrailingCommaOnDeclarationSite"
    )
    // Each combined value sits at the index given by its entry's ordinal.
    override suspend fun collect(collector: FlowCollector<Map<NewDematerializedCardDataUIState.FormEntry<*, *>, Any?>>) = combine(
        *flowArray
    ) { NewDematerializedCardDataUIState.entries.associateWith { entry -> it[entry.ordinal] } }.collect(collector)
}
