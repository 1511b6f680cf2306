/*
 * Maps each user to either the agreements item or null, and emits exactly one value downstream for
 * each user it receives.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.FlowCollector

class AgreementsFlowCollector(
    val collector : FlowCollector<HomeSpam.Agreements?>
) : FlowCollector<User?> {

    override suspend fun emit(value: User?) {
        // A null user emits null and returns early, so the guest and consent checks below never
        // see null.
        val user = value ?: return collector.emit(null)

        var spamElt: HomeSpam.Agreements? = null
        // Guests and users flagged beforeCPlusCardUser never get the item.
        if (user.isGuest.not() && !user.beforeCPlusCardUser) {
            // The item is shown when no consent entry has an answer, for example an empty or null
            // list, or two entries that both have hasConsent null; a single non-null answer hides
            // it.
            if (user.privacyList.isNullOrEmpty() || user.privacyList!!
                    .all { it.hasConsent == null }
            ) {
                spamElt = HomeSpam.Agreements
            }
        }
        collector.emit(spamElt)
    }

}
