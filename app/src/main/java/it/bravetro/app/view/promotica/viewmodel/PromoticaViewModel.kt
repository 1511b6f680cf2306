package it.bravetro.app.view.promotica.viewmodel

import android.net.Uri

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute

import dagger.hilt.android.lifecycle.HiltViewModel

import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.PromoticaRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.promotica.state.PromoticaState

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * ViewModel responsible for managing the UI state of the Promotica feature.
 *
 * This ViewModel determines whether the user should see the login screen, the main screen,
 * or a WebView based on session state, authentication status, and the type of Promotica
 * feature requested.
 *
 * It also builds the final Promotica URL by combining the base URL with runtime parameters
 * such as:
 * - user ID
 * - JWT token
 * - reward code
 *
 * ## UI State Flow
 * The ViewModel emits a [PromoticaState], which can be:
 * - [PromoticaState.Login]: when the user is not authenticated.
 * - [PromoticaState.Main]: when the user is a guest or the WebView cannot be built.
 * - [PromoticaState.Web]: when the Promotica WebView should be loaded.
 * - [PromoticaState.Start]: initial default state.
 *
 * ## Error Handling
 * If an exception occurs during URL construction or state evaluation, the UI
 * gracefully falls back to [PromoticaState.Main]
 *
 * ## Event Handling
 * The ViewModel does not use the event system (the events type is Unit).
 *
 * ## Dependency Injection
 * Dependencies are automatically provided by Hilt:
 * - [UserRepository]
 * - [SessionRepository]
 * - [PromoticaRepository]
 * - [SavedStateHandle]
 * - [RemoteConfig]
 * - [RemoteTextRepository]
 *
 * @property userRepository Provides information about the current user.
 * @property sessionRepository Provides authentication/session state.
 * @property savedStateHandle Provides navigation parameters passed through Jetpack Compose navigation.
 * @property promoticaRepository Repository responsible for building Promotica URLs and retrieving the JWT token.
 */
