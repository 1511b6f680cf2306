/*
 * Works out from the user's favourite store whether the user may take part, and recomputes this
 * each time the store flow emits.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.service.remote.RemoteConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Singleton
class SpaceAnniversaryRepository @Inject constructor(
    private val userRepository: UserRepository,
    private val remoteConfig: RemoteConfig,
) {
    /**
     * True for the fixed anacanId or a signboard containing "spazio" in any case; a null
     * description counts as false, and repeated equal results are dropped.
     */
    val canUserParticipateFlow: Flow<Boolean> =
        userRepository.favoriteStoreFlow.map {
            (it.anacanId == "010078" || it.signboardDescription?.contains("spazio", true) == true)
        }.distinctUntilChanged()
}
