package it.bravetro.app.view.registration.viewmodel

internal class ErrorLabelCodeSelector(private val field: RegistrationStep1LightField) {
    suspend operator fun invoke(countryCode: String?, phoneNumber: String?, shouldIncludeCode: Boolean): String? {
        // When shouldIncludeCode is false, getErrorLabelCode is never consulted and null results.
        return if (!shouldIncludeCode) null else field.getErrorLabelCode(countryCode.orEmpty(), phoneNumber.orEmpty())
    }
}
