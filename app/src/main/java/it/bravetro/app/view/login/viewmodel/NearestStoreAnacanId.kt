/*
 * Takes the first nearby store's anacanId; an empty store list or a null id yields an empty
 * string.
 */
package it.bravetro.app.view.login.viewmodel

suspend fun LoginManualViewModel.nearestStoreAnacanId() = proximityRepository
    .getNearbyStoresSuspend()
    .firstOrNull()
    ?.anacanId.orEmpty()
