/*
 * Holds message texts for deprecation annotations, each naming its replacement.
 */
package it.bravetro.app.constants

object DeprecationMessages {

    const val FULL_SCREEN_DIALOG_FRAGMENT = "Replaced with ANewFullScreenDialogFragment"

    const val KEY_PREFERENCES = "Replaced with BravetroDataStore, inject it where needed"
}
