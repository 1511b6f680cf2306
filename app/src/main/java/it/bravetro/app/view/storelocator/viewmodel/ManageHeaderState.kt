/*
 * Returns the given header as is, with no change or extra work.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.view.storelocator.state.StoreLocatorState

internal suspend fun manageHeaderState(header: StoreLocatorState.Header): StoreLocatorState.Header = header
