/*
 * Returns the required-field key only if the city changed with no municipality set, else null.
 */
package it.bravetro.app.view.profile.helper

internal suspend fun residenceCityValidation(municipality: ProfileFieldsHelper.ImmutableMunicipality?, residenceCityChanged: Boolean): String? =
    if (residenceCityChanged && municipality == null) "mobileapp_label_required_field_error" else null
