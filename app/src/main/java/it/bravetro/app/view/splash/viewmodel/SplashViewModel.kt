/*
 * Drives the splash screen: it decides where the app goes after launch and exposes the state and
 * sheet content the screen shows. Startup waits for the screen to report notification permission.
 * It then checks remote config, connectivity, the required app version, any deep link, onboarding
 * and the current user, all under one connection timeout. The first check that matches yields a
 * Redirect, which is sent out through propagateEvent. Any failure is rethrown, with timeouts
 * mapped to LoginTimeoutException, and manageErrorBottomSheetSuspend turns it into either a
 * courtesy page or a generic error sheet.
 */
package it.bravetro.app.view.splash.viewmodel

import android.net.Uri
import coil3.ImageLoader
import dagger.Lazy
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.commons.extensions.flowOf
import it.bravetro.app.commons.extensions.isOfflineForcedError
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.constants.C
import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.model.di.ConnectionTimeoutMillis
import it.bravetro.app.model.remote.NetworkManager
import it.bravetro.app.model.remote.data.LabelsResponse
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.CacheRepository
import it.bravetro.app.model.repository.OnBoardingRepository
import it.bravetro.app.model.repository.ProximityRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.tracking.AdjustTrackingHelper
import it.bravetro.app.tracking.TrackingUtils
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.routing.DeepLinksHelper
import it.bravetro.app.view.splash.state.SplashUIState
import it.bravetro.app.view.splash.tracking.SplashActivityTrackingHelper
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class SplashViewModel @Inject constructor(
	@ConnectionTimeoutMillis private val connectionTimeoutMillis: Long,
	private val userRepository: UserRepository,
	override val remoteTextRepository: RemoteTextRepository,
	override val remoteConfig: RemoteConfig,
	private val cacheRepository: CacheRepository,
	private val networkManager: NetworkManager,
	private val deepLinksHelper: DeepLinksHelper,
	private val onBoardingRepository: OnBoardingRepository,
	val trackingHelper: SplashActivityTrackingHelper,
	internal val imageLoader: Lazy<ImageLoader>,
	private val mobilePaymentProvider: Lazy<MobilePaymentProvider>,
	internal val proximityRepository: Lazy<ProximityRepository>,
) : AComposeViewModel<SplashUIState, SplashViewModel.Redirect>() {

	/**
	 * Starts at null, meaning the screen has not reported permission yet.
	 */
	private val _hasNotificationPermissionFlow = MutableStateFlow<Boolean?>(null)
	/**
	 * Null values are filtered out, so startupSuspend's first() waits until
	 * updateNotificationPermissionState has been called at least once.
	 */
	private val hasNotificationPermissionFlow = _hasNotificationPermissionFlow.asStateFlow().filterNotNull()

	init {
		startupJob()
	}

	/**
	 * flatMapLatest drops the previous computation whenever the cached user's card type changes.
	 */
	override val uiState = cardQuickAccessState(userRepository.cachedUserFlow.userCardTypes())
		.filterOnlySuccess()
		.stateInViewModelScopeEagerly(SplashUIState())

	/**
	 * Labels come from getLabelDictionaryWithDefaultSuspend, so the sheet still builds from
	 * default labels when the remote dictionary fails or takes over three seconds.
	 */
	val blockedVersionSheetContent: StateFlow<BravetroBottomSheetCommonState> = flowOf {
		val localMap = getLabelDictionaryWithDefaultSuspend()
		BravetroBottomSheetCommonState(
			title = localMap.get("mobileapp_label_a_new_version_is_available_title"),
			description = localMap.get("mobileapp_label_a_new_version_is_available"),
			primaryButtonLabel = localMap.get("mobileapp_button_go_to_the_AppStore"),
			imageResId = R.drawable.ic_blocked_version
		)
	}.stateInViewModelScopeWhileSubscribed(BravetroBottomSheetCommonState())

	// Timeouts and forced offline show the courtesy page, anything else a generic error
	override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
		// LoginTimeoutException is thrown only by startupSuspend, when the connection timeout
		// expires.
		val dictionaryWithDefaults = getLabelDictionaryWithDefaultSuspend()
		return if (error is LoginTimeoutException || error.isOfflineForcedError()) {
			getCourtesyPageBundleSuspend(dictionaryWithDefaults)
		} else {
			BravetroBottomSheetCommonState(
				title = "Errore",
				description = "Errore Generico",
				primaryButtonLabel = "RIPROVA",
				reqCode = ReqCode.UNKNOWN.code,
				imageResId = R.drawable.icona_esito_negativo
			)
		}
	}

	fun startupJob() = launchCoroutine { startupSuspend() }

	/**
	 * uiState is started eagerly, so first() returns its current value at once. That is the
	 * default SplashUIState() if no successful quick-access state has arrived yet.
	 */
	fun redirectToCardQuickAccessJob() = launchCoroutine {
		val isBravetroCard = uiState.first().let {
			it.cardQuickAccess is SplashUIState.CardQuickAccess.BravetroCard
		}
		trackingHelper.track_Action_tap_quick_access_card(isBravetroCard = isBravetroCard)
		propagateEvent(Redirect.CardQuickAccess)
	}

	fun updateNotificationPermissionState(hasPermission: Boolean) {
		_hasNotificationPermissionFlow.value = hasPermission
	}

	/**
	 * The wait for notification permission happens before withTimeout, so the time the screen
	 * takes to report it does not count against connectionTimeoutMillis.
	 */
	private suspend fun startupSuspend() = runCatching {
		val hasNotificationPermission = hasNotificationPermissionFlow.first()
		withTimeout(connectionTimeoutMillis) {
			val remoteConfigModel: RemoteConfigModel = remoteConfig.get()
			// An active maintenance interval (present and isValidInterval true) forces offline
			// mode before any other check.
			remoteConfigModel.serviceMaintenanceInterval?.takeIf { it.isValidInterval() }?.let { throw getOfflineForcedException() }

			if (!networkManager.isConnectionAvailableSuspend()) throw getOfflineForcedException()
			// The launch is a child of the withTimeout scope, so the block does not return until
			// the image cache is cleared, and that time counts toward the timeout.
			if (cacheRepository.fetchSuspend()) launch { clearImageCache() }
			if (isVersionBlocked(remoteConfigModel)) return@withTimeout Redirect.BlockedVersionBottomSheet
			// The stored route is consumed only when it is a splash URI; any other route stays in
			// deepLinksHelper for later handling.
			deepLinksHelper.getRouteUriSuspend()?.takeIf { DeepLinksHelper.isSplashUri(it) }?.let { uri ->
				return@withTimeout Redirect.SplashDeepLink(uri).also { deepLinksHelper.consumeRoute() }
			}

			val isFirstSplashStartup = onBoardingRepository.isFirstSplashStartupSuspend()
			if (isFirstSplashStartup) return@withTimeout Redirect.OnBoarding

			// A failed call or null data both end up in the fallback, which chooses between the
			// courtesy page and Login.
			val user = runCatching { userRepository.getUserResultSuspend().data!! }.getOrElse {
				return@withTimeout fallbackOnCourtesyPageWithCachedUserIfPossible()
			}
			if (isUserInvalid(user)) {
				userRepository.flushCurrentUserSuspend()
				return@withTimeout Redirect.Login
			}
			if (user.isGuest) {
				onBoardingRepository.setLastSplashStartupSuspend()
				return@withTimeout Redirect.HomeGuest
			}
			// A user that was not fetched remotely is treated like a failed fetch.
			if (!userRepository.fetchedRemotelySuspend()) return@withTimeout fallbackOnCourtesyPageWithCachedUserIfPossible()
			// Tracking runs in its own coroutine and is not awaited, so it cannot delay or fail
			// the redirect.
			trackStartupJob(user, remoteConfigModel)
			onBoardingRepository.setLastSplashStartupSuspend()
			// The permission prompt is shown only when permission is missing and mobile payment is
			// enabled for this user; otherwise the user goes to Home.
			if (!hasNotificationPermission && mobilePaymentProvider.get().isMobilePaymentEnabledSync(user)) {
				Redirect.NotificationPermissionRequest
			} else {
				Redirect.Home
			}
		}
	}.onSuccess {
		propagateEvent(it)
	}.onFailure { throwable ->
		when (throwable) {
			is TimeoutCancellationException -> throw LoginTimeoutException()
			is CancellationException -> throw RuntimeException("generic error")
			else -> throw throwable
		}
	}

	/**
	 * A valid cached user throws the offline-forced error so the courtesy page lets them continue.
	 * With no user or an invalid one, the stored user is flushed and login is required.
	 */
	private suspend fun fallbackOnCourtesyPageWithCachedUserIfPossible(): Redirect {
		val user = userRepository.getUserSync()
		return if (user != null && !isUserInvalid(user)) {
			throw getOfflineForcedException()
		} else {
			userRepository.flushCurrentUserSuspend()
			Redirect.Login
		}
	}

	private fun isUserInvalid(user: User): Boolean {
		return user.state == "TO_BE_VALIDATED" || user.isMigration || user.hasNoStore()
	}

	/**
	 * Both lookups run in parallel inside coroutineScope. If either fails, runCatching swallows
	 * the failure and no user-info bundle is tracked.
	 */
	private fun trackStartupJob(data: User, config: RemoteConfigModel) = launchCoroutine {
		runCatching {
			coroutineScope {
				AdjustTrackingHelper.trackLogin()
				val anacan = async { nearestStoreAnacanId() }
				val dictionary = async { labelDictionary() }
				TrackingUtils.createStartupLoginContextDataBundle(
					config,
					data,
					anacan.await(),
					dictionary.await()
				)
			}
		}.onSuccess(trackingHelper::trackUserInfoBundle)
	}

	/**
	 * Only the part before the first space of each version string is compared. Example: current
	 * "6.2.14" against a remote minimum "6.3" gives [6,2,14] (size 3) against [6,3] (size 2). The
	 * call is then isVersionBigger([6,3], [6,2,14], false), which pads to [6,3,0]. The first
	 * entries match (6 = 6), then 3 > 2 returns !false, so the version is blocked. Equal versions
	 * return false.
	 */
	private fun isVersionBlocked(config: RemoteConfigModel): Boolean {
		var force = false
		val osVersionMinAndroid = config.OSVersion?.minVersAndroid
		val currentAndroidVersion = "6.2.14"
		if (osVersionMinAndroid != null) {
			val tempVersion = currentAndroidVersion.split(" ").getOrNull(0) ?: "0"
			val remoteVer = osVersionMinAndroid.split(" ").getOrNull(0) ?: "0"
			val tempVersionSplitted = splittingVersion(tempVersion)
			val remoteVersionSplitted = splittingVersion(remoteVer)
			if (tempVersionSplitted.size > remoteVersionSplitted.size) {
				force = isVersionBigger(remoteVersionSplitted, tempVersionSplitted, false)
			} else {
				force = isVersionBigger(tempVersionSplitted, remoteVersionSplitted, true)
			}
		}
		return force
	}

	/**
	 * A non-numeric segment makes toInt throw, and that exception fails the whole startup through
	 * runCatching.
	 */
	private fun splittingVersion(version: String) = version.split(".", ".").map { it.toInt() }

	/**
	 * Pads the first list with zeros to the second's length, so callers must pass the shorter or
	 * equal-length list first. The result is compare when the first list is lower at the first
	 * differing index, !compare when it is higher, and false when the lists are equal.
	 */
	private fun isVersionBigger(listDetreminate: List<Int>, listCompare: List<Int>, compare: Boolean): Boolean {
		val autoSizeListDetermine = listDetreminate.toMutableList()

		for (i in listDetreminate.size until listCompare.size) {
			autoSizeListDetermine.add(0)
		}
		for (i in 0 until autoSizeListDetermine.size) {
			if (autoSizeListDetermine[i] < listCompare[i]) {
				return compare
			} else if (autoSizeListDetermine[i] > listCompare[i]) {
				return !compare
			}
		}
		return false
	}

	private suspend fun isCourtesyCaseStoredDataAvailableSync() = userRepository.hasUserSync()

	/**
	 * With a stored user, the sheet offers both continue and try again. Without one, it shows the
	 * stop description and only try again. The two cases are told apart by reqCode 101 or 102.
	 */
	private suspend fun getCourtesyPageBundleSuspend(dictionaryWithDefaults: DictionaryWrapper) = if (isCourtesyCaseStoredDataAvailableSync()) {
		BravetroBottomSheetCommonState(
			title = dictionaryWithDefaults.get("mobileapp_offline_forced_dialog_title"),
			description = dictionaryWithDefaults.get("mobileapp_offline_forced_dialog_description"),
			primaryButtonLabel = dictionaryWithDefaults.get("mobileapp_offline_forced_dialog_btn_continue"),
			secondaryButtonLabel = dictionaryWithDefaults.get("mobileapp_offline_forced_dialog_btn_try_again"),
			reqCode = ReqCode.COURTESY_PAGE_FOR_LOGGED_USER.code,
			imageResId = R.drawable.icona_pagcortesia
		)
	} else {
		BravetroBottomSheetCommonState(
			title = dictionaryWithDefaults.get("mobileapp_offline_forced_dialog_title"),
			description = dictionaryWithDefaults.get("mobileapp_offline_forced_dialog_description_stop"),
			primaryButtonLabel = dictionaryWithDefaults.get("mobileapp_offline_forced_dialog_btn_try_again"),
			reqCode = ReqCode.COURTESY_PAGE_FOR_NOT_LOGGED_USER.code,
			imageResId = R.drawable.icona_pagcortesia
		)
	}

	/**
	 * Both a failure and the three-second limit fall back to the dictionary of a default
	 * LabelsResponse, so callers always receive a DictionaryWrapper.
	 */
	private suspend fun getLabelDictionaryWithDefaultSuspend(): DictionaryWrapper = runCatching {
		withTimeout(3.toDuration(DurationUnit.SECONDS)) { remoteTextRepository.getLabelDictionarySuspend() }
	}.getOrDefault(
		DictionaryWrapper(LabelsResponse().dictionary)
	)

	private fun getOfflineForcedException() = ApiErrorException(
		C.RESPONSE_CODE_OFFLINE_FORCED,
		"Offline Forced - Startup"
	)

	/**
	 * The codes are carried in the sheet's reqCode to tell which sheet a button press came from.
	 */
	enum class ReqCode(val code: Int) {
		COURTESY_PAGE_FOR_LOGGED_USER(101),
		COURTESY_PAGE_FOR_NOT_LOGGED_USER(102),
		UNKNOWN(103)
	}

	/**
	 * Each startup path ends in exactly one of these, delivered through propagateEvent.
	 * CardQuickAccess is sent only by redirectToCardQuickAccessJob.
	 */
	sealed interface Redirect {
		data object OnBoarding : Redirect
		data object HomeGuest : Redirect
		data object Home : Redirect
		data object CardQuickAccess : Redirect
		data object NotificationPermissionRequest : Redirect
		data object Login : Redirect
		data class SplashDeepLink(val uri: Uri) : Redirect
		data object BlockedVersionBottomSheet : Redirect
	}

	private class LoginTimeoutException : RuntimeException()

}
