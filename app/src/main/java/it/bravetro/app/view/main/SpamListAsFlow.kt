package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

/**
 * Turns the latest list into a flow of its items.
 */
private suspend fun spamListAsFlow(
    list: List<HomeSpam>
): Flow<HomeSpam> = list.asFlow()
