/*
 * Checks and redeems THUN codes and manages the user's consent to the THUN initiative. Redemption
 * reads campaign data from SustainabilityRepository and the card number from UserRepository,
 * checks the code format locally, then calls the network provider and maps the outcome to a
 * ThunCodeResult. Both consent methods look up the initiative code in the same THUN configuration
 * and pass it to UserRepository.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.constants.Environment
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.sustainability.ThunValidateAndAddPlayPost
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.view.sustainability.modelview.ThunCodeResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThunRepository @Inject constructor(
    private val userRepository: UserRepository,
    private val networkProvider: NetworkProvider,
    private val sustainabilityRepository: SustainabilityRepository
) {

    // Validazione codici THUN

    fun isCodeValid(code: String): Boolean {
        // Outside production, test codes "DEF" + 3 characters are also accepted
        return codeRegex.matches(code) || (Environment.currentEnv.isNotProd() && code.startsWith(
            "DEF"
        ) && code.length == 6)
    }

    // Redeem API

    suspend fun redeemCodeSuspend(qrCode: String): ThunCodeResult = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher. Configuration is read before the code is checked, so a
        // missing campaign code or edition throws even for a malformed code, and that exception is
        // thrown outside the try below, so it reaches the caller.
        val data = sustainabilityRepository.getThunSuspend()
        val campaignCode = data?.campaignCode ?: throw RuntimeException("campaignCode not found")
        val edition = data.edition ?: throw RuntimeException("edition not found")
        val user = userRepository.getUserResultSuspend().data
        // Without a user or fidelity card, a single-space string is sent as the card number
        // instead of failing.
        val cardNumber = user?.fidelityCard ?: " "
        when {
            // For example ABC2345 passes, ABBB234 fails on the triple B, and DEF123 passes only
            // outside production. Malformed codes get NotRecognized without any network call.
            !isCodeValid(qrCode) -> {
                ThunCodeResult.NotRecognized
            }
            else -> {
                try {
                    // Success means only that this call returns without throwing; its result is
                    // not inspected.
                    networkProvider.performThunValidateAndAddPlaySuspend(
                        ThunValidateAndAddPlayPost.Request(
                            qrCode,
                            cardNumber,
                            edition,
                            campaignCode
                        )
                    )
                    // Caso positivo
                    ThunCodeResult.Valid
                } catch (e: Throwable) {
                    // Caso di errore
                    when ((e as? ApiErrorException)?.apiErrorMessage) {
                        // Only an ApiErrorException carrying one of these two exact messages maps
                        // to NotFound or AlreadyScanned; every other error becomes NotRecognized.
                        REDEEM_ERROR_MESSAGE_NOT_FOUND -> ThunCodeResult.NotFound
                        REDEEM_ERROR_MESSAGE_ALREADY_SCANNED -> ThunCodeResult.AlreadyScanned
                        else -> ThunCodeResult.NotRecognized
                    }
                }
            }
        }
    }

    // Consenso THUN

    suspend fun hasConsentsSuspend(): Boolean {
        // Each consent call looks up the initiative code in the THUN configuration again.
        val initiativeCode = getInitiativeCode()
        return userRepository.hasSustainabilityConsentsSuspend(initiativeCode)
    }

    suspend fun acceptConsentSuspend(): User? {
        val initiativeCode = getInitiativeCode()
        return userRepository.updateSustainabilityConsentsSuspend(initiativeCode)
    }

    /**
     * Falls back to an empty string when the configuration, its initiative info or the code is
     * null, and callers pass that value on to UserRepository unchanged.
     */
    private suspend fun getInitiativeCode(): String {
        return sustainabilityRepository.getThunSuspend()?.initiativeInfo?.initiativeCode ?: ""
    }

    companion object {
        private const val REDEEM_ERROR_MESSAGE_ALREADY_SCANNED = "JKL_VLDK_ADD_PLY_POST_CONFLICT_409"
        private const val REDEEM_ERROR_MESSAGE_NOT_FOUND =
            "JKL_VLDK_ADD_PLY_POST_RESOURCE_NOT_FOUND_404"

        // 7 characters without ambiguous ones (I, O, 0, 1), no character repeated three times in a row
        private val codeRegex = Regex("^(?:(?!(.)\\1{2})[A-HJ-NP-Z2-9]){7}$")
    }
}
