/*
 * Produces a flow of terms-label text that follows the current user. On each user emission it
 * builds a label key from the given prefix, the user type and the cooperative, then emits
 * everything from the remote label flow for that key.
 */
package it.bravetro.app.view.utils

import it.bravetro.app.constants.C
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

@Singleton
class ParametricTermsPDFHelper @Inject constructor(
    private val userRepository: UserRepository,
    private val remoteTextRepository: RemoteTextRepository
) {
    fun getTermsLabelFlow(labelKeyPrefix: String): Flow<String> {
        // transformLatest cancels the previous label collection whenever a new user arrives, so
        // only the latest key's text is emitted.
        return userRepository.userFlow
            .transformLatest { user ->
                val cooperative = user.cooperative ?: Cooperative.CND
                val cooperativeCode = cooperative.getUsingOldName().code.lowercase()
                val userType = user.userType

                // A bimodal user whose cooperative code lowercases to "xyz" gives prefix +
                // "_bimodal_xyz". A light user with CND, or with no cooperative, gives prefix +
                // "_light", as does any other user type.
                val labelKey =
                    "${labelKeyPrefix}${
                        when {
                            userType == C.USER_TYPE_BIMODAL -> "_bimodal_$cooperativeCode"
                            userType == C.USER_TYPE_LIGHT && cooperative != Cooperative.CND -> "_bimodal_no_card_$cooperativeCode"
                            else -> "_light"
                        }
                    }"

                emitAll(remoteTextRepository.getLabelFlow(labelKey))
            }
    }
}
