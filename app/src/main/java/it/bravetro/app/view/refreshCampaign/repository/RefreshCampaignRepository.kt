/*
 * Builds tracking links and decides whether and when the refresh campaign is shown to the current
 * user. The repository reads campaign intervals, the start date, privacy URLs and proposal spacing
 * from remote config. It takes the user type and dates from the user repository and keeps per-user
 * timestamps in the data store, under keys formatted with the user id. A collector started in init
 * fills a nullable session flag, and the snackbar and dialog checks combine that flag with the
 * stored timestamps. flush sets the flag and the three bundle flows back to null.
 */
package it.bravetro.app.view.refreshCampaign.repository

import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.constants.C
import it.bravetro.app.model.di.ApplicationScope
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.RefreshCouponChoicePost
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.repository.PrivacyRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import it.bravetro.app.service.remote.RemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

/**
 * Parses the receiver as a URI and appends utm_source with the given value, plus fixed medium,
 * campaign and term pairs. The pairs are added after any existing query rather than replacing keys
 * of the same name, so "/p" with "home" becomes
 * "/p?utm_source=home&utm_medium=App&utm_campaign=…&utm_term=…".
 */
fun String.appendRefreshUtmParams(utmSource: String): String {
    return this.toUri()
        .buildUpon()
        .appendQueryParameter(QueryParameters.UTM_SOURCE_KEY, utmSource)
        .appendQueryParameter(QueryParameters.UTM_MEDIUM_KEY, QueryParameters.UTM_MEDIUM_VALUE)
        .appendQueryParameter(QueryParameters.UTM_CAMPAIGN_KEY, QueryParameters.UTM_CAMPAIGN_VALUE)
        .appendQueryParameter(QueryParameters.UTM_TERM_KEY, QueryParameters.UTM_TERM_VALUE)
        .build()
        .toString()
}

/**
 * Parameter keys and fixed values; being private to this file, they are only reachable through
 * appendRefreshUtmParams.
 */
private object QueryParameters {
    const val UTM_SOURCE_KEY = "utm_source"
    const val UTM_MEDIUM_KEY = "utm_medium"
    const val UTM_MEDIUM_VALUE = "App"
    const val UTM_CAMPAIGN_KEY = "utm_campaign"
    const val UTM_CAMPAIGN_VALUE = "app_examplestore_App"
    const val UTM_TERM_KEY = "utm_term"
    const val UTM_TERM_VALUE = "scopri_su_examplestoreit"
}

