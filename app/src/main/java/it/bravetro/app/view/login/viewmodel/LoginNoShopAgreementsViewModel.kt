/*
 * Loads the signed-in user's privacy data once and keeps only the third policy as the agreement
 * list. It combines that list, a continue button and a disclaimer label into the screen state. On
 * submit it rejects any unanswered consent, sets the favourite shop to the store found by
 * anacanId, saves the user with the new consent values, handles push registration and emits Next.
 * Load failures go through the base class loading and error-sheet handling, and the consent error
 * gets its own sheet.
 */
package it.bravetro.app.view.login.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.CardPrivacy
import it.bravetro.app.model.repository.PrivacyRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.managePushRegistrationSuspend
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.agreements.modelview.PrivacyModelView
import it.bravetro.app.view.agreements.viewmodel.AAgreementsComposeViewModel
import it.bravetro.app.view.login.state.LoginNoShopAgreementsUIState
import it.bravetro.app.view.loginregistration.trackings.LoginNoStoreAgreementsFragmentTrackingHelper
import it.bravetro.app.view.utils.error.ErrorUtils
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

@HiltViewModel
class LoginNoShopAgreementsViewModel @Inject constructor(
    override val userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    private val savedStateHandle: SavedStateHandle,
    override val remoteTextRepository: RemoteTextRepository,
    override val privacyRepository: PrivacyRepository,
    private val storesRepository: StoresRepository,
) : AAgreementsComposeViewModel<LoginNoShopAgreementsUIState, LoginNoShopAgreementsViewModel.Event>(
    LoginNoStoreAgreementsFragmentTrackingHelper(),
) {

    /**
     * Read once from the navigation route arguments. submitConsents uses it to look up the store.
     */
    internal val anacanId: String = savedStateHandle.toRoute<BravetroGraph.LoginGraph.NoShopGraph.Agreements>().anacanId

    /**
     * Starts empty, so uiState shows a blank disclaimer until the privacy info has loaded.
     */
    private val disclaimerLabelFlow = MutableStateFlow("")

    init {
        // take(1) keeps only the first non-null user, so later user updates, such as the put in
        // submitConsents, do not rebuild the list. Each new dictionary wrapper still reruns the
        // block with that same user.
        userRepository.userResultFlow.map { it.data }.filterNotNull().take(1).combine(remoteTextRepository.dictionaryWrapperFlow) { user, wrapper ->
            val privacyInfo = privacyRepository.getUserPrivacySuspend(user.userType, user.cooperativeCode, user.privacyList)
            // Written before initializeAgreementsList, so the disclaimer is already set when the
            // list reaches uiState.
            disclaimerLabelFlow.value = privacyInfo.privacyDisclaimerLabel
            initializeAgreementsList(
                extractSpecificPrivacyPolicy(privacyInfo.privacyList).toAgreementsSuspend(wrapper)
            )
        }.manageLoading().manageErrorBottomSheet().filterOnlySuccess().launchIn(viewModelScope)
    }

    /**
     * Rebuilt whenever any of the three sources emits. Until the first combined value, the default
     * LoginNoShopAgreementsUIState is exposed.
     */
    override val uiState: StateFlow<LoginNoShopAgreementsUIState> = combine(
        agreementsUiState,
        createAgreementsBottomButtonFlow("mobileapp_button_continue"),
        disclaimerLabelFlow
    ) { agreementList, bottomButton, disclaimerLabel ->
        LoginNoShopAgreementsUIState(
            topBarState = BravetroTopBarState(),
            imageResId = R.drawable.icona_consensi,
            agreementsUIState = agreementList,
            disclaimerLabel = disclaimerLabel,
            bottomButtonState = bottomButton,
        )
    }.stateInViewModelScopeWhileSubscribed(
        LoginNoShopAgreementsUIState(),
    )

    interface Event {
        data object Next : Event
    }

    /**
     * Thrown by submitConsents so that manageErrorBottomSheetSuspend can pick its own sheet for
     * it.
     */
    private class LoginNoStoreConsentsException : RuntimeException("Invalid consents")

    // Only the third privacy policy, if present, is shown on this screen
    private fun extractSpecificPrivacyPolicy(privacyList : List<PrivacyModelView>) : List<PrivacyModelView>{
        /**
         * A list with two or fewer entries gives an empty list. For example, [a, b, c, d] gives
         * [c].
         */
        return listOfNotNull(privacyList.getOrNull(2))
    }

    override suspend fun submitConsents(
        consents: List<CardPrivacy>,
        contactChannels: List<CardPrivacy>?,
        disclaimerLabel: String
    ) = coroutineScope {
        // A null hasConsent marks an unanswered consent. A single such entry stops the call before
        // any repository write.
        if (consents.find {
                it.hasConsent == null
            } != null) {
            throw LoginNoStoreConsentsException()
        }

        // The !! throws if no store matches anacanId, and this happens before the user is changed.
        val favoriteShop = storesRepository.getStoreFromAnacanIdSuspend(anacanId)!!

        userRepository.updateFavoriteShopSuspend(
            favoriteShop,
        )

        // The !! throws when the user result has no data. The put below sends a copy of this user
        // with only privacyList replaced.
        val currentUser = userRepository.getUserResultSuspend().data!!

        val updatedUser = userRepository.performUserPutSuspend(
            currentUser.copy(
                privacyList = currentUser.privacyList.updatePrivacy(consents),
            ),
        )

        // Runs only when the put returned a user, but Next is emitted in both cases.
        updatedUser?.managePushRegistrationSuspend()
        propagateEvent(Event.Next)
    }

    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
        // The dictionary bundle is fetched on each call to fill in the sheet texts.
        val bundle = remoteTextRepository.getDictionaryBundleSuspend()

        return when (error) {
            is LoginNoStoreConsentsException -> BravetroBottomSheetCommonState(
                title = bundle.dictionary["mobileapp_label_no_consent_alert_title"],
                description = bundle.dictionary["mobileapp_text_field_error_empty_field"],
                primaryButtonLabel = ErrorUtils.generateErrorButtonLabel(
                    bundle,
                )
            )

            else -> super.manageErrorBottomSheetSuspend(error)
        }
    }

    // Copies the consent value of the matching updated privacy (same id) onto each privacy
    private fun List<CardPrivacy>?.updatePrivacy(updatedPrivacyList: List<CardPrivacy>): List<CardPrivacy>? =
        this?.map { privacy ->
            val updatedPrivacy = updatedPrivacyList.find { it.id == privacy.id }
            // Matching is by id. Entries with no updated counterpart keep their old consent, and a
            // null receiver gives null. For example, if only id 5 was updated, only the entry with
            // id 5 changes.
            if (updatedPrivacy != null) {
                privacy.copy(hasConsent = updatedPrivacy.hasConsent)
            } else {
                privacy
            }
        }
}
