/*
 * Builds the content for a gamification bottom sheet on the home screen. A caller picks the dialog
 * kind with initJob, which stores it in a state flow. uiState combines that kind with the text
 * dictionary, the successfully loaded profile and the gamification config, then routes each kind
 * to a helper that builds the sheet content. For the three edition kinds it also records in
 * SVGamificationRepository that the dialog was seen. uiState starts from an empty
 * HomeGamificationBottomSheetContentState and passes through stateInViewModelScopeWhileSubscribed.
 */
package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SVGamificationRepository
import it.bravetro.app.model.repository.SustainabilityRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.main.modelview.HomeSpam
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull

class HomeGamificationViewModel @Inject constructor(
    private val sustainabilityRepository: SustainabilityRepository,
    private val svGamificationRepository: SVGamificationRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
) : AComposeViewModel<HomeGamificationBottomSheetContentState, Unit>() {

    /**
     * Starts as null, and typeFlow drops nulls, so uiState keeps its default state until initJob
     * supplies a kind.
     */
    private val _typeFlow: MutableStateFlow<HomeSpam.Gamification?> = MutableStateFlow(null)
    private val typeFlow: Flow<HomeSpam.Gamification> = _typeFlow.asStateFlow().filterNotNull()

    /**
     * combine waits until each of the four flows has emitted at least once, then reruns the lambda
     * whenever any of them emits again. The seen-markers below can therefore be written again for
     * the same kind, for example after a new dictionary or profile emission.
     */
    override val uiState: StateFlow<HomeGamificationBottomSheetContentState> = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        // Only successfully loaded profiles are used
        svGamificationRepository.profileFlow.mapNotNull { it.getOrNull() },
        typeFlow,
        sustainabilityRepository.gamificationFlow.filterNotNull(),
    ) { dictionary, profile, type, gamConfig ->
        when (type) {
            is HomeSpam.Gamification.EditionStarted -> {
                // orZero treats a missing currentWorld as world 0, both for the seen-marker and
                // for the dialog content.
                val currentWorld = profile.currentWorld.orZero()
                svGamificationRepository.setLastSeenSVGamificationStartedDialog(currentWorld)
                getEditionStartedDialogInfo(currentWorld, dictionary, gamConfig)
            }
            is HomeSpam.Gamification.EditionExpiring -> {
                val currentWorld = profile.currentWorld.orZero()
                svGamificationRepository.setLastSeenSVGamificationIsExpiringDialog(currentWorld)
                getEditionIsExpiringDialogInfo(dictionary, gamConfig)
            }
            is HomeSpam.Gamification.EditionCompleted -> {
                // Unlike the started and expiring markers, this one is a plain flag that is not
                // tied to a world.
                svGamificationRepository.setAlreadySeenSVGamificationCompletedDialog(
                    true,
                )
                getEditionCompletedDialogInfo(dictionary, gamConfig)
            }

            is HomeSpam.Gamification.Birthday -> {
                getBirthdayDialog(
                    dictionary,
                    gamConfig,
                    profile.initiatives?.find {
                        // Takes the first initiative whose typeInitiative equals the name of the
                        // kind's key. If the list is null or nothing matches, the url falls back
                        // to an empty string.
                        it.typeInitiative == type.key.name
                    }?.urlInitiative ?: "",
                )
            }

            is HomeSpam.Gamification.NotBirthday -> {
                getNotBirthdayDialog(
                    dictionary,
                    gamConfig,
                    profile.initiatives?.find {
                        // Uses the same lookup and fallback as the birthday case.
                        it.typeInitiative == type.key.name
                    }?.urlInitiative ?: "",
                )
            }

            is HomeSpam.Gamification.SustainabilityDay -> {
                getSustainabilityDayDialog(
                    dictionary,
                    gamConfig,
                    profile.initiatives?.find {
                        // Uses the same lookup and fallback as the birthday case.
                        it.typeInitiative == type.key.name
                    }?.urlInitiative ?: "",
                )
            }
        }
    }.filterNotNull().stateInViewModelScopeWhileSubscribed(
        HomeGamificationBottomSheetContentState(),
    )

    /**
     * The kind is set inside launchCoroutine. A MutableStateFlow ignores a value equal to its
     * current one, so calling this again with an equal kind triggers no new combine run.
     */
    fun initJob(type: HomeSpam.Gamification) = launchCoroutine(callback = {
        _typeFlow.value = type
    })

    /**
     * Each get* helper wraps its builder in coroutineScope, so a failure inside it propagates into
     * the combine lambda.
     */
    private suspend fun getEditionStartedDialogInfo(
        currentWorld: Int,
        dictionary: DictionaryWrapper,
        gamConfig: SustainabilityInitiative.Gamification,
    ) = coroutineScope {
        editionStartedDialogInfo(
            gamConfig = gamConfig,
            currentWorld = currentWorld,
            dictionary = dictionary,
        )
    }

    private suspend fun getEditionIsExpiringDialogInfo(
        dictionary: DictionaryWrapper,
        gamConfig: SustainabilityInitiative.Gamification,
    ) = coroutineScope {
        editionIsExpiringDialogInfo(gamConfig, dictionary)
    }

    private suspend fun getEditionCompletedDialogInfo(
        dictionary: DictionaryWrapper,
        gamConfig: SustainabilityInitiative.Gamification,
    ) = coroutineScope {
        editionCompletedDialogInfo(gamConfig, dictionary)
    }

    private suspend fun getBirthdayDialog(
        dictionary: DictionaryWrapper,
        gamConfig: SustainabilityInitiative.Gamification,
        url: String,
    ) = coroutineScope {
        // The two dictionary lookups run as sibling async children. Both are awaited before
        // birthdayDialogContent is called, and a failure in one cancels the scope and is rethrown.
        val description = async {
            dictionary["mobileapp_label_sv_gamification_birthday_dialog_description"]
        }
        val firstButtonText = async {
            dictionary["mobileapp_button_find_out_more_sv_gamification_dialog"]
        }
        birthdayDialogContent(
            gamConfig = gamConfig,
            url = url,
            dictionary = dictionary,
            description = description.await(),
            firstButtonText = firstButtonText.await(),
        )
    }

    private suspend fun getNotBirthdayDialog(
        dictionary: DictionaryWrapper,
        gamConfig: SustainabilityInitiative.Gamification,
        url: String,
    ) = coroutineScope {
        notBirthdayDialogContent(gamConfig, url, dictionary)
    }

    private suspend fun getSustainabilityDayDialog(
        dictionary: DictionaryWrapper,
        gamConfig: SustainabilityInitiative.Gamification,
        url: String,
    ) = coroutineScope {
        sustainabilityDayDialogState(gamConfig, url, dictionary)
    }
}
