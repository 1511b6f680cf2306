/*
 * A closed set of states in which only Web carries data, the UrlInfo it holds.
 */
package it.bravetro.app.view.promotica.state

import it.bravetro.app.model.remote.data.config.UrlInfo

sealed class PromoticaState {
    data object Start : PromoticaState()
    data class Web(
        val urlInfo: UrlInfo,
    ) : PromoticaState()

    data object Login : PromoticaState()
    data object Main : PromoticaState()

}