class RefreshCampaignRepository @Inject constructor(
    private val userRepository: UserRepository,
    internal val privacyRepository: PrivacyRepository,
    private val dataStore: BravetroDataStore,
    internal val remoteConfig: RemoteConfig,
    private val networkProvider: NetworkProvider,
    @DispatcherIo private val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val coroutineScope: CoroutineScope,
) : IFlushableRepository {

    /**
     * Null means not yet computed for this session; the init collector sets it to true or false.
     */
    private val _shouldUserSeeDialogsAndSnackbarsFlow: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    init {
        // The block returns early once the flag is non-null. The collection runs on the IO
        // dispatcher and is launched in the application scope, so it outlives any single screen.
        _shouldUserSeeDialogsAndSnackbarsFlow.manageSessionFlow(userRepository.getUserResultFlow()) { shouldUserSee ->
            // Computed only once per session
            if (shouldUserSee != null) return@manageSessionFlow
            // If the user result has no data, the labelled return leaves the block from inside the
            // inline update, so the flag stays null. Example: a bimodal user with the campaign
            // enabled, dateOfLastUpdate null and a start date of 1000 gives 0 < 1000, so the flag
            // is true.
            _shouldUserSeeDialogsAndSnackbarsFlow.update {
                val user = userRepository.getUserResultSuspend().data ?: return@manageSessionFlow
                // Only user types 2 and 3 take part in the campaign
                (user.userType == C.USER_TYPE_BIMODAL ||
                        user.userType == C.USER_TYPE_ANTE_C_PLUS) && isRefreshCampaignEnabledSuspend() && (user.dateOfLastUpdate ?: 0L) < getRefreshCampaignInitialDate()
            }
        }.flowOn(dispatcher)
            .launchIn(coroutineScope)
    }

    /**
     * Skips user results without data and maps each loaded user to the privacy URL for their
     * cooperative code.
     */
    private val refreshPrivacyPdf: Flow<String> =
        userRepository.userResultFlow
            .mapNotNull { it.data }
            .map { user ->
                getUserRegisteringRefreshPrivacyUrlSuspend(user.cooperativeCode)
            }

    /**
     * Null until set and reset to null by flush; the same holds for the other two bundle flows.
     */
    internal val _userEmailDifferenceFlow: MutableStateFlow<VisibilityConditionsBundles.EmailDifferentBundle?> =
        MutableStateFlow(null)
    /**
     * Read-only view handed out by getUserEmailDifferenceFlow.
     */
    internal val userEmailDifferenceFlow =
        _userEmailDifferenceFlow.asStateFlow()

    internal val _userMobilePhoneIncorrectFlow: MutableStateFlow<VisibilityConditionsBundles.NumberIncorrectBundle?> =
        MutableStateFlow(null)
    internal val userMobilePhoneIncorrectFlow =
        _userMobilePhoneIncorrectFlow.asStateFlow()

    internal val _userAgreementMissingFlow: MutableStateFlow<VisibilityConditionsBundles.AgreementsBundle?> =
        MutableStateFlow(null)
    internal val userAgreementMissingFlow =
        _userAgreementMissingFlow.asStateFlow()

    // isEligibleForRefreshCampaign -------------------------------------------------------------------------
    suspend fun isRefreshCampaignEnabledSuspend(): Boolean = userRepository.isValidInterval(
        remoteConfig.get().refreshCampaign?.visibilityInterval
    )

    /**
     * Checks against the device clock instead of userRepository.isValidInterval, so it works
     * without a loaded user. A missing config or interval gives false.
     */
    suspend fun isRefreshCampaignEnabledGuestSuspend(): Boolean {
        val remoteConfig = remoteConfig.get()
        val visibilityInterval = remoteConfig.refreshCampaign?.visibilityInterval
        val currentTimeMillis = System.currentTimeMillis()
        return visibilityInterval?.isValidInterval(currentTimeMillis) ?: false
    }

    /**
     * Same check as isRefreshCampaignEnabledSuspend, but against the coupon choice interval.
     */
    suspend fun isRefreshCampaignCouponChoiceEnabledSuspend(): Boolean = userRepository.isValidInterval(
        remoteConfig.get().refreshCampaign?.couponChoiceVisibilityInterval
    )

    /**
     * Falls back to 0 when there is no start date; then the "< initial date" test in init is false
     * for any non-negative last-update date, so such users are excluded.
     */
    private suspend fun getRefreshCampaignInitialDate(): Long {
        val refreshCampaignModel = remoteConfig.get().refreshCampaign
        val visibilityInterval = refreshCampaignModel?.visibilityInterval
        val startDate = visibilityInterval?.startDate

        return if (visibilityInterval != null && startDate != null)
            startDate
        else
            0L
    }
    // End isEligibleForRefreshCampaign ---------------------------------------------------------------------

    // getIntervalBetweenProposals
    internal suspend fun getIntervalBetweenProposalsSuspend(): Long? {
        // Null when the campaign block or its value is absent from remote config.
        return remoteConfig.get().refreshCampaign?.intervalBetweenProposalsLong
    }

    fun getUserEmailDifferenceFlow(): StateFlow<VisibilityConditionsBundles.EmailDifferentBundle?> = userEmailDifferenceFlow

    fun getUserMobilePhoneIncorrectFlow(): StateFlow<VisibilityConditionsBundles.NumberIncorrectBundle?> = userMobilePhoneIncorrectFlow

    fun getUserAgreementMissingFlow(): StateFlow<VisibilityConditionsBundles.AgreementsBundle?> = userAgreementMissingFlow

    // isEligibleForRefreshCampaignFlow ---------------------------------------------------------------------
    val isEligibleForRefreshCampaignFlow: Flow<Boolean> = userRepository.userResultFlow
        .mapNotNull { it.data }
        .map { user ->
            (user.userType == C.USER_TYPE_BIMODAL || user.userType == C.USER_TYPE_ANTE_C_PLUS) &&
                    (remoteConfig.get().refreshCampaign?.visibilityInterval?.isValidInterval(user.todayInMillis) ?: false)
        }
    // End isEligibleForRefreshCampaignFlow -----------------------------------------------------------------

    /**
     * Controls visibility for both [RefreshCampaignSnackbar] and [RefreshCampaignUpdateProfileDialog]
     */
    internal suspend fun getShouldUserSeeDialogsAndSnackbarsSuspend(): Boolean =
        _shouldUserSeeDialogsAndSnackbarsFlow.firstOrNull() ?: false

    /**
     * The conditions short-circuit, so the data-store reads, and the non-null user assertion
     * inside them, happen only when the session flag is true. A stored value of 0 counts as never
     * shown.
     */
    suspend fun shouldShowRefreshSnackbarSuspend(): Boolean =
        getShouldUserSeeDialogsAndSnackbarsSuspend()
                && getSeenRefreshCampaignUpdateProfileDialog() == 0L
                && getSnackbarShownSuspend() == 0L

    /**
     * Ignores the snackbar timestamp, so the dialog can still follow a shown snackbar, while a
     * seen dialog blocks the snackbar.
     */
    suspend fun shouldShowUpdateProfileDialogSuspend(): Boolean =
        getShouldUserSeeDialogsAndSnackbarsSuspend()
                && getSeenRefreshCampaignUpdateProfileDialog() == 0L

    /**
     * Clearing the flag to null allows the init collector to compute it again for the next
     * session.
     */
    override val flush: suspend () -> Unit = {
        _shouldUserSeeDialogsAndSnackbarsFlow.value = null
        _userEmailDifferenceFlow.value = null
        _userMobilePhoneIncorrectFlow.value = null
        _userAgreementMissingFlow.value = null
    }

    /**
     * Suspends until a user with data arrives, then returns that user's URL, or "" if the flow
     * completes empty.
     */
    suspend fun getUserRefreshPrivacyUrlSuspend(): String = refreshPrivacyPdf.firstOrNull() ?: ""

    /**
     * Looks up the URL by cooperative code and falls back to the "CND" entry. It returns "" when
     * the config or both entries are missing, including a null coopCode with no "CND" entry.
     */
    suspend fun getUserRegisteringRefreshPrivacyUrlSuspend(coopCode: String?): String =
        remoteConfig.get().refreshCampaign?.privacyUrl?.let { privacyUrl ->
            (privacyUrl as Map<String?, String>).let { urls -> urls[coopCode] ?: urls["CND"] }
        } ?: ""

    // refreshCampaignSpam
    internal suspend fun getLastSeenRefreshCampaignSpam(user: User): Long {
        // The key embeds the user id, e.g. user id 42 gives
        // "pref_last_seen_refresh_campaign_param_user_id_42", so each account on the device keeps
        // its own timestamp.
        return dataStore.getLongSuspend(
            PREF_LAST_SEEN_REFRESH_CAMPAIGN_PARAM_USER_ID.format(
                user.userId
            )
        ).orZero()
    }

    /**
     * Stores the user's todayInMillis, not the device clock.
     */
    internal suspend fun setLastSeenRefreshCampaignSpam(user: User) {
        dataStore.updateLongSuspend(
            PREF_LAST_SEEN_REFRESH_CAMPAIGN_PARAM_USER_ID.format(user.userId),
            user.todayInMillis
        )
    }

    // refreshCampaignUpdateProfileDialog
    private suspend fun getSeenRefreshCampaignUpdateProfileDialog(): Long = dataStore.getLongSuspend(
        PREF_SEEN_REFRESH_CAMPAIGN_UPDATE_PROFILE_PARAM_USER_ID.format(
            userRepository.getUserResultSuspend().data!!.userId
        )
    ).orZero()

    /**
     * Requires a loaded user; the non-null assertion throws otherwise. The stored todayInMillis is
     * the value the display checks compare against 0.
     */
    suspend fun setSeenRefreshCampaignUpdateProfileDialog() {
        val user = userRepository.getUserResultSuspend().data!!
        dataStore.updateLongSuspend(
            PREF_SEEN_REFRESH_CAMPAIGN_UPDATE_PROFILE_PARAM_USER_ID.format(
                user.userId
            ),
            user.todayInMillis
        )
    }

    // refreshCampaignSnackbar
    private suspend fun getSnackbarShownSuspend(): Long = dataStore.getLongSuspend(
        PREF_REFRESH_SNACKBAR_SHOWN_PARAM_USER_ID.format(userRepository.getUserResultSuspend().data!!.userId)
    ).orZero()

    /**
     * Same precondition as setSeenRefreshCampaignUpdateProfileDialog; a non-zero value here stops
     * shouldShowRefreshSnackbarSuspend.
     */
    suspend fun setSnackbarShownSuspend() {
        val user = userRepository.getUserResultSuspend().data!!
        dataStore.updateLongSuspend(
            PREF_REFRESH_SNACKBAR_SHOWN_PARAM_USER_ID.format(user.userId),
            user.todayInMillis
        )
    }

    suspend fun changeEmailSuspend(email: String): GenericResponse = networkProvider.performPutChangeEmailWithoutPasswordSuspend(
        email, false
    )

    /**
     * Wraps the choice type in the request body and returns the network provider's response
     * unchanged.
     */
    suspend fun performRefreshCouponChoiceSuspend(
        choiceType: String
    ): GenericResponse = networkProvider.performRefreshCouponChoicePostSuspend(
        RefreshCouponChoicePost.Request(choiceType)
    )

    /**
     * Key templates whose %s is replaced by the user id.
     */
    companion object {
        private const val PREF_LAST_SEEN_REFRESH_CAMPAIGN_PARAM_USER_ID =
            "pref_last_seen_refresh_campaign_param_user_id_%s"
        private const val PREF_SEEN_REFRESH_CAMPAIGN_UPDATE_PROFILE_PARAM_USER_ID =
            "pref_seen_refresh_campaign_update_profile_param_user_id_%s"
        private const val PREF_REFRESH_SNACKBAR_SHOWN_PARAM_USER_ID =
            "pref_refresh_snackbar_shown_param_user_id_%s"
    }
}
