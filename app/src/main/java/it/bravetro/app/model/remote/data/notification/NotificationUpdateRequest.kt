/*
 * Request body that names one notification by id, with read and deleted flags that stay null until
 * a caller sets them.
 */
package it.bravetro.app.model.remote.data.notification

import com.fasterxml.jackson.annotation.JsonProperty

class NotificationUpdateRequest {
    @JsonProperty("deleted")
    var deleted: Boolean? = null
    @JsonProperty("notificationId")
    var notificationId: String? = null
    @JsonProperty("read")
    var read: Boolean? = null
}
