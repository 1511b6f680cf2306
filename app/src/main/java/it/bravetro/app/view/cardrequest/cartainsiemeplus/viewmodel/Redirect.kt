/*
 * Lists the navigation outcomes the card-plus screens can emit.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.view.cardrequest.cartainsiemeplus.bundle.CardPlusRequestBundle

sealed interface Redirect {
    /**
     * The bundle is nullable, so a consumer must handle Next with no request data.
     */
    data class Next(val requestBundle: CardPlusRequestBundle?) : Redirect
}
