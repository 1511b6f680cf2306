/*
 * A filter that keeps every form entry backed by a BravetroTextFieldState, returning true whatever
 * the entry holds.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState

@Suppress(":" +
        "MaxLineLength", "ImportOrdering", "MaximumLineLength", "NestedBlockDepth", "EmptyClassBlock",
        "EmptyDefaultConstructor", "RemoveRedundantQualifierName", "ArgumentListWrapping", "WrapEachArgumentOnNewLine",
        "MaxParametersPerLine", "ParameterWrapping", "LambdaParameterEventTrailing", "TrailingCommaOnDeclarationSite"
)
internal object MapEntryAlwaysTrue : (NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>) -> Boolean {
    /**
     * The argument is never read, so the result stays true for every entry passed in.
     */
    override fun invoke(it: NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>): Boolean = true
}
