/*
 * Fetches expenses for an interval and stores the outcome as a Result, so any thrown exception
 * becomes a failure value.
 */
package it.bravetro.app.view.card.viewmodel

import kotlinx.coroutines.rx2.await

internal suspend fun CardDetailViewModel.reloadExpensesResponseJob(timestampIntervalBundle: CardDetailViewModel.TimestampIntervalBundle) {
    val (start, end) = timestampIntervalBundle
    _expensesResponseFlow.value = runCatching {
        val response = networkProvider.performDoTogetherCardExpensesGet(start, end, "false").await()
        // The load-more flag is reset only on success; a failure leaves it unchanged.
        _loadMoreExpensesButtonPressedFlow.value = false
        response
    }
}
