/*
 * Lists the tooltip balloon events: none, open and close.
 */
package it.bravetro.app.view.utils.tooltip

enum class BalloonEvent {
    NONE, OPEN, CLOSE
}
