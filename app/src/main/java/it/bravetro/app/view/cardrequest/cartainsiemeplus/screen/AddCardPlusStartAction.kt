/*
 * Three parameterless singleton actions; a when over this sealed class can cover them
 * exhaustively.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.screen

sealed class AddCardPlusStartAction {
    object OpenRules : AddCardPlusStartAction()
    object OpenInformative : AddCardPlusStartAction()
    object RequestCard : AddCardPlusStartAction()
}
