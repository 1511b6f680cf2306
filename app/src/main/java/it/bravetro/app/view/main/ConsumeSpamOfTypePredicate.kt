/*
 * Delegates to the wrapped HomeSpam predicate, returning its answer for each item passed in.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam

class ConsumeSpamOfTypePredicate(
    private val predicate: (HomeSpam) -> Boolean
) : (HomeSpam) -> Boolean {
    override fun invoke(homeSpam: HomeSpam): Boolean =
        homeSpam is HomeSpam && predicate(homeSpam)
}
