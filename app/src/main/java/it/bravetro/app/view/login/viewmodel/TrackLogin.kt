/*
 * Sends login tracking data. It loads the config and nearest store id at the same time, waits for
 * them and the dictionary bundle, then passes the built context bundle to the tracking helper.
 */
package it.bravetro.app.view.login.viewmodel

import it.bravetro.app.model.remote.data.User
import it.bravetro.app.tracking.TrackingUtils
import it.bravetro.app.view.widget.helper.model.DictionaryBundle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.trackLogin(viewModel: LoginManualViewModel, user: User, dictionaryBundleDeferred: Deferred<DictionaryBundle>) {
    // Both async blocks start before the first await, so the two lookups overlap.
    val configDeferred = async { viewModel.config() }
    val nearestStoreDeferred = async { viewModel.nearestStoreAnacanId() }
    val contextDataBundle = TrackingUtils.createStartupLoginContextDataBundle(
        configDeferred.await(),
        user,
        nearestStoreDeferred.await(),
        dictionaryBundleDeferred.await().dictionary
    )
    // Reached only after all three awaits have returned.
    viewModel.trackingHelper.trackUserInfoBundle(contextDataBundle)
}