@HiltViewModel
class PromoticaViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val sessionRepository: SessionRepository,
    private val savedStateHandle: SavedStateHandle,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    promoticaRepository: PromoticaRepository,
) : AComposeViewModel<PromoticaState, Unit>() {

    /**
     * Internal flow used to hold the feature type when the screen is opened.
     *
     * This value is set externally using [init] and drives the reactive flow that builds the UI state.
     */
    private val _fromFlow: MutableStateFlow<FROM?> = MutableStateFlow(value = null)
    /**
     * Null is filtered out, so uiState stays at Start until init is called. Because a StateFlow
     * drops a value equal to the current one, calling init again with the same FROM does not
     * rebuild the state.
     */
    private val fromFlow: Flow<FROM> = _fromFlow.asStateFlow().filterNotNull()

    /**
     * Public reactive UI state for the Promotica feature.
     *
     * ## Built from multiple data sources:
     * - **sessionRepository**: Determines whether the user is logged in.
     * - **userRepository**: Provides user information and guest status.
     * - **promoticaRepository**: Provides the base Promotica URL and JWT token.
     * - **savedStateHandle**: Provides the reward code.
     *
     * If any required value is missing, or if the user is guest, the ViewModel
     * returns [PromoticaState.Main].
     *
     * The flow is converted to a [StateFlow] using [stateInViewModelScopeWhileSubscribed]
     * and initialized with [PromoticaState.Start].
     */
    override val uiState: StateFlow<PromoticaState> = fromFlow.map { from ->

        if (sessionRepository.hasTokenSuspend().not()) {
            // The token check comes first, so a user with no token sees Login even if they would
            // also count as a guest.
            return@map PromoticaState.Login
        }

        if (userRepository.isUserGuestSuspend()) {
            return@map PromoticaState.Main
        }

        // A null result, null data or an empty id all lead to Main.
        val userId: String = userRepository.getUserResultSuspend().data?.userId
            .orEmpty()
            .takeIf { it.isNotEmpty() }
            ?: return@map PromoticaState.Main

        // An empty or null JWT leads to Main. It is fetched before the URL, so it is requested
        // even when no URL is configured.
        val jwt: String = promoticaRepository.getJwtSuspend()
            .orEmpty()
            .takeIf { it.isNotEmpty() }
            ?: return@map PromoticaState.Main

        // Because when is used as an expression, every new FROM value needs a branch here and in
        // the reward lookup below, or the code will not compile.
        val urlInfo: UrlInfo? = when (from) {
            FROM.REWARDS_YOU_AND_ENVIRONMENT -> promoticaRepository.getUrlPromoticaRewardsYouAndTheEnvironmentSuspend()
            FROM.CUTTING_MASTERS -> promoticaRepository.getUrlPromoticaRewardsCuttingMastersSuspend()
        }

        // The route type must match the FROM value. Decoding the saved state as the other route
        // can throw, and that exception ends up as Main through the catch below. This runs before
        // the URL check, so it can fail even when the URL is missing.
        val reward: String? = when (from) {
            FROM.REWARDS_YOU_AND_ENVIRONMENT -> savedStateHandle.toRoute<BravetroGraph.PromoticaGraph.RewardYouAndEnvironment>().prize_id
            FROM.CUTTING_MASTERS -> savedStateHandle.toRoute<BravetroGraph.PromoticaGraph.CuttingMasters>().prize_id
        }

        // A null UrlInfo or an empty url leads to Main.
        val url: String = urlInfo
            ?.url
            ?.takeIf { it.isNotEmpty() }
            ?: return@map PromoticaState.Main

        val urlPromotica = url.toUri()
            ?.buildUpon()
            ?.apply { reward?.let { appendQueryParameter(PARAM_REWARD_CODE, it) } }
            ?.appendQueryParameter(PARAM_USER_ID, userId)
            ?.appendQueryParameter(PARAM_JWT, jwt)
            ?.build()
            ?.toString()
            ?: return@map PromoticaState.Main

        // copy keeps every other UrlInfo field and replaces only url with the parameterised one.
        PromoticaState.Web(
            urlInfo = urlInfo.copy(url = urlPromotica)
        )
    }.manageErrorBottomSheet().catch {

        // catch only sees exceptions from the steps above it, including a failing toRoute or a
        // repository call. Once it emits Main, this upstream has ended, so later init calls get no
        // new state from this collection.
        emit(PromoticaState.Main)

    }.stateInViewModelScopeWhileSubscribed(
        initialValue = PromoticaState.Start
    )

    /**
     * Enum representing the type of Promotica feature requested by the UI.
     *
     * - **REWARDS_YOU_AND_ENVIRONMENT**: Navigation target for the Rewards & Environment section.
     * - **CUTTING_MASTERS**: Navigation target for the Cutting Masters program.
     */
    enum class FROM {
        /**
         * Represents the "Rewards for You and the Environment" Promotica section.
         */
        REWARDS_YOU_AND_ENVIRONMENT,

        /**
         * Represents the "Masters of the Cut" Promotica section.
         */
        CUTTING_MASTERS,
    }

    companion object {
        /**
         * URL used for the Promotica section related to **rewards for you and the environment**.
         *
         * The reward code is appended to it as a query parameter.
         */
        private const val URI_REWARDS_YOU_AND_ENVIRONMENT =
            "https://rewards-environment.example/login_email"

        /**
         * URL used for the Promotica section related to **Cutting Masters**.
         *
         * The reward code is appended to it as a query parameter.
         */
        private const val URI_CUTTING_MASTERS =
            "https://cutting-masters.example/login_email"

        /** Query parameter key for the reward code.*/
        const val PARAM_REWARD_CODE = "prize_id"

        /** Query parameter key for the user ID.*/
        private const val PARAM_USER_ID = "user_id"

        /** Query parameter key for the JWT authentication token.*/
        private const val PARAM_JWT = "jwt"

        /**
         * Builds the final URL for the **Rewards & Environment** Promotica page.
         *
         * The returned [Uri] contains:
         * - the reward code as a query parameter
         *
         * This Uri is typically used to load Promotica inside a [WebView].
         *
         * @param rewardCode The redeemed prize/reward identifier.
         * @return A fully formatted [Uri] ready to be opened within a web-based UI.
         */
        fun getRewardsYouAndTheEnvironmentUri(rewardCode: String): Uri {
            // Unlike uiState, this adds only prize_id, with no user_id or jwt.
            return URI_REWARDS_YOU_AND_ENVIRONMENT.toPromoticaUri(rewardCode)
        }

        /**
         * Builds the final URL for the **Masters of the Cut** Promotica page.
         *
         * The returned [Uri] contains:
         * - the reward code as a query parameter
         *
         * This Uri is typically used to load Promotica inside a [WebView].
         *
         * @param rewardCode The redeemed prize/reward identifier.
         * @return A fully formatted [Uri] ready to be opened within a web-based UI.
         */
        fun getRewardsCuttingMastersUri(rewardCode: String): Uri {
            return URI_CUTTING_MASTERS.toPromoticaUri(rewardCode)
        }

        /**
         * Converts a base Promotica URI string into a Promotica [Uri] containing
         * the reward code as a query parameter.
         *
         * @param rewardCode The reward identifier.
         * @return A [Uri] with the reward code query parameter appended.
         */
        private fun String.toPromoticaUri(rewardCode: String): Uri {
            // Uri.parse does not validate its input. A malformed base string still yields a Uri,
            // and rewardCode is encoded when appended.
            return Uri.parse(this).buildUpon().apply {
                appendQueryParameter(PARAM_REWARD_CODE, rewardCode)
            }.build()
        }
    }

    /**
     * Initializes the ViewModel with the selected Promotica section.
     *
     * This method is typically called by the Screen during initialization and updates
     * the private [_fromFlow], which triggers the reactive pipeline in [uiState].
     *
     * The provided [FROM] determines which Promotica URL (and optional reward code)
     * is used to build the final [PromoticaState.Web] state.
     *
     * @param from The Promotica section selected by the user.
     */
    fun init(from: FROM) {

        // Setting the same FROM twice emits nothing new, so the URL and JWT are not fetched again.
        _fromFlow.value = from
    }

}
