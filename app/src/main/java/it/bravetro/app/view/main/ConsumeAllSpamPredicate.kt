/*
 * Predicate that returns true for every HomeSpam it is given.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam

object ConsumeAllSpamPredicate : (HomeSpam) -> Boolean {
    override fun invoke(homeSpam: HomeSpam): Boolean {
        return true
    }
}
