/*
 * Builds the nearby-stores snackbar state, taking its message from the dictionary entry for the
 * stores-found label key.
 */
package it.bravetro.app.view.main

import it.bravetro.app.compose.state.NearbyStoresSnackbarState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

suspend fun DictionaryWrapper.nearbySnackbarState(isSnackbarVisible: Boolean): NearbyStoresSnackbarState =
    NearbyStoresSnackbarState(
        message = this["mobileapp_label_inappmessage_stores_found"]
    )
