/*
 * Merges the dictionary flow with four optional section flows into one card page state, which is
 * rebuilt whenever any input emits. combine emits nothing until every source has emitted once, so
 * a section flow that never emits keeps the page from appearing. Labels come from dictionary
 * lookups, and the section values pass through unchanged.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.view.card.state.CardDetailUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal fun Flow<DictionaryWrapper>.cardPageFlow(
    maximalSectionFlow: Flow<CardDetailUIState.Page.Card.Filled.MaximalSection?>,
    pointsSectionFlow: Flow<CardDetailUIState.Page.Card.Filled.PointsSection?>,
    cardPlusRequestSectionFlow: Flow<CardDetailUIState.Page.Card.Filled.CardPlusRequestSection?>,
    miPremioSectionFlow: Flow<CardDetailUIState.Page.Card.Filled.MiPremioSection?>,
): Flow<CardDetailUIState.Page.Card> = combine(
    this,
    maximalSectionFlow,
    pointsSectionFlow,
    cardPlusRequestSectionFlow,
    miPremioSectionFlow
) { initialStateWrapper, maximal, points, cardPlusRequest, miPremio ->
    // Without points, card plus request and catalogue sections the card page is shown as empty
    if (points == null && cardPlusRequest == null && miPremio == null) {
        // The maximal section is not checked here, so a non-null maximal section on its own still
        // gives Empty.
        CardDetailUIState.Page.Card.Empty(
            initialStateWrapper.get("mobileapp_label_card_detail_your_card"),
            initialStateWrapper.get("mobileapp_label_card_detail_bravetro_card_description"),
            initialStateWrapper.get("mobileapp_label_card_detail_bravetro_card_bullet_list"),
            initialStateWrapper.get("mobileapp_label_request_card_plus_intro_subdescription")
        )
    } else {
        // A single non-null section among the three is enough for Filled; the null sections are
        // passed on as they are.
        CardDetailUIState.Page.Card.Filled(
            initialStateWrapper.get("mobileapp_label_card_detail_your_card"),
            maximal,
            points,
            cardPlusRequest,
            miPremio
        )
    }
}
