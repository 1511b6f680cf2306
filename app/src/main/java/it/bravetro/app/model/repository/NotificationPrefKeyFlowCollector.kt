/*
 * Formats each user id into the per-user notification preference key; a null id becomes the text
 * null inside the key.
 */
package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.FlowCollector

class NotificationPrefKeyFlowCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<String?> {


    override suspend fun emit(value: String?) {
        downstream.emit(String.format("pref_couponing_notification_received_boolean_p1_user_id_%s", value))
    }
}
