/*
 * Forwards each interval bundle to the collector only when its paired expenses result holds data,
 * delegating that check to ExpensesTransformCollector.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.model.remote.data.TogetherCardExpensesGetResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun expensesTransform(
    flow: Flow<Pair<CardDetailViewModel.TimestampIntervalBundle, Result<TogetherCardExpensesGetResponse>>>,
    collector: FlowCollector<CardDetailViewModel.TimestampIntervalBundle>
) = flow.collect(ExpensesTransformCollector(collector))
