package it.bravetro.app.service.firebase.notification.constants

/**
 *
 * This class contains `CONSTANTS` related to the notification campaign params, aggregated
 * by `Adobe Campaign`, such as:
 * - _dId    => Notification "deliverId"
 * - _mId    => Notification "messageId"
 */
object NotificationCampaignConstants {
    /* Param key: Identifies a Notification "deliverId" */
    const val PARAM_DELIVER_ID = "_dId"
    /* Param key: Identifies a Notification "messageId" */
    const val PARAM_MESSAGE_ID= "_mId"
}
