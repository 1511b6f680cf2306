/*
 * Notification kinds whose toString gives a capitalised label instead of the constant name.
 */
package it.bravetro.app.tracking.bundle

enum class NotificationType {
    RICH {
        override fun toString(): String = "Rich"
    },
    BASIC {
        override fun toString(): String = "Basic"
    }
}
