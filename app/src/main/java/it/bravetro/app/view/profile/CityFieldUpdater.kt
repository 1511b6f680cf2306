package it.bravetro.app.view.profile

import it.bravetro.app.view.profile.helper.ProfileFieldsHelper

/** Instances of this class are functions which update the city field of the given fields helper according to the
 * provided municipality.
 */
internal class CityFieldUpdater(
    private val helper: ProfileFieldsHelper
) : suspend (ProfileFieldsHelper.ImmutableMunicipality) -> Unit {
    /**
     * Runs once per emitted municipality. Each call updates the helper's city field again.
     */
    override suspend fun invoke(municipality: ProfileFieldsHelper.ImmutableMunicipality) {
        helper.cityFieldUpdated(municipality)
    }

}
