/*
 * Priority comparator that SpamCombinedFlow uses to put the highest-priority spam at the head of
 * the queue.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam

// Orders spams by descending priority
class SpamFlowComparator<T : HomeSpam> : Comparator<HomeSpam> {
    override fun compare(o1: HomeSpam, o2: HomeSpam): Int = compareValues(o2.priority, o1.priority)
}
