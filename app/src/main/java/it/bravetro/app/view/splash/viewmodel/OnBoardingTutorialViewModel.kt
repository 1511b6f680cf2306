/*
 * Builds the state of an onboarding tutorial screen from four streams: remote texts, remote
 * images, the tutorial steps and the user's pick between news and features. When both step kinds
 * exist, the state first offers that pick. Once a pick is stored, the state becomes the paged
 * tutorial. Whether the screen was opened from the splash route decides some label keys, the
 * tracking flag and which navigation event is sent. A failed or empty step load turns into the
 * Error state.
 */
package it.bravetro.app.view.splash.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import it.bravetro.app.commons.extensions.flowOf
import it.bravetro.app.commons.extensions.toSingle
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.repository.OnBoardingRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.tutorial.state.OnBoardingTutorialUIState
import it.bravetro.app.view.splash.tracking.OnBoardingTutorialTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class OnBoardingTutorialViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    remoteImagesRepository: RemoteImagesRepository,
    private val onBoardingRepository: OnBoardingRepository,
) : AComposeViewModel<OnBoardingTutorialUIState, OnBoardingTutorialViewModel.Event>() {

    /**
     * Raw step type values compared against each step's type field.
     */
    companion object {
        private const val FEATURES_TYPE = "features"
        private const val NEWS_TYPE = "news"
    }

    interface Event {

        data object NavigateAhead : Event
        data object NavigateBack : Event
    }

    /**
     * Read once from the navigation route arguments and used in labels, tracking and navigation.
     */
    private val fromSplash =
        savedStateHandle.toRoute<BravetroGraph.OnBoardingTutorial>().fromSplash

    init {
        launchCoroutine {
            // The startup marker is written only when the repository still reports a first splash
            // startup.
            if (onBoardingRepository.isFirstSplashStartupSuspend()) {
                onBoardingRepository.setLastSplashStartupSuspend()
            }
        }
    }

    /**
     * The catch maps any load failure to an empty list, which uiState then shows as Error.
     */
    private val onBoardingTutorialFlow = flowOf { onBoardingRepository.getOnBoardingTutorialSuspend() }
        .manageLoading()
        .catch { emit(emptyList()) }

    /**
     * Null means no pick yet. True means news was tapped and false means features was tapped.
     */
    private val _skipFeaturesChoice = MutableStateFlow<Boolean?>(null)
    private val skipFeaturesChoice = _skipFeaturesChoice.asStateFlow()

    /**
     * combine emits only after each of the four flows has emitted once. Until then subscribers see
     * Invalid, and the null pick counts because a StateFlow emits its current value at once.
     */
    override val uiState = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        remoteImagesRepository.flow,
        onBoardingTutorialFlow,
        skipFeaturesChoice
    ) { textDictionary, imageDictionary, tutorials, skipFeaturesChoice ->
        if (tutorials.isEmpty()) OnBoardingTutorialUIState.Error
        else OnBoardingTutorialUIState.Filled(
            skipLabel = textDictionary["mobileapp_button_lds_tutorial_skip"],
            startLabel = textDictionary["mobileapp_button_lds_tutorial_start"],
            tutorialState = tutorials
                .map { tutorial ->
                    OnBoardingTutorialUIState.Page.Step(
                        type =
                            when (tutorial.type) {
                                // Only the exact "news" value maps to NEWS. Any other value, null
                                // included, maps to FEATURES.
                                NEWS_TYPE -> OnBoardingTutorialUIState.Page.Type.NEWS
                                else -> OnBoardingTutorialUIState.Page.Type.FEATURES
                            },
                        animationUrl = tutorial.image.orEmpty().substringBefore("?"),
                        title = tutorial.title.orEmpty(),
                        description = tutorial.description.orEmpty(),
                        chip =
                            if (tutorial.type == FEATURES_TYPE) OnBoardingTutorialUIState.Page.Step.Chip(
                                imageUrl = imageDictionary.getImageUrl("onboardingChipFeatures"),
                                label = textDictionary["mobileapp_label_onboarding_chip_features"]
                            )
                            else OnBoardingTutorialUIState.Page.Step.Chip(
                                imageUrl = imageDictionary.getImageUrl("onboardingChipNews"),
                                label = textDictionary["mobileapp_label_onboarding_chip_news"]
                            )
                    )
                }
                .run {
                    // The choice is shown only when both kinds of steps exist and nothing was picked yet
                    val delegation = any { it.type == OnBoardingTutorialUIState.Page.Type.NEWS } &&
                            any { it.type == OnBoardingTutorialUIState.Page.Type.FEATURES } &&
                            skipFeaturesChoice == null

                    // firstNewsIndex is -1 when no step has the NEWS type.
                    if (!delegation)
                        // With steps [FEATURES, FEATURES, NEWS], firstNewsIndex is 2. If only one
                        // kind exists, startFromNews stays false because no pick was ever needed.
                        OnBoardingTutorialUIState.Filled.TutorialState.Tutorial(
                            pages = this,
                            startFromNews = skipFeaturesChoice ?: false,
                            firstNewsIndex = indexOfFirst { it.type == OnBoardingTutorialUIState.Page.Type.NEWS }
                        )
                    else OnBoardingTutorialUIState.Filled.TutorialState.Choice(
                        topTitle = textDictionary["mobileapp_label_onboarding_splash_discover_our_app_title"],
                        topDescription = textDictionary[
                            if (fromSplash) "mobileapp_label_onboarding_splash_discover_our_app_description"
                            else "mobileapp_label_onboarding_home_discover_our_app_description"],
                        newsImageUrl = imageDictionary.getImageUrl("onboardingCardNews"),
                        newsTitle = textDictionary["mobileapp_label_onboarding_discover_app_news"],
                        featuresImageUrl = imageDictionary.getImageUrl("onboardingCardFeatures"),
                        featuresTitle = textDictionary["mobileapp_label_onboarding_discover_app_features"]
                    )
                })
    }.stateInViewModelScopeWhileSubscribed(
        initialValue = OnBoardingTutorialUIState.Invalid
    )

    /**
     * Sends the tracking call for the tapped card, then stores the pick. Storing it makes uiState
     * recombine, so Choice gives way to Tutorial with startFromNews set to newsClicked.
     */
    fun skipFeaturesChoiceJob(newsClicked: Boolean) = launchCoroutine {
        if (newsClicked) OnBoardingTutorialTrackingHelper.tapSuCtaNovita(fromSplash)
        else OnBoardingTutorialTrackingHelper.tapSuCtaFunzioni(fromSplash)

        _skipFeaturesChoice.emit(newsClicked)
    }

    /**
     * From the splash route the flow moves forward. Otherwise the screen returns to where it was
     * opened.
     */
    fun navigateAhead() = propagateEvent(
        if (fromSplash) Event.NavigateAhead
        else Event.NavigateBack
    )

    /**
     * Keeps only the Choice states of filled screens and passes them through toSingle before the
     * page-view tracking call. It is collected in viewModelScope for the ViewModel's lifetime.
     */
    private fun trackState() = uiState
        .filterIsInstance<OnBoardingTutorialUIState.Filled>()
        .map { it.tutorialState }
        .filterIsInstance<OnBoardingTutorialUIState.Filled.TutorialState.Choice>()
        .toSingle()
        .onEach { OnBoardingTutorialTrackingHelper.paginaScopriLaNostraApp(fromSplash) }
        .launchIn(viewModelScope)

    /**
     * This block must stay below the uiState declaration. Initializers run in source order, so
     * placing it earlier would make trackState read uiState before it is assigned.
     */
    init {
        trackState()
    }
}
