/*
 * Builds the state for the start page of a card request. Dictionary texts and remote config URLs
 * are combined into a top bar and a static content part, and these are merged into uiState. A
 * separate flow decides whether an extra step follows. That flow stays false until initJob records
 * where the screen was opened from. It then reads the current user once and asks the privacy
 * repository for that user's privacy list.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.commons.data.Link
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.PrivacyRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStartState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStartStaticPart
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * remoteTextRepository and remoteConfig override members of AComposeViewModel, so the base class
 * works with the same instances used to build the flows here.
 */
@HiltViewModel
class AddCardPlusStartViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val privacyRepository: PrivacyRepository
) : AComposeViewModel<AddCardPlusStartState, Unit>() {

    /**
     * A new title is built each time the dictionary emits, and an empty BravetroTopBarState() is
     * exposed until then.
     */
    private val topBarStateFlow: StateFlow<BravetroTopBarState> =
        remoteTextRepository.dictionaryWrapperFlow
            .map { _dictionaryWrapper ->
                BravetroTopBarState(
                    title = _dictionaryWrapper.get("mobileapp_label_request_card_plus_toolbar_title")
                )
            }.stateInViewModelScopeWhileSubscribed(BravetroTopBarState())

    /**
     * Recomputed whenever either the dictionary or the remote config emits. A missing webView
     * section or URL entry gives an empty url instead of null, while the image is a fixed local
     * drawable.
     */
    private val staticPartFlow: StateFlow<AddCardPlusStartStaticPart> =
        combine(
            remoteTextRepository.dictionaryWrapperFlow, remoteConfig.flow
        ) { dictionaryWrapper, webViewUrlsConfig ->
            AddCardPlusStartStaticPart(
                topImageResId = R.drawable.carta_insieme_plus,
                title = dictionaryWrapper.get("mobileapp_label_request_card_plus_intro_title"),
                description = dictionaryWrapper.get("mobileapp_label_request_card_plus_intro_short"),
                bulletListTitle = dictionaryWrapper.get("mobileapp_label_request_card_plus_intro_subtitle"),
                bulletList = dictionaryWrapper.get("mobileapp_label_request_card_plus_intro_description"),
                bottomText = dictionaryWrapper.get("mobileapp_label_request_card_plus_intro_subdescription"),
                informativeLink = Link(
                    label = dictionaryWrapper.get("mobileapp_label_request_card_plus_read_informative"),
                    url = UrlInfo(webViewUrlsConfig.webView?.urlBravetroCardInformative?.url ?: "")
                ),
                rulesLink = Link(
                    label = dictionaryWrapper.get("mobileapp_label_request_card_plus_see_regulation"),
                    url = UrlInfo(webViewUrlsConfig.webView?.urlBravetroCardTermsAndConditions?.url ?: "")
                ),
                bottomButton = ButtonState(
                    label = dictionaryWrapper.get("mobileapp_button_request_card_plus")
                )
            )
        }.stateInViewModelScopeWhileSubscribed(AddCardPlusStartStaticPart())

    /**
     * Since both inputs are StateFlows with initial values, combine emits at once, so uiState
     * shows the defaults until real texts arrive.
     */
    override val uiState: StateFlow<AddCardPlusStartState> =
        combine(topBarStateFlow, staticPartFlow) { topBarState, staticPart ->
            AddCardPlusStartState(topBarState, staticPart)
        }.stateInViewModelScopeWhileSubscribed(AddCardPlusStartState())

    /**
     * Only writes the flag, and the user and privacy lookups run downstream in hasExtraStep.
     * Calling it again with the same value triggers nothing, because a MutableStateFlow does not
     * re-emit an equal value.
     */
    fun initJob(isFromHome: Boolean): Job = this@AddCardPlusStartViewModel.launchCoroutineWithLoading {
        this@AddCardPlusStartViewModel.isStartedFromHome.update { isFromHome }
    }

    /**
     * Null means initJob has not run yet. It must stay declared above hasExtraStep, whose
     * initializer reads it during construction.
     */
    private val isStartedFromHome = MutableStateFlow<Boolean?>(null)

    // An extra step is needed only when the user has accepted no privacy and did not start from home
    val hasExtraStep: StateFlow<Boolean> =
        this@AddCardPlusStartViewModel.isStartedFromHome
            .mapLoading { _isStartedFromHome ->
                if (_isStartedFromHome == null) return@mapLoading false

                // first() takes only the current user value, so later user updates do not rerun
                // this check.
                val userModelWrapper = this@AddCardPlusStartViewModel.userRepository.userResultFlow.first()
                // Without user data there is no extra step.
                val userModel = userModelWrapper.data ?: return@mapLoading false
                val privacyModel = this@AddCardPlusStartViewModel.privacyRepository.getUserPrivacySuspend(
                    userType = userModel.userType,
                    companyCode = userModel.cooperativeCode,
                    cardPrivacyList = userModel.privacyList
                ).privacyList

                // For example, one accepted entry among three returns false here whatever the
                // start flag holds. Entries whose accepted is null count as not accepted.
                if (privacyModel.any { it.accepted == true }) return@mapLoading false

                // Reached only when no entry is accepted: true when opened from elsewhere, false
                // when opened from home.
                !_isStartedFromHome
            }.filterOnlySuccess()
            .stateInViewModelScopeWhileSubscribed(false)
}
