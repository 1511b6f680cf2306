/*
 * Builds the state of a permission-request screen from the origin a caller picks and the remote
 * text dictionary. init stores the origin in a nullable MutableStateFlow. uiState combines that
 * flow with the repository's dictionary flow and maps each pair to a list of Android permissions,
 * localized labels, an image resource and, for location origins, a privacy link. The mapped flow
 * and an initial state with an empty permission list go to the base class's
 * stateInViewModelScopeWhileSubscribed. Until init runs, the screen only ever sees that empty
 * initial state.
 */
package it.bravetro.app.view.settings.viewmodel

import android.Manifest
import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.model.permission.PermissionHandlerBundle
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.settings.screen.PermissionRequestScreenUIState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/**
 * userRepository is read only to resolve the privacy PDF address. remoteConfig and
 * remoteTextRepository override members of AComposeViewModel, so the base class can also reach
 * them.
 */
class PermissionRequestScreenViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository
) : AComposeViewModel<PermissionRequestScreenUIState, Unit>() {

    /**
     * Chooses which permissions and texts the screen shows; the two notification origins share one
     * layout.
     */
    enum class FROM {
        SETTINGS_GEOLOCATION,
        SPLASH_NOTIFICATION,
        SPLASH_GEOLOCATION,
        /**
         * The when in uiState is used as a value and has no else branch. Adding an entry here
         * therefore stops compilation until it gets its own branch there.
         */
        BRAVETRO_PAY_NOTIFICATIONS
    }

    /**
     * Null stands for "no origin chosen yet". There is no default origin, so nothing is built
     * before init.
     */
    private val _fromFlow =
        MutableStateFlow<FROM?>(null)
    /**
     * Stays silent until init sets an origin, so uiState holds its empty initial value until then.
     */
    private val fromFlow =
        _fromFlow.asStateFlow().filterNotNull()


    /**
     * Rebuilt whenever the dictionary or the origin emits, so labels follow dictionary updates
     * without another init call.
     */
    override val uiState: StateFlow<PermissionRequestScreenUIState> = this.stateInViewModelScopeWhileSubscribed(
        combine(
            this@PermissionRequestScreenViewModel.remoteTextRepository.dictionaryWrapperFlow,
            fromFlow
        ) { dictionaryWrapper, from ->
            when (from) {
                // Fine and coarse location are both listed, so the screen covers either precision
                // the user grants.
                FROM.SETTINGS_GEOLOCATION -> {
                    // The privacy address is worked out inside the combine transform.
                    // getPrivacyPdfSuspend therefore runs again, with the current
                    // remoteConfig.get(), every time the dictionary or the origin emits, not once
                    // per screen.
                    PermissionRequestScreenUIState(
                        permissionsToRequest = listOf(
                            PermissionHandlerBundle(
                                name = Manifest.permission.ACCESS_FINE_LOCATION
                            ),
                            PermissionHandlerBundle(
                                name = Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        ),
                        title = dictionaryWrapper.get("mobileapp_geo_location_label_title"),
                        description = dictionaryWrapper.get("mobileapp_geo_location_label_description"),
                        firstButtonLabel = dictionaryWrapper.get("mobileapp_button_allow"),
                        secondButtonLabel = dictionaryWrapper.get("mobileapp_button_not_now"),
                        topImageResId = R.drawable.icona_pdv,
                        privacyButton = ButtonState(
                            label = dictionaryWrapper.get(
                                "mobileapp_label_privacy_policy"
                            )
                        ),
                        privacyUrl = UrlInfo(
                            url = this@PermissionRequestScreenViewModel.userRepository.getPrivacyPdfSuspend(
                                this@PermissionRequestScreenViewModel.remoteConfig.get()
                            )
                        )
                    )
                }

                // Same permissions, labels and privacy link as SETTINGS_GEOLOCATION, with an
                // explicit null as the second argument.
                FROM.SPLASH_GEOLOCATION -> {
                    // This block copies the SETTINGS_GEOLOCATION one apart from the positional
                    // null. A change to the location permissions, texts, image or privacy link has
                    // to be made in both places, or the two origins will drift apart.
                    PermissionRequestScreenUIState(
                        permissionsToRequest = listOf(
                            PermissionHandlerBundle(
                                name = Manifest.permission.ACCESS_FINE_LOCATION
                            ),
                            PermissionHandlerBundle(
                                name = Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        ),
                        null,
                        title = dictionaryWrapper.get("mobileapp_geo_location_label_title"),
                        description = dictionaryWrapper.get("mobileapp_geo_location_label_description"),
                        firstButtonLabel = dictionaryWrapper.get("mobileapp_button_allow"),
                        secondButtonLabel = dictionaryWrapper.get("mobileapp_button_not_now"),
                        topImageResId = R.drawable.icona_pdv,
                        privacyButton = ButtonState(
                            label = dictionaryWrapper.get(
                                "mobileapp_label_privacy_policy"
                            )
                        ),
                        privacyUrl = UrlInfo(
                            url = this@PermissionRequestScreenViewModel.userRepository.getPrivacyPdfSuspend(
                                this@PermissionRequestScreenViewModel.remoteConfig.get()
                            )
                        )
                    )
                }

                // Only this branch sets forceRequest and it leaves out the privacy button and URL,
                // so those keep their defaults.
                FROM.SPLASH_NOTIFICATION,
                FROM.BRAVETRO_PAY_NOTIFICATIONS -> {
                    // The list holds one entry, POST_NOTIFICATIONS. That is a runtime permission
                    // only from Android 13 (API 33) onward. Both notification origins get exactly
                    // the same state, so the screen cannot tell them apart from uiState.
                    PermissionRequestScreenUIState(
                        permissionsToRequest = listOf(
                            PermissionHandlerBundle(
                                name = Manifest.permission.POST_NOTIFICATIONS)
                        ),
                        null,
                        title = dictionaryWrapper.get("mobileapp_label_activate_notifications"),
                        description = dictionaryWrapper.get("mobileapp_label_activate_notifications_description"),
                        firstButtonLabel = dictionaryWrapper.get("mobileapp_button_activate_notifications"),
                        secondButtonLabel = dictionaryWrapper.get("mobileapp_button_not_now"),
                        topImageResId = R.drawable.icona_attivanotifiche
                    )
                }
            }
        },
        PermissionRequestScreenUIState(
            permissionsToRequest = emptyList()
        )
    )

    /**
     * Calling again with the same origin triggers no rebuild, since a StateFlow skips values equal
     * to the current one.
     */
    fun init(
        from: FROM
    ) {
        // The first call lets fromFlow emit, so combine produces its first non-empty state.
        // combine reuses the latest dictionary value it already holds, so switching origin later
        // rebuilds the state without waiting for the dictionary to emit again.
        this._fromFlow.value = from
    }
}
