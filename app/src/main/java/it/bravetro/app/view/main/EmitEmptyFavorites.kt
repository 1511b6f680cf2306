/*
 * Fallback for a failing favorites flow: the throwable is ignored and an empty set is emitted
 * instead.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo

import java.util.HashSet

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<HashSet<LeafletFavoriteProductLSFInfo>>.emitEmptyFavorites(
    t: Throwable
) = emit(hashSetOf())
