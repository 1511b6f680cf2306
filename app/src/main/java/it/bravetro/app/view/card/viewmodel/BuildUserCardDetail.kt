/*
 * Maps a user result and a label dictionary into the card detail UI state, using empty strings and
 * false wherever the user data is absent.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.card.state.CardDetailUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun buildUserCardDetail(result: Result<User>, label: DictionaryWrapper): CardDetailUIState.UserCardDetail {
    	val cooperativeUpdatedCode = result.data?.updatedCooperativeCode() ?: ""
		val fullName: String = "${result.data?.name} ${result.data?.surname}"
		val cardNumber = result.data?.fidelityCard ?: ""
		val cardTypeHumanCode = result.data?.hasCartaInsiemePlus() ?: false
		// The cooperative label is only shown when a cooperative code is present
		val cooperativeCodeDescriptor = label.get("mobileapp_label_bravetro_card_cooperative_text").takeIf { cooperativeUpdatedCode.isNotEmpty() } ?: ""
		// Arguments are positional: name, card number, cooperative label, cooperative code, then
		// the hasCartaInsiemePlus flag.
		return CardDetailUIState.UserCardDetail(fullName, cardNumber, cooperativeCodeDescriptor, cooperativeUpdatedCode, cardTypeHumanCode)
}
