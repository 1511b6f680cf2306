/*
 * Drives the settings screen that unlinks a Facebook or Google login from the user's account,
 * building its state from remote labels and the user's current links. A confirmed unpair counts
 * the user's links. With more than one link it deletes the chosen one at once and shows a success
 * sheet. Otherwise the provider is queued and a reset-password sheet is requested. When
 * onNewPasswordInsertedJob delivers the password, the init pipeline saves it, deletes the link and
 * shows its own success sheet.
 */
package it.bravetro.app.view.settings.viewmodel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.AccessRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.settings.state.SettingsSocialUnpairState
import it.bravetro.app.view.settings.tracking.SettingsSocialUnpairTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class SettingsSocialUnpairViewModel @Inject constructor(
	private val userRepository: UserRepository,
	override val remoteTextRepository: RemoteTextRepository,
	override val remoteConfig: RemoteConfig,
	private val accessRepository: AccessRepository
) : AComposeViewModel<SettingsSocialUnpairState, Unit>() {

	// region Nested Types
	enum class BottomSheetReqCodes { GENERIC_API_ERROR, DISASSOCIATE_ASK_CONFIRMATION, DISASSOCIATION_SUCCESS, RESET_PASSWORD_SUCCESS }
	// endregion

	// region Consts
	companion object {
		/**
		 * Bundle key under which the confirmation sheet's result carries the provider's enum name,
		 * e.g. "FACEBOOK".
		 */
		const val PROVIDER_KEY = "provider_key"
	}
	// endregion

	// region Tracking Helper
	val trackingHelper = SettingsSocialUnpairTrackingHelper()
	// endregion

	// region Buss To/From Fragment
	private val _showResetPasswordBottomSheet = MutableSharedFlow<Unit>()
	val showResetPasswordBottomSheet = _showResetPasswordBottomSheet.asSharedFlow()

	/**
	 * No replay: a password emitted before any provider is queued has no collector and is dropped.
	 */
	private val _newPasswordInserted = MutableSharedFlow<String>()

	/**
	 * Holds the provider waiting for a new password; the init pipeline subscribes to it for the
	 * whole view model scope.
	 */
	private val _awaitResetPasswordForUnpair = MutableSharedFlow<SocialProvider>()
	// endregion

	// region User Data
	private val userResult = userRepository.getUserResultFlow()
	// endregion

	// region Navigation
	private val _navigateToHome = MutableSharedFlow<Unit>()
	val navigateToHome = _navigateToHome.asSharedFlow()
	// endregion

	init {
		trackingHelper.trackPage_SocialUserUnpair()

		// region Flow Password Update
		// Each unpair request waits for the new password before saving it and unpairing
		_awaitResetPasswordForUnpair
			.transformLatest { social ->
				_newPasswordInserted.map { newPassword ->
					social to newPassword
				}.let { emitAll(it) }
			}
			.mapLoading {
				// transformLatest keeps collecting passwords for the latest queued provider, so
				// each password emitted afterwards pairs with that provider. A newer provider
				// cancels the previous pairing.
				val (socialProvider, newPassword) = it

				trackingHelper.trackAction_SocialUnpairItemSaveNewPassword()

				// The password is saved before the link is deleted; if the save throws, the unpair
				// and success sheet are skipped.
				doSaveNewPassword(newPassword)
				performSocialUnpair(socialProvider)
				showPasswordChangedSuccessDialog()
			}
			.manageErrorBottomSheet()
			.filterOnlySuccess()
			.launchIn(viewModelScope)
		// endregion
	}

	// region Flow
	override val uiState = combine(remoteTextRepository.dictionaryWrapperFlow, userResult) { dictionary, userResult ->
		val user = userResult.data
		// While user data is missing, both switches show unchecked instead of failing.
		SettingsSocialUnpairState(
			topBarState = BravetroTopBarState(title = dictionary["mobileapp_label_settings_social_unpair_section_title"]),
			facebookLabel = dictionary["mobileapp_label_settings_social_unpair_facebook_item"],
			facebookChecked = user?.hasFacebook ?: false,
			googleLabel = dictionary["mobileapp_label_settings_social_unpair_google_item"],
			googleChecked = user?.hasGoogle ?: false
		)
	}.manageErrorBottomSheet()
		.filterOnlySuccess()
		.stateInViewModelScopeWhileSubscribed(SettingsSocialUnpairState())
	// endregion

	// region DoWork
	private suspend fun showPasswordChangedSuccessDialog() {
		val dictionary = remoteTextRepository.getLabelDictionarySuspend()

		// The request code lets the sheet's result be told apart from the other sheets of this
		// screen.
		BravetroBottomSheetCommonState(
			title = dictionary["mobileapp_label_settings_social_unpair_success_dialog_title"],
			imageResId = R.drawable.icona_esito_positivo,
			description = dictionary["mobileapp_label_password_pair_success_dialog_description"],
			primaryButtonLabel = dictionary["mobileapp_button_continue_navigation"],
			reqCode = BottomSheetReqCodes.RESET_PASSWORD_SUCCESS.ordinal,
			showCloseButton = false
		).let { showBottomSheetSuspend(it) }
	}

	private suspend fun doSaveNewPassword(newPassword: String) {
		accessRepository.resetPasswordSuspend(newPassword)
	}

	/**
	 * Navigation is emitted only after the refresh returns; navigateToHome has no replay, so an
	 * emit without a subscriber is lost.
	 */
	fun refreshUserJob(thenNavigateHome: Boolean) = launchCoroutineWithLoading {
		userRepository.performUserRefreshSuspend()

		if (thenNavigateHome) {
			_navigateToHome.emit(Unit)
		}
	}
	// endregion

	// region User Interaction
	fun showUnpairConfirmDialogJob(provider: SocialProvider) = launchCoroutine {
		val dictionary = remoteTextRepository.getLabelDictionarySuspend()

		// The provider rides in the sheet's result so the confirm action knows which link to
		// remove.
		BravetroBottomSheetCommonState(
			title = dictionary["mobileapp_label_settings_social_unpair_confirm_dialog_title"],
			primaryButtonLabel = dictionary["mobileapp_button_confirm"],
			secondaryButtonLabel = dictionary["mobileapp_button_dt_cancel"],
			reqCode = BottomSheetReqCodes.DISASSOCIATE_ASK_CONFIRMATION.ordinal,
			showCloseButton = true,
			result = Bundle().apply { putString(PROVIDER_KEY, provider.name) }
		).let { showBottomSheetSuspend(it) }
	}

	fun onNewPasswordInsertedJob(newPassword: String) = launchCoroutine {
		_newPasswordInserted.emit(newPassword)
	}

	fun attemptSocialUnpairJob(social: SocialProvider) = launchCoroutineWithLoading {
		// Counts the true flags, e.g. hasFacebook true and hasGoogle false gives 1. A null user
		// gives 0, so both cases take the password branch.
		val associationCount = (userResult.first().data?.let {
			listOf(it.hasFacebook, it.hasGoogle)
		} ?: listOf()).count {
			it
		}

		trackingHelper.trackAction_CTAConfirmSocialUnpair()

		// Only with at least two links is one removed without first setting a password.
		if (associationCount > 1) {
			performSocialUnpair(social)
			showSocialUnpairCompletedDialog()
		} else {
			// The provider is queued before the sheet is requested, so a password entered in the
			// sheet has a pending provider to pair with.
			_awaitResetPasswordForUnpair.emit(social)
			trackingHelper.trackPage_SocialUnpairNewPasswordInsertion()
			_showResetPasswordBottomSheet.emit(Unit)
		}
	}

	private suspend fun performSocialUnpair(socialProvider: SocialProvider) {
		// The repository receives the lowercase provider name, e.g. "google" for GOOGLE.
		accessRepository.performSocialAssociationDeleteSuspend(socialProvider.asString())
		trackingHelper.trackPage_SocialUnpairCompleted()
	}

	/**
	 * Same title and button as the password-path sheet, but with a different description and
	 * request code, and the sheet keeps its close button.
	 */
	private suspend fun showSocialUnpairCompletedDialog() {
		val dictionary = remoteTextRepository.getLabelDictionarySuspend()

		BravetroBottomSheetCommonState(
			title = dictionary["mobileapp_label_settings_social_unpair_success_dialog_title"],
			imageResId = R.drawable.icona_esito_positivo,
			description = dictionary["mobileapp_label_settings_social_unpair_success_dialog_description"],
			primaryButtonLabel = dictionary["mobileapp_button_continue_navigation"],
			reqCode = BottomSheetReqCodes.DISASSOCIATION_SUCCESS.ordinal,
			showCloseButton = true
		).let { showBottomSheetSuspend(it) }
	}
	// endregion

	// region Domain
	enum class SocialProvider {
		FACEBOOK, GOOGLE;

		/**
		 * Lowercases the enum name, so FACEBOOK becomes "facebook".
		 */
		fun asString() = name.lowercase()
	}
	// endregion
}
