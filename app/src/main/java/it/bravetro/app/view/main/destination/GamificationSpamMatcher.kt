/*
 * Uses the same type-only test as GamificationMatcher and returns true exactly for Gamification
 * instances.
 */
package it.bravetro.app.view.main.destination

import it.bravetro.app.view.main.modelview.HomeSpam

class GamificationSpamMatcher : (HomeSpam) -> Boolean {
    override fun invoke(spam: HomeSpam): Boolean {
        return spam is HomeSpam.Gamification
    }
}
