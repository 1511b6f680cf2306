/*
 * Pairs an interval with the expenses result fetched for it, so it can serve as a two-argument
 * suspend transform.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.model.remote.data.TogetherCardExpensesGetResponse

internal object IntervalExpensesPairReference {
    suspend operator fun invoke(
        timestampIntervalBundle: CardDetailViewModel.TimestampIntervalBundle,
        expensesResponse: kotlin.Result<TogetherCardExpensesGetResponse>,
    ) = Pair(
        timestampIntervalBundle,
        expensesResponse
    )
}
