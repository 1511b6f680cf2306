/*
 * Casts each upstream value to a nullable header and passes it to the downstream collector. A null
 * is replaced by a no-geolocation header built from the view model's label repository, user
 * repository and remote config. That header is also written into the view model's header state
 * before it is emitted.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.commons.data.Link
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.updateAndGet

class HeaderOrNoGeolocationCollector<T>(
    private val downstream: FlowCollector<StoreLocatorState.Header>,
    private val viewModel: AStoreLocatorComposeViewModel<*, *>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-null value that is not a header throws ClassCastException.
        var localValue = value as StoreLocatorState.Header?
        // A null upstream value is replaced by the "no geolocation" header with the privacy policy link
        localValue ?: viewModel.run {
            // The lambda ignores the current state and overwrites it, and updateAndGet may rerun
            // it under contention, repeating the label lookups.
            localValue = _headerFlow.updateAndGet {
                val dictionary = remoteTextRepository.getLabelDictionarySuspend()
                StoreLocatorState.Header(label = dictionary.get("mobileapp_label_no_geo_location_title"),
                    geolocationSettingsButton = ButtonState(label = dictionary.get("mobileapp_button_active_geo_location")),
                    privacyLink = Link(label = remoteTextRepository.getLabelSuspend(
                    "mobileapp_label_privacy_policy"), url = UrlInfo(userRepository.getPrivacyPdfSuspend(
                    remoteConfig.get()))))
            }
        }
        localValue?.let { downstream.emit(it) }
    }
}
