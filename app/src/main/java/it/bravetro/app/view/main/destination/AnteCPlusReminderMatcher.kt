/*
 * Accepts a HomeSpam only when it is an AnteCPlusReminder; its fields are never inspected.
 */
package it.bravetro.app.view.main.destination

import it.bravetro.app.view.main.modelview.HomeSpam

class AnteCPlusReminderMatcher : (HomeSpam) -> Boolean {
    override fun invoke(spam: HomeSpam): Boolean {
        return spam is HomeSpam.AnteCPlusReminder
    }
}
