/*
 * Maps the selected and unselected states of switches and tab bars to font asset paths; selected
 * states use the bold file and unselected states the regular one.
 */
package it.bravetro.app.constants

object TypefaceConstants {

    const val STATIC_SWITCH_FONT_SELECTED = "font/Roboto-Bold.ttf"
    const val STATIC_SWITCH_FONT_DESELECTED = "font/Roboto-Regular.ttf"
    const val TABBAR_FONT_ENABLED = "font/Roboto-Bold.ttf"
    const val TABBAR_FONT_DISABLED = "font/Roboto-Regular.ttf"

}
