/*
 * Loads the app's settings from Firebase Remote Config, turns each remote key into a typed field
 * of a RemoteConfigModel, and caches the result in a state flow for the life of the instance.
 * Callers read through flow or get(). While the cache is empty, collecting runs refresh(), which
 * fetches and activates under a mutex. When the fetch fails, refresh() falls back to values
 * already on the device, or returns an uncached default model so a later read tries again.
 * toAppConfigResponse() parses each key on its own, so a malformed value becomes null without
 * failing the whole model.
 */
package it.bravetro.app.service.remote

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.remote.data.config.ActionElement
import it.bravetro.app.model.remote.data.config.Assets
import it.bravetro.app.model.remote.data.config.BirthdayDressingConfigModel
import it.bravetro.app.model.remote.data.config.CollectionsConfigModel
import it.bravetro.app.model.remote.data.config.BravetroDaysInfo
import it.bravetro.app.model.remote.data.config.Contacts
import it.bravetro.app.model.remote.data.config.DigitalPreferencesInfo
import it.bravetro.app.model.remote.data.config.DoublePointInfo
import it.bravetro.app.model.remote.data.config.DynamicLink
import it.bravetro.app.model.remote.data.config.Ecommerce
import it.bravetro.app.model.remote.data.config.FlyerInfo
import it.bravetro.app.model.remote.data.config.InAppRatingConfigModel
import it.bravetro.app.model.remote.data.config.NewECommerce
import it.bravetro.app.model.remote.data.config.OSVersion
import it.bravetro.app.model.remote.data.config.PdfWebViewerUrl
import it.bravetro.app.model.remote.data.config.ProximityInfo
import it.bravetro.app.model.remote.data.config.Radius
import it.bravetro.app.model.remote.data.config.RefreshCampaignConfigModel
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.remote.data.config.StoreSpecialSignboards
import it.bravetro.app.model.remote.data.config.Sustainability
import it.bravetro.app.model.remote.data.config.WebViewInfo
import it.bravetro.app.model.remote.data.config.WebViewUrlInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Kept as a single instance so every injected reader shares one cache, one mutex and one fetch.
 */
