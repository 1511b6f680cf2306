/*
 * Sorts home spams so that, with sortedWith, the highest priority lands first.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam

// Orders spams by descending priority
class LowPrioritySpamComparator<T : HomeSpam> : Comparator<HomeSpam> {
    override fun compare(o1: HomeSpam, o2: HomeSpam): Int = compareValues(o2.priority, o1.priority)
}
