/*
 * Serves the cooperative-specific informative and regulation texts shown on agreement screens, and
 * loads and saves a user's privacy consents. For each text type a MutableStateFlow cache of
 * responses keyed by cooperative and a request flow holding at most one pending key feed
 * memoizedFlow, which fetches a missing key over the network once and writes it back to the cache.
 * The entry and label flows store a request before returning and then narrow the cached map to one
 * screen's entry. The privacy methods are plain suspend calls: one maps the privacy response into
 * a view model on the IO dispatcher, and the other hands consents to UserRepository.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.constants.C
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.CardPrivacy
import it.bravetro.app.model.remote.data.InformativeGet
import it.bravetro.app.model.remote.data.RegulationGet
import it.bravetro.app.view.agreements.modelview.PrivacyInfoBundleModelView
import it.bravetro.app.view.agreements.modelview.PrivacyModelView
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Being a singleton, the caches are shared by every screen, so a response fetched for one screen
 * is reused by any later screen for the same cooperative.
 */
@Singleton
class PrivacyRepository @Inject constructor(
    private val userRepository: UserRepository,
    @DispatcherIo private val dispatcher: CoroutineDispatcher,
    private val networkProvider: NetworkProvider,
) {
    /**
     * Keyed by the nullable cooperative, so a null cooperative gets its own cache slot.
     */
    private val _memoizedInformativeFlow = MutableStateFlow<Map<Cooperative?, InformativeGet.Response>>(emptyMap())
    /**
     * Holds only the latest request; a new value replaces any request not yet handled.
     */
    private val updateInformativeRequestFlow = MutableStateFlow<UpdateRequest<Cooperative?>>(UpdateRequest.NoRequest)

    private val _memoizedRegulationFlow = MutableStateFlow<Map<Cooperative?, RegulationGet.Response>>(emptyMap())
    private val updateRegulationRequestFlow = MutableStateFlow<UpdateRequest<Cooperative?>>(UpdateRequest.NoRequest)

    /**
     * Combines the cached results with pending key requests; a requested key that isn't cached yet
     * is produced once and stored in [cacheFlow].
     */
    private fun <K, R> memoizedFlow(
        cacheFlow: MutableStateFlow<Map<K, R>>,
        updateRequestFlow: MutableStateFlow<UpdateRequest<K>>,
        produceResult: suspend (K) -> R,
    ): Flow<Map<K, R>> {
        // The flow is cold, so each collector runs its own combine over the shared cache and the
        // shared request flow.
        return cacheFlow
            .asStateFlow()
            .combine(updateRequestFlow) { existingMap, request ->
                when (request) {
                    is UpdateRequest.ForKey -> {
                        // The request is reset before the fetch so it is handled only once; the
                        // reset re-runs combine with NoRequest, which just passes the map through.
                        // If produceResult throws, the exception ends this collection and nothing
                        // is cached.
                        updateRequestFlow.emit(UpdateRequest.NoRequest)
                        // When the cache is filled, the cacheFlow update is merged with it +
                        // newMap so entries other collectors added meanwhile are kept. The cache
                        // change fires combine again and gives the same map, which
                        // distinctUntilChanged then drops.
                        if (existingMap.containsKey(request.key)) existingMap
                        else (existingMap + (request.key to produceResult(request.key))).also { newMap ->
                            cacheFlow.update { it + newMap }
                        }
                    }
                    // A reset or idle request only re-emits the current cache.
                    UpdateRequest.NoRequest -> existingMap
                }
            }
            .distinctUntilChanged()
    }

    /**
     * A null cooperative is sent to the network as an empty code.
     */
    private val memoizedInformativeFlow = memoizedFlow(
        _memoizedInformativeFlow,
        updateInformativeRequestFlow,
    ) { cooperative ->
        networkProvider.performGetInformativeSuspend(cooperative?.code ?: "")
    }

    private val memoizedRegulationFlow = memoizedFlow(
        _memoizedRegulationFlow,
        updateRegulationRequestFlow,
    ) { cooperative ->
        networkProvider.performGetRegulationSuspend(cooperative?.code ?: "")
    }

    /**
     * Emits only once the cooperative's response is cached, and after that whenever the cache
     * changes.
     */
    fun getInformativeEntryFlow(screen: InformativeScreenSpec): Flow<InformativeGet.InformativeEntry?> {
        // The request is stored before the flow is returned, so a collector that starts later
        // still sees it. Only the latest request is kept: calls for two cooperatives made before
        // collection leave just the second one, and the first is asked for again below.
        updateInformativeRequestFlow.value = UpdateRequest.ForKey(screen.cooperative)
        // mapNotNull holds back emissions until this cooperative's response is in the cache. The
        // result is then null when no entry matches screen.key.
        // While the cooperative is missing from the cache, each emission asks for it again.
        return memoizedInformativeFlow
            .onEach { if (!it.containsKey(screen.cooperative)) updateInformativeRequestFlow.value = UpdateRequest.ForKey(screen.cooperative) }
            .mapNotNull { it[screen.cooperative] }
            .map { response -> response.informatives?.firstOrNull { entry -> entry.screenKey == screen.key } }
    }

    /**
     * Falls back to screen.key when no entry matches, so a missing text shows the key. For
     * example, a response with no entry for this key gives the label screen.key.
     */
    fun getInformativeLabelFlow(screen: InformativeScreenSpec): Flow<String> {
        return getInformativeEntryFlow(screen).map {
            it?.toLabelText(screen.linkInBold) ?: screen.key
        }
    }

    /**
     * Follows the same request-then-filter path as getInformativeEntryFlow over the regulation
     * cache, including re-requesting while the cooperative is missing.
     */
    fun getRegulationEntryFlow(screen: RegulationScreenSpec): Flow<RegulationGet.RegulationEntry?> {
        updateRegulationRequestFlow.value = UpdateRequest.ForKey(screen.cooperative)
        return memoizedRegulationFlow
            .onEach { if (!it.containsKey(screen.cooperative)) updateRegulationRequestFlow.value = UpdateRequest.ForKey(screen.cooperative) }
            .mapNotNull { it[screen.cooperative] }
            .map { response -> response.regulations?.firstOrNull { entry -> entry.screenKey == screen.key } }
    }

    /**
     * Uses the entry's labelText directly, with no bold-link option, and falls back to screen.key.
     */
    fun getRegulationLabelFlow(screen: RegulationScreenSpec): Flow<String> {
        return getRegulationEntryFlow(screen).map {
            it?.labelText ?: screen.key
        }
    }

    /**
     * Runs on the injected IO dispatcher. The disclaimer label and information version come from
     * the first cooperative privacy entry, or "" when there is none. Each privacy's accepted flag
     * is the hasConsent of the cardPrivacyList item with the same id. For example, privacy id "a"
     * with a list holding id "a" and hasConsent true gives accepted true, and a missing list or id
     * gives null.
     */
    @Suppress("NewApi")
    suspend fun getUserPrivacySuspend(
        userType: Int,
        companyCode: String? = null,
        cardPrivacyList: List<CardPrivacy>? = null
    ): PrivacyInfoBundleModelView =
        withContext(dispatcher) {
            networkProvider.performPrivacyGetSuspend(
                cooperativeCode = when (userType) {
                    // Light users never send companyCode, even when one is passed.
                    C.USER_TYPE_LIGHT -> ""
                    else -> companyCode
                },
                userTypology = getUserTypeString(userType)
            ).let { privacyResponse ->
                PrivacyInfoBundleModelView().copy(
                    privacyDisclaimerLabel = privacyResponse.singleUserPrivacy?.privacyCooperativeList?.firstOrNull()?.text
                        ?: "",
                    privacyList = privacyResponse.singleUserPrivacy?.privacyList?.map { privacy ->
                        PrivacyModelView(
                            disclaimer = privacy.disclaimer ?: "",
                            id = privacy.id ?: "",
                            text = privacy.text ?: "",
                            title = privacy.title ?: "",
                            accepted = cardPrivacyList?.firstOrNull { it.id == privacy.id }?.hasConsent
                        )
                    } ?: listOf(),
                    privacyInformationVersion = privacyResponse.singleUserPrivacy?.privacyCooperativeList?.firstOrNull()?.privacyInformationVersion
                        ?: "",
                    userType = userType,
                )
            }
        }

    /**
     * Forwards both lists unchanged and adds no dispatcher switch of its own.
     */
    suspend fun putUserConsentsSuspend(
        privacyList: List<CardPrivacy>,
        contactPointsList: List<CardPrivacy>? = null,
    ) {
        userRepository.updatePrivacyConsentsSuspend(
            privacyList = privacyList,
            contactPointsList = contactPointsList,
        )
    }

    /**
     * Maps the user type constants to the typology strings the privacy request expects.
     */
    private fun getUserTypeString(userType: Int): String {
        return when (userType) {
            C.USER_TYPE_LIGHT -> "Light"
            C.USER_TYPE_BIMODAL -> "Bimodal"
            C.USER_TYPE_ANTE_C_PLUS -> "AnteCPlus"
            C.USER_TYPE_GCC -> "gcc"
            else -> run {
                // An unknown type is only logged at debug level, and the request is still made
                // with an empty typology.
                Timber.d("userType not match with any label: $userType")
                ""
            }
        }
    }

    /**
     * Builds fixed informative entries whose text embeds the cooperative code and screen key. The
     * escaped dollar keeps the literal $pdfLink placeholder in the text.
     */
    private object InformativeMocks {
        fun informativeEntry(
            cooperative: Cooperative?,
            screenKey: String,
        ) = InformativeGet.InformativeEntry(
            screenKey = screenKey,
            text = "Informativa blabla \$pdfLink; cooperativa: ${cooperative?.code ?: ""}, screenKey: $screenKey",
            label = "CLICCA QUI",
            pdfUrl = "www.google.it",
        )

        /**
         * Holds one entry for each of fifteen informative screen specs, built for the given
         * cooperative.
         */
        fun informativeGet(cooperative: Cooperative?): InformativeGet.Response {
            return InformativeGet.Response(
                listOf(
                    informativeEntry(cooperative, InformativeScreenSpec.RegistrationLightAgreements.key),
                    informativeEntry(cooperative, InformativeScreenSpec.RegistrationCardRequestCardDataFormCheckbox1(cooperative).key),
                    informativeEntry(cooperative, InformativeScreenSpec.RegistrationCardRequestAgreements(cooperative).key),
                    informativeEntry(cooperative, InformativeScreenSpec.RegistrationCardRequestEnd(cooperative).key),
                    informativeEntry(cooperative, InformativeScreenSpec.RegistrationAssociateCardAgreements(cooperative).key),
                    informativeEntry(cooperative, InformativeScreenSpec.RegistrationAssociateCardRequestEnd(cooperative).key),
                    informativeEntry(cooperative, InformativeScreenSpec.CardRequestCardDataFormCheckbox1(cooperative).key),
                    informativeEntry(cooperative, InformativeScreenSpec.CardRequestAgreements(cooperative).key),
                    informativeEntry(cooperative, InformativeScreenSpec.CardRequestEnd(cooperative).key),
                    informativeEntry(cooperative, InformativeScreenSpec.AssociateCardAgreements(cooperative).key),
                    informativeEntry(cooperative, InformativeScreenSpec.AssociateCardEnd(cooperative).key),
                    informativeEntry(cooperative, InformativeScreenSpec.SettingsAgreementsLight.key),
                    informativeEntry(cooperative, InformativeScreenSpec.SettingsAgreementsBimodalNoCard(cooperative).key),
                    informativeEntry(cooperative, InformativeScreenSpec.SettingsAgreementsBimodal(cooperative).key),
                    informativeEntry(cooperative, InformativeScreenSpec.AgreementsRequestAfterFirstEcommerce(cooperative).key),
                )
            )
        }
    }

    /**
     * Mirrors InformativeMocks for regulation entries.
     */
    private object RegulationMocks {
        fun regulationEntry(
            cooperative: Cooperative?,
            screenKey: String,
        ) = RegulationGet.RegulationEntry(
            screenKey = screenKey,
            text = "Regolamento blabla \$pdfLink; cooperativa: ${cooperative?.code ?: ""}, screenKey: $screenKey",
            label = "CLICCA QUI",
            pdfUrl = "www.google.it",
        )

        /**
         * Holds entries for only the two checkbox-2 regulation screen specs.
         */
        fun regulationGet(cooperative: Cooperative?): RegulationGet.Response {
            return RegulationGet.Response(
                listOf(
                    regulationEntry(cooperative, RegulationScreenSpec.RegistrationCardRequestCardDataFormCheckbox2(cooperative).key),
                    regulationEntry(cooperative, RegulationScreenSpec.CardRequestCardDataFormCheckbox2(cooperative).key),
                )
            )
        }
    }

    /**
     * Covariant in K so the single NoRequest object, typed with Nothing, fits a request flow of
     * any key type.
     */
    sealed interface UpdateRequest<out K> {
        data class ForKey<K>(val key: K) : UpdateRequest<K>
        data object NoRequest : UpdateRequest<Nothing>
    }

}
