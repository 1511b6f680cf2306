package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.profile.helper.ProfileFieldsHelper

/** Instances of this class are functions which return a Pair of the provided list of municipalities and the current
 * user result.
 */
internal class CitiesAndUserResultCombiner :
    suspend (List<ProfileFieldsHelper.ImmutableMunicipality>, Result<User>) -> Pair<List<ProfileFieldsHelper.ImmutableMunicipality>, Result<User>> {
    /**
     * Both inputs are passed through unchanged, letting a later step match the list against the
     * user result.
     */
    override suspend fun invoke(
        municipalities: List<ProfileFieldsHelper.ImmutableMunicipality>,
        userResult: Result<User>
    ): Pair<List<ProfileFieldsHelper.ImmutableMunicipality>, Result<User>> = municipalities to userResult
}
