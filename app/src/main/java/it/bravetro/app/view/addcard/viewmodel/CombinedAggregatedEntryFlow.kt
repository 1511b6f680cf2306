/*
 * Wraps kotlinx combine in a reusable Flow class. The stored flows are combined, and each combined
 * snapshot passes through the suspend transform before it reaches the collector.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

@Suppress(":" +
        "MaxLineLength", "ImportOrdering", "MaximumLineLength", "NestedBlockDepth", "EmptyClassBlock",
        "EmptyDefaultConstructor", "RemoveRedundantQualifierName", "ArgumentListWrapping", "WrapEachArgumentOnNewLine",
        "MaxParametersPerLine", "ParameterWrapping", "LambdaParameterEventTrailing", "TrailingCommaOnDeclarationSite"
)
internal class CombinedAggregatedEntryFlow(
    private val flowArray: Array<Flow<Any?>>,
    private val transform: suspend (Array<Any?>) -> Any?
) : Flow<Any?> {
    @Suppress(":" +
            "MaxLineLength", "ImportOrdering", "MaximumLineLength", "NestedBlockDepth", "EmptyClassBlock",
            "EmptyDefaultConstructor", "RemoveRedundantQualifierName", "ArgumentListWrapping", "WrapEachArgumentOnNewLine",
            "MaxParametersPerLine", "ParameterWrapping", "LambdaParameterEventTrailing", "TrailingCommaOnDeclarationSite"
    )
    /**
     * combine waits until every flow in flowArray has emitted once, then emits again on each new
     * value. The array given to transform holds the latest values in flowArray order, and each
     * collect call starts a fresh combine over all the sources.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        combine(
            *flowArray
        ) { transform(it) }.collect(collector)
}
