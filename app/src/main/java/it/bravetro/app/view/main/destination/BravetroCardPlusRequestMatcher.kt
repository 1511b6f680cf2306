package it.bravetro.app.view.main.destination

import it.bravetro.app.view.main.modelview.HomeSpam

/**
 * Matches on type alone; every BravetroCardPlusRequest matches whatever its fields.
 */
class BravetroCardPlusRequestMatcher : (HomeSpam) -> Boolean {
    override fun invoke(spam: HomeSpam): Boolean {
        return spam is HomeSpam.BravetroCardPlusRequest
    }
}
