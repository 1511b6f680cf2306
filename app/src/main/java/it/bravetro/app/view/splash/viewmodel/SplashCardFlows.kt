/*
 * Turns a stream of users into card quick-access UI states. Users without a card type are dropped,
 * and each remaining type is paired with a remotely loaded title label.
 */
package it.bravetro.app.view.splash.viewmodel

import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.splash.state.SplashUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Flow dedicati al quick access della user card.
 */
internal fun Flow<User?>.userCardTypes(): Flow<String> = mapNotNull { user -> user?.userCard?.type }

/**
 * flatMapLatest cancels the title lookup for an earlier card type once a new type arrives, so only
 * the latest type's label updates emit states.
 */
internal fun SplashViewModel.cardQuickAccessState(userCardTypes: Flow<String>): Flow<SplashUIState> =
	userCardTypes.flatMapLatest { cardType ->
		remoteTextRepository
			.getLabelFlow("mobileapp_label_rapid_access_title")
			.map { title ->
				val quickAccess = when (cardType) {
					"user_card_type_bravetro_card" -> SplashUIState.CardQuickAccess.BravetroCard(title)
					"user_card_type_fidelity_card" -> SplashUIState.CardQuickAccess.Fidelity(title)
					else -> SplashUIState.CardQuickAccess.NoCard
				}
				// Any unrecognised type string still emits a state, carrying NoCard with no title.
				SplashUIState(cardQuickAccess = quickAccess)
			}
	}
