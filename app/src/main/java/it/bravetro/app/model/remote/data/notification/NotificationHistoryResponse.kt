/*
 * Extends GenericResponse's fields with a message list that may be null and an unread count that
 * is a non-null Int.
 */
package it.bravetro.app.model.remote.data.notification

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.model.remote.data.GenericResponse

data class NotificationHistoryResponse(
    @JsonProperty("messagesHistory") var messagesHistory: List<MessageHistory>?,
    @JsonProperty("unreadMessagesCounter") var unreadMessagesCounter: Int
): GenericResponse()
