/*
 * Accepts DestinationSpam items whose destination equals the target's destination.
 */
package it.bravetro.app.view.main.destination

import it.bravetro.app.view.main.modelview.HomeSpam

class DestinationSpamMatcher(private val target: HomeSpam): (HomeSpam) -> Boolean {
    /**
     * The target is cast only after spam passes the type check, so other spam types never reach
     * the cast.
     */
    override fun invoke(spam: HomeSpam) =
        spam is HomeSpam.DestinationSpam && spam.destination == (target as HomeSpam.DestinationSpam).destination
}