@Singleton
class RemoteConfig @Inject constructor(
    @DispatcherIo private val dispatcher: CoroutineDispatcher,
) {

    /**
     * A minimum fetch interval of zero makes every fetchAndActivate in refresh() go to the server
     * instead of being throttled. The ten-second timeout bounds how long a first get() can wait
     * before the fallback path runs.
     */
    private val configSettings = FirebaseRemoteConfigSettings
        .Builder()
        .setMinimumFetchIntervalInSeconds(0)
        .setFetchTimeoutInSeconds(10)
        .build()
    /**
     * Serialises refresh(), so callers that start collecting while the cache is still null wait
     * for the first fetch instead of each starting their own.
     */
    private val mutex = Mutex()
    /**
     * Null means nothing has been loaded yet. The value becomes non-null only through the update
     * in refresh() and is never set back to null.
     */
    private val _flow = MutableStateFlow<RemoteConfigModel?>(null)
    /**
     * A null state is replaced by the result of refresh(), so the first collector triggers the
     * load. Once refresh() stores its model, the state flow emits that value as well, so a
     * collector that started on an empty cache can receive the same model twice. If refresh()
     * returns the uncached default model, the state stays null and the next collection tries
     * again. Collection runs on the injected IO dispatcher.
     */
    val flow: Flow<RemoteConfigModel> = _flow.asStateFlow()
        .mapNotNull { it ?: refresh() }
        .flowOn(dispatcher)

    /**
     * Ignoring unknown properties lets the remote JSON carry fields that the model classes don't
     * declare without making that key's parse fail.
     */
    private val objectMapper: ObjectMapper =
        ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * Returns the cached model at once when present. Otherwise it suspends until refresh()
     * produces one and rethrows whatever refresh() throws.
     */
    suspend fun get(): RemoteConfigModel = flow.first()

    @Deprecated("This method shouldn't be used because it doesn't provide fallback mechanism. Use this as last resort if you need hard sync load")
    val sync get() = _flow.value

    /**
     * Runs only when the cached state was null at collection time. Order: recheck the cache, work
     * out whether earlier values exist, then fetch and activate, and on failure either fall back
     * or return a default.
     */
    private suspend fun refresh(): RemoteConfigModel {
        return mutex.withLock {
            // Rechecked under the lock: a coroutine that waited while another one finished the
            // fetch returns that stored model here. Because withLock is inline, this return leaves
            // refresh() itself.
            _flow.value?.let { return it }

            // Evaluated before the fetch attempt, whose outcome updates these info fields.
            // Fallback counts as possible when the last fetch succeeded or a fetch time other than
            // -1 is recorded. Any exception while reading the info counts as no fallback.
            val isFallbackAvailable = runCatching { (Firebase.remoteConfig.info.lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS) || (Firebase.remoteConfig.info.fetchTimeMillis != -1L) }.getOrDefault(false)// al primo avvio non si può effettuare il fallback

            // The settings are applied again before each fetch. A failure in applying them,
            // fetching, activating or converting is captured in this Result rather than thrown.
            var runCatching = with(Firebase.remoteConfig) {
                runCatching {
                    setConfigSettingsAsync(configSettings).await()
                    fetchAndActivate().await()
                    toAppConfigResponse()
                }
            }
            if (runCatching.isFailure) {
                // With no earlier values, a default-constructed model is returned without touching
                // the cache. The caller gets something to run with, and the next read of flow
                // retries the fetch.
                if (!isFallbackAvailable) return@withLock RemoteConfigModel()

                // The fetch failed but earlier values exist, so the currently active values are
                // converted instead, replacing the failed Result.
                runCatching = runCatching { Firebase.remoteConfig.toAppConfigResponse() }
            }
            // Throws only when the fallback conversion also failed. The exception leaves refresh()
            // after withLock releases the mutex and reaches the collector of flow or the caller of
            // get().
            val appConfigResponse = runCatching.getOrThrow()
            // Storing the model makes every later read of flow, get() and sync return it without
            // fetching again for the life of this instance.
            _flow.update { appConfigResponse }
            appConfigResponse
        }
    }

    /**
     * Builds the model from the active values one key at a time. Boolean, Long and plain string
     * keys are read directly. Each JSON key is parsed in its own try block, where an exception is
     * logged at debug level and the field becomes null, so one bad key leaves the rest intact.
     * Several keys differ from the model field they fill, such as "fireBaseDynamicLink",
     * "collections", "refreshCampaign", "birthdayDressing" and "inAppRating".
     */
    private fun FirebaseRemoteConfig.toAppConfigResponse(): RemoteConfigModel {
        // Parsed in two stages: JSONArray splits the text into elements, and Jackson maps each
        // element separately. An element that fails to map is logged and dropped, so an array of
        // good, bad, good yields a list of two. A value that isn't a JSON array at all makes the
        // JSONArray constructor throw, and the whole list becomes null.
        val actionElements: List<ActionElement>? = try {
            val jsonString: String? = getString("actionElements")

            // The else branch yields an empty list, which is distinct from the null produced when
            // the text can't be parsed as an array.
            if (jsonString != null) {
                val actionElementsTmp: MutableList<ActionElement?> = mutableListOf()
                val jsonArr = JSONArray(jsonString)
                for (i in 0..<jsonArr.length()) {
                    val arrObj = jsonArr[i].toString()
                    var actionElement: ActionElement? = null
                    try {
                        actionElement = objectMapper.readValue(
                            arrObj,
                            ActionElement::class.java
                        )
                    } catch (e: Exception) {
                        Timber.d(e)
                    }
                    actionElementsTmp.add(actionElement)
                }
                // Removes the nulls left by failed elements, so the result holds only mapped
                // elements, in their original order.
                actionElementsTmp.filterNotNull().toList()

            } else emptyList()
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        // Firebase returns false or 0 for a Boolean or Long key with no value, so these fields are
        // never null, unlike the parsed objects.
        val alertPdvSchedule: Boolean = getBoolean("alertPdvSchedule")

        // Same pattern for every object-valued key below: orEmpty gives Jackson a non-null string,
        // an empty or malformed value makes readValue throw, and the catch logs it and leaves the
        // field null.
        val assets: Assets? = try {
            val jsonString: String = getString("assets").orEmpty()
            objectMapper.readValue(
                jsonString,
                Assets::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        // Uses the same class as serviceMaintenanceInterval further down, but the two keys are
        // read and parsed independently.
        val balancePointInterval: DoublePointInfo? = try {
            val jsonString: String = getString("balancePointInterval").orEmpty()
            objectMapper.readValue(
                jsonString,
                DoublePointInfo::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        val contacts: Contacts? = try {
            val jsonString: String = getString("contacts").orEmpty()
            objectMapper.readValue(
                jsonString,
                Contacts::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        // Reading into the raw List type gives Jackson's default element types. The cast to
        // List<String> is unchecked, so a non-string element is not detected here, only where an
        // element is used as a String.
        val cookiePersistenceKeys: List<String>? = try {
            val jsonString: String =
                getString("cookiePersistenceKeys").orEmpty()

            objectMapper.readValue(
                jsonString,
                List::class.java
            ) as List<String>?
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        val couponingEnabled: Boolean = getBoolean("couponingEnabled")

        // Kept as raw text. No date parsing happens here, so its format is whatever the remote
        // value holds.
        val couponingForeverValidityDate: String? =
            getString("couponingForeverValidityDate")

        val digitalPreferences: DigitalPreferencesInfo? = try {
            val jsonString: String = getString("digitalPreferences").orEmpty()
            objectMapper.readValue(
                jsonString,
                DigitalPreferencesInfo::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        val dressingEnabled = getBoolean("dressingEnabled")
        val antecplusReminderInterval = getLong("antecplusReminderInterval")

        val dematerializationCardId: String? = getString("dematerializationCardId")

        val digitalTicketingDesksEnabled: Boolean =
            getBoolean("digitalTicketingDesksEnabled")

        val digitalTicketingDesksIconBaseUrl: String? =
            getString("digitalTicketingDesksIconBaseUrl")

        // The polling intervals are passed through as raw Long values, with no unit conversion or
        // range check here.
        val digitalTicketingDesksPollingInterval: Long =
            getLong("digitalTicketingDesksPollingInterval")

        val digitalTicketingEnabled: Boolean =
            getBoolean("digitalTicketingEnabled")

        val digitalTicketingPollingInterval: Long =
            getLong("digitalTicketingPollingInterval")

        val ecommerce: Ecommerce? = try {
            // The remote key is spelled "eCommerce" and fills the model's eCommerce field.
            val jsonString: String = getString("eCommerce").orEmpty()
            objectMapper.readValue(
                jsonString,
                Ecommerce::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        val firebaseDynamicLink: DynamicLink? = try {
            val jsonString: String =
                getString("fireBaseDynamicLink").orEmpty()
            objectMapper.readValue(
                jsonString,
                DynamicLink::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        val flyer: FlyerInfo? = try {
            val jsonString: String = getString("flyer").orEmpty()
            objectMapper.readValue(
                jsonString,
                FlyerInfo::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        val inAppReviewEnabled: Boolean =
            getBoolean("inAppReviewEnabled")

        val isBravetroPayIconActive: Boolean =
            getBoolean("isBravetroPayIconActive")

        // The local has the same name as its type. In the initializer, OSVersion::class.java names
        // the class, while later uses of OSVersion in this method name the local.
        val OSVersion: OSVersion? = try {
            val jsonString: String = getString("OSVersion").orEmpty()
            objectMapper.readValue(
                jsonString,
                OSVersion::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        val pdfWebViewerUrl: PdfWebViewerUrl? = try {
            val jsonString: String =
                getString("pdfWebViewerUrl").orEmpty()
            objectMapper.readValue(
                jsonString,
                PdfWebViewerUrl::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        // The as? cast sits outside the try, so a parse failure still gives null. Because of
        // erasure, the cast checks only that the value is a Map, so a non-string entry fails only
        // when it is read as a String. The same holds for the other Map-typed keys below.
        val privacyPDF = try {
            val jsonString: String = getString("privacyPDF").orEmpty()
            objectMapper.readValue(
                jsonString,
                Map::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        } as? Map<String, String>

        // Parsed the same way as privacyPDF, but from its own key, so a failure here affects only
        // this field.
        val cooperativeProfilePdf = try {
            val jsonString: String = getString("cooperativeProfilePdf").orEmpty()
            objectMapper.readValue(
                jsonString,
                Map::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        } as? Map<String, String>


        // Separate key from privacyPDF. Both maps are passed to the model independently.
        val privacyPDFCPlus = try {
            val jsonString: String =
                getString("privacyPDFCPlus").orEmpty()
            objectMapper.readValue(
                jsonString,
                Map::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        } as? Map<String, String>

        val proximity: ProximityInfo? = try {
            val jsonString: String = getString("proximity").orEmpty()
            objectMapper.readValue(
                jsonString,
                ProximityInfo::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        val radius: Radius? = try {
            val jsonString: String = getString("radius").orEmpty()
            objectMapper.readValue(
                jsonString,
                Radius::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        // Same Map parsing and unchecked cast as the PDF keys.
        val requestCardRegulation = try {
            val jsonString: String =
                getString("requestCardRegulation").orEmpty()
            objectMapper.readValue(
                jsonString,
                Map::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        } as? Map<String, String>

        // Same class as balancePointInterval, filled from its own key.
        val serviceMaintenanceInterval: DoublePointInfo? = try {
            val jsonString: String = getString("serviceMaintenanceInterval").orEmpty()
            objectMapper.readValue(
                jsonString,
                DoublePointInfo::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        val storeSpecialSignboards: StoreSpecialSignboards? = try {
            val jsonString: String = getString("storeSpecialSignboards").orEmpty()
            objectMapper.readValue(
                jsonString,
                StoreSpecialSignboards::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        val sustainability: Sustainability? = try {
            val jsonString: String = getString("sustainability").orEmpty()
            objectMapper.readValue(
                jsonString,
                Sustainability::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        // The explicit type and the nullable cast give the same result as the other Map keys: a
        // Map, or null on failure.
        val termsPDF: Map<String, String>? = try {
            val jsonString: String = getString("termsPDF").orEmpty()
            objectMapper.readValue(
                jsonString,
                Map::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        } as? Map<String, String>?


        val tutorialExpirationDays: Int =
            getLong("tutorialExpirationDays").toInt()

        val urlTransparentManifest: String? =
            getString("urlTransparentManifest")

        val urlWhoWeAre: String? = getString("urlWhoWeAre")

        val userAgentBravetroAppSuffix: String? = getString("userAgentBravetroAppSuffix")

        val webView: WebViewInfo? = try {
            val jsonString: String = getString("webView").orEmpty()
            objectMapper.readValue(
                jsonString,
                WebViewInfo::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        val webViewUrlInterceptor: WebViewUrlInterceptor? = try {
            val jsonString: String =
                getString("webViewUrlInterceptor").orEmpty()
            objectMapper.readValue(
                jsonString,
                WebViewUrlInterceptor::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        // Stored as the raw Long from Firebase, with no interpretation here.
        val publicationDate: Long = getLong("publicationDate")

        val bravetroDays: BravetroDaysInfo? = try {
            val jsonString = getString("bravetroDays").orEmpty()
            objectMapper.readValue(jsonString, BravetroDaysInfo::class.java)
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        val newECommerce: NewECommerce? = try {
            val jsonString: String = getString("newECommerce").orEmpty()
            objectMapper.readValue(
                jsonString,
                NewECommerce::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        // The key "collections" fills the model's collections field.
        val collectionsConfigModel: CollectionsConfigModel? = try {
            val jsonString: String = getString("collections").orEmpty()
            objectMapper.readValue(
                jsonString,
                CollectionsConfigModel::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        // Configurazione del refresh campaign via Firebase
        val refreshCampaignConfigModel: RefreshCampaignConfigModel? = try {
            // A failure here leaves refreshCampaign null without affecting the keys parsed before
            // or after it.
            val jsonString: String = getString("refreshCampaign").orEmpty()
            objectMapper.readValue(
                jsonString,
                RefreshCampaignConfigModel::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        // Declared as Map<String, String>, but as with the PDF keys, the cast checks only that the
        // value is a Map.
        val remoteImages: Map<String, String>? = try {
            val jsonString: String = getString("remoteImages").orEmpty()
            objectMapper.readValue(
                jsonString,
                Map::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        } as? Map<String, String>

        // Dressing di compleanno via Firebase
        val birthdayDressingConfigModel: BirthdayDressingConfigModel? = try {
            // Fills the model's birthdayDressing field. The dressingEnabled Boolean read earlier
            // comes from a separate key and is passed alongside it independently.
            val jsonString: String = getString("birthdayDressing").orEmpty()
            objectMapper.readValue(
                jsonString,
                BirthdayDressingConfigModel::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }

        // Configurazione in app rating da remoto
        val inAppRatingConfigModel: InAppRatingConfigModel? = try {
            // Fills the model's inAppRating field. This is separate from the inAppReviewEnabled
            // Boolean read earlier, and both reach the model independently.
            val jsonString: String = getString("inAppRating").orEmpty()
            objectMapper.readValue(
                jsonString,
                InAppRatingConfigModel::class.java
            )
        } catch (e: Exception) {
            Timber.d(e)
            null
        }


        // Every field is passed by name, so the order here doesn't matter. tutorialExpirationDays
        // was narrowed with toInt(), which keeps only the low 32 bits, so a remote value of
        // 3000000000 arrives as -1294967296.
        return RemoteConfigModel(
            assets = assets,
            webView = webView,
            radius = radius,
            contacts = contacts,
            OSVersion = OSVersion,
            proximity = proximity,
            flyer = flyer,
            dematerializationCardId = dematerializationCardId,
            privacyPDF = privacyPDF,
            cooperativeProfilePdf = cooperativeProfilePdf,
            privacyPDFCPlus = privacyPDFCPlus,
            fireBaseDynamicLink = firebaseDynamicLink,
            termsPDF = termsPDF,
            balancePointInterval = balancePointInterval,
            serviceMaintenanceInterval = serviceMaintenanceInterval,
            alertPdvSchedule = alertPdvSchedule,
            digitalTicketingEnabled = digitalTicketingEnabled,
            digitalTicketingDesksEnabled = digitalTicketingDesksEnabled,
            digitalTicketingPollingInterval = digitalTicketingPollingInterval,
            digitalTicketingDesksPollingInterval = digitalTicketingDesksPollingInterval,
            digitalTicketingDesksIconBaseUrl = digitalTicketingDesksIconBaseUrl,
            couponingEnabled = couponingEnabled,
            couponingForeverValidityDate = couponingForeverValidityDate,
            isBravetroPayIconActive = isBravetroPayIconActive,
            webViewUrlInterceptor = webViewUrlInterceptor,
            storeSpecialSignboards = storeSpecialSignboards,
            inAppReviewEnabled = inAppReviewEnabled,
            sustainability = sustainability,
            actionElements = actionElements,
            eCommerce = ecommerce,
            tutorialExpirationDays = tutorialExpirationDays,
            cookiePersistenceKeys = cookiePersistenceKeys,
            urlWhoWeAre = urlWhoWeAre,
            pdfWebViewerUrl = pdfWebViewerUrl,
            urlTransparentManifest = urlTransparentManifest,
            userAgentBravetroAppSuffix = userAgentBravetroAppSuffix,
            requestCardRegulation = requestCardRegulation,
            publicationDate = publicationDate,
            newECommerce = newECommerce,
            collections = collectionsConfigModel,
            refreshCampaign = refreshCampaignConfigModel,
            remoteImages = remoteImages,
            dressingEnabled = dressingEnabled,
            birthdayDressing = birthdayDressingConfigModel,
            antecplusReminderInterval = antecplusReminderInterval,
            digitalPreferences = digitalPreferences,
            inAppRating = inAppRatingConfigModel,
            bravetroDays = bravetroDays
        )
    }
}
