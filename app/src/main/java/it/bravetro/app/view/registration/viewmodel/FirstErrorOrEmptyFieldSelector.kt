/*
 * Chooses the earlier of the first error field and the first visible empty field, or whichever one
 * is non-null.
 */
package it.bravetro.app.view.registration.viewmodel

internal class FirstErrorOrEmptyFieldSelector {
    suspend operator fun invoke(firstErrorField: RegistrationStep1LightField?, firstVisibleEmptyField: RegistrationStep1LightField?): RegistrationStep1LightField? {
        // minOf compares enum ordinals, so fields at ordinals 3 and 1 yield ordinal 1.
        return if (firstErrorField != null && firstVisibleEmptyField != null) minOf(firstErrorField, firstVisibleEmptyField)
        else if (firstErrorField == null) firstVisibleEmptyField else firstErrorField
    }
}
