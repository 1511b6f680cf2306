package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep1State
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

// Static section: title + step.
internal fun staticUiPart(
	groupVisible: Boolean,
	wrapper: DictionaryWrapper,
) = AddCardPlusStep1State.StaticPart(
	topBarState = BravetroTopBarState(
		wrapper.get("mobileapp_label_request_card_plus_toolbar_title")
	),
	stepperState = StepperState(
		1,
		if (groupVisible) 5 else 4,
	),
)
