/*
 * Returns the first entry, in declaration order, that is visible and has a blank value; both
 * arrays are indexed by ordinal and must cover every entry.
 */
package it.bravetro.app.view.registration.viewmodel

internal class FirstVisibleEmptyFieldSelector {
    suspend operator fun invoke(currentFieldValues: Array<String>, fieldVisibilities: Array<Boolean>): RegistrationStep1LightField? {
        return RegistrationStep1LightField.entries.firstOrNull {
            val shouldShow = fieldVisibilities[it.ordinal]
            val isEmpty = currentFieldValues[it.ordinal].isBlank()
            shouldShow && isEmpty
        }
    }
}
