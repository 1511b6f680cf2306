/*
 * Holds the app's remote configuration as a data class of vals, filled by Jackson from JSON under
 * the key strings kept as constants in the companion object, and moved between Android components
 * through a hand-written Parcel format. writeToParcel walks the properties in a fixed sequence,
 * putting an int presence flag ahead of each nullable value except the strings and the string
 * list. The companion's CREATOR reads them back in that same sequence, then builds a new instance
 * with named arguments. Nested objects, maps and lists are written inline with no length prefix,
 * so the writer and reader share only the Parcel's current position, and each change to one side's
 * sequence must be made on the other.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator

/**
 * Remote configuration parsed from JSON and passed between Android components as a Parcelable.
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves its
 * property null. Each JSON key comes from the matching constant in the companion object.
 */
data class RemoteConfigModel(
    @JsonProperty(ASSETS)
    val assets: Assets? = null,
    @JsonProperty(WEBVIEW)
    val webView: WebViewInfo? = null,
    @JsonProperty(RADIUS)
    val radius: Radius? = null,
    @JsonProperty(CONTACTS)
    val contacts: Contacts? = null,
    @JsonProperty(OS_VERSION)
    val OSVersion: OSVersion? = null,
    @JsonProperty(PROXIMITY)
    val proximity: ProximityInfo? = null,
    @JsonProperty(FLYER)
    val flyer: FlyerInfo? = null,
    @JsonProperty(DEMATERIALIZATION_CARD_ID)
    val dematerializationCardId: String? = null,
    @JsonProperty(PRIVACY_PDF)
    val privacyPDF: Map<String, String>? = null,
    @JsonProperty(COOPERATIVE_PROFILE_PDF)
    val cooperativeProfilePdf: Map<String, String>? = null,
    @JsonProperty(PRIVACY_PDF_C_PLUS)
    val privacyPDFCPlus: Map<String, String>? = null,
    @JsonProperty(FIREBASE_DYNAMIC_LINK)
    val fireBaseDynamicLink: DynamicLink? = null,
    @JsonProperty(TERMS_PDF)
    val termsPDF: Map<String, String>? = null,
    @JsonProperty(BALANCE_POINT_INTERVAL)
    val balancePointInterval: DoublePointInfo? = null,
    @JsonProperty(SERVICE_MAINTENANCE_INTERVAL)
    val serviceMaintenanceInterval: DoublePointInfo? = null,
    @JsonProperty(ALERT_PDV_SCHEDULE)
    val alertPdvSchedule: Boolean? = null,
    @JsonProperty(DIGITAL_TICKETING_ENABLED)
    val digitalTicketingEnabled: Boolean? = null,
    @JsonProperty(DIGITAL_TICKETING_DESKS_ENABLED)
    val digitalTicketingDesksEnabled: Boolean? = null,
    @JsonProperty(DIGITAL_TICKETING_POLLING_INTERVAL)
    val digitalTicketingPollingInterval: Long? = null,
    @JsonProperty(DIGITAL_TICKETING_DESKS_POLLING_INTERVAL)
    val digitalTicketingDesksPollingInterval: Long? = null,
    @JsonProperty(DIGITAL_TICKETING_DESKS_ICON_BASE_URL)
    val digitalTicketingDesksIconBaseUrl: String? = null,
    @JsonProperty(COUPONING_ENABLED)
    val couponingEnabled: Boolean? = null,
    @JsonProperty(COUPONING_FOREVER_VALIDITY_DATE)
    val couponingForeverValidityDate: String? = null,
    @JsonProperty(IS_CONADPAY_ICON_ACTIVE)
    val isBravetroPayIconActive: Boolean? = null,
    @JsonProperty(WEBVIEW_URL_INTERCEPTOR)
    val webViewUrlInterceptor: WebViewUrlInterceptor? = null,
    @JsonProperty(STORE_SPECIAL_SIGNBOARDS)
    val storeSpecialSignboards: StoreSpecialSignboards? = null,
    @JsonProperty(IN_APP_REVIEW_ENABLED)
    val inAppReviewEnabled: Boolean? = null,
    @JsonProperty(SUSTAINABILITY)
    val sustainability: Sustainability? = null,
    @JsonProperty(ACTION_ELEMENTS)
    val actionElements: List<ActionElement>? = null,
    @JsonProperty(ECOMMERCE)
    val eCommerce: Ecommerce? = null,
    @JsonProperty(TUTORIAL_EXPIRATION_DAYS)
    val tutorialExpirationDays: Int? = null,
    @JsonProperty(COOKIE_PERSISTENCE_KEYS)
    val cookiePersistenceKeys: List<String>? = null,
    @JsonProperty(URL_WHO_WE_ARE)
    val urlWhoWeAre: String? = null,
    @JsonProperty(PDF_WEBVIEWER_URL)
    val pdfWebViewerUrl: PdfWebViewerUrl? = null,
    @JsonProperty(URL_TRANSPARENT_MANIFEST)
    val urlTransparentManifest: String? = null,
    @JsonProperty(USER_AGENT_BRAVETRO_APP_SUFFIX)
    val userAgentBravetroAppSuffix: String? = null,
    @JsonProperty(REQUEST_CARD_REGULATION)
    val requestCardRegulation: Map<String, String>? = null,
    @JsonProperty(PUBLICATION_DATE)
    val publicationDate: Long? = null,
    @JsonProperty(NEW_ECOMMERCE)
    val newECommerce: NewECommerce? = null,
    @JsonProperty(COLLECTIONS)
    val collections: CollectionsConfigModel? = null,
    @JsonProperty(REFRESH_CAMPAIGN)
    val refreshCampaign: RefreshCampaignConfigModel? = null,
    @JsonProperty(REMOTE_IMAGES)
    val remoteImages: Map<String, String>? = null,
    @JsonProperty(DRESSING_ENABLED)
    val dressingEnabled: Boolean? = null,
    @JsonProperty(BIRTHDAY_DRESSING)
    val birthdayDressing: BirthdayDressingConfigModel? = null,
    @JsonProperty(ANTECPLUS_REMINDER_INTERVAL)
    val antecplusReminderInterval: Long? = null,
    @JsonProperty(DIGITAL_PREFERENCES)
    val digitalPreferences: DigitalPreferencesInfo? = null,
    @JsonProperty(IN_APP_RATING)
    val inAppRating: InAppRatingConfigModel? = null,
    @JsonProperty(BRAVETRO_DAYS)
    val bravetroDays: BravetroDaysInfo? = null
) : Parcelable {

    // Returning 0 sets no content flags, such as the file-descriptor bit, for this object.
    override fun describeContents(): Int = 0

    // Each nullable field is preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here is the parcel format. createFromParcel reads the fields back in
        // exactly this order. A field added, removed or moved must change in both places at the
        // same position. Nested objects write their own bytes with no length prefix, so one
        // mismatch shifts every later read.
        with(parcel) {
            // A nullable object writes a presence flag first: 0 means null and nothing follows; 1
            // means the object's own data follows.
            if (assets == null) {
                // With the flag 0, nothing else is written for assets, so the next int in the
                // parcel is webView's flag.
                writeInt(0)
            } else {
                writeInt(1)
                // Inside the else branch, assets is smart-cast to non-null because it is a val
                // checked just above, so no !! is needed; the same holds for each nested write
                // below. These bytes are read back through parcelableCreator<Assets>() rather than
                // a named CREATOR field, and that creator must consume exactly what this call
                // writes.
                assets.writeToParcel(this, flags)
            }
            if (webView == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // WebViewInfo.CREATOR on the read side must consume exactly the bytes written
                // here; if it reads fewer or more, radius's flag is taken from the wrong position.
                webView.writeToParcel(this, flags)
            }
            if (radius == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Radius is read back into the local radiusObj, the third value in the read
                // sequence.
                radius.writeToParcel(this, flags)
            }
            if (contacts == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The flags argument is passed on unchanged to each nested writer, so whatever the
                // caller set also reaches the nested objects.
                contacts.writeToParcel(this, flags)
            }
            if (OSVersion == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Here OSVersion is the property, not the type of the same name, so this calls
                // writeToParcel on the instance; the reader reaches the type through
                // OSVersion.CREATOR and stores the result in osVersionObj.
                OSVersion.writeToParcel(this, flags)
            }
            if (proximity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A present proximity writes 1 and then ProximityInfo's own bytes; an absent one
                // writes only the 4-byte int 0.
                proximity.writeToParcel(this, flags)
            }
            if (flyer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // flyer is the last nested object before the string dematerializationCardId, which
                // the reader takes with readString right after FlyerInfo.CREATOR returns.
                flyer.writeToParcel(this, flags)
            }
            // Strings get no presence flag because writeString encodes null itself and readString
            // returns it as null.
            parcel.writeString(dematerializationCardId)

            // A nullable map writes the flag, then the entry count, then key and value for each
            // entry. For example, {"it" -> "a.pdf"} writes 1, 1, "it", "a.pdf"; null writes only
            // 0; an empty map writes 1, 0 and reads back as an empty map, not null.
            if (privacyPDF == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size is written before any entry because the reader uses it as its loop
                // count; it must equal the number of key/value pairs the forEach below writes.
                writeInt(privacyPDF.size)
                // forEach walks the map in its own iteration order, and the reader rebuilds it
                // with buildMap, which keeps insertion order, so entries come back in the order
                // written.
                privacyPDF.forEach {
                    // Key before value: the reader's put(readString(), readString()) treats the
                    // first string as the key, so swapping these two lines would turn every key
                    // into a value.
                    writeString(it.key)
                    writeString(it.value)
                }
            }

            // Same flag, count and pairs layout as privacyPDF; the reader holds it in a local
            // spelled cooperativeProfilePDF before passing it to cooperativeProfilePdf.
            if (cooperativeProfilePdf == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cooperativeProfilePdf.size)
                cooperativeProfilePdf.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            }

            // This map's flag follows directly after the last pair of cooperativeProfilePdf, or
            // after that map's single 0 when it is null.
            if (privacyPDFCPlus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(privacyPDFCPlus.size)
                privacyPDFCPlus.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            }
            // A nested object sits between the privacyPDFCPlus and termsPDF maps, so the reader
            // must call DynamicLink.CREATOR at exactly that point and not after termsPDF.
            if (fireBaseDynamicLink == null) {
                writeInt(0)
            } else {
                writeInt(1)
                fireBaseDynamicLink.writeToParcel(this, flags)
            }

            // termsPDF is the fourth map in this first group; requestCardRegulation and
            // remoteImages later in the sequence use the same layout.
            if (termsPDF == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(termsPDF.size)
                termsPDF.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            }

            // Both intervals share the DoublePointInfo type, so swapping their order on only one
            // side would not fail. The two values would just be exchanged.
            if (balancePointInterval == null) {
                writeInt(0)
            } else {
                writeInt(1)
                balancePointInterval.writeToParcel(this, flags)
            }
            if (serviceMaintenanceInterval == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // With only balancePointInterval set, this pair writes 1, the balance object's
                // bytes, then 0 for the maintenance interval.
                serviceMaintenanceInterval.writeToParcel(this, flags)
            }

            // A nullable Boolean takes two ints: the presence flag, then 1 or 0. null writes 0,
            // false writes 1, 0, and true writes 1, 1.
            if (alertPdvSchedule == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (alertPdvSchedule) 1 else 0)
            }

            // Two more flag-plus-value Booleans follow. With digitalTicketingEnabled and
            // digitalTicketingDesksEnabled both true, the parcel gets 1, 1, 1, 1 for the pair.
            if (digitalTicketingEnabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (digitalTicketingEnabled) 1 else 0)
            }

            if (digitalTicketingDesksEnabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (digitalTicketingDesksEnabled) 1 else 0)
            }

            // A nullable Long writes an int presence flag followed by an 8-byte long. The reader
            // must use readLong for the value, not readInt.
            if (digitalTicketingPollingInterval == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // An interval of 0 still writes flag 1 and then a zero long, so zero stays
                // distinct from an unset interval.
                writeLong(digitalTicketingPollingInterval)
            }

            // The desks interval uses the same int-flag and long layout; when unset, only the int
            // 0 is written.
            if (digitalTicketingDesksPollingInterval == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(digitalTicketingDesksPollingInterval)
            }

            // The icon base URL is a plain string placed between the two Long intervals and
            // couponingEnabled; the reader takes it with readString at the same point.
            writeString(digitalTicketingDesksIconBaseUrl)

            if (couponingEnabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // false still writes 1 and then 0, which the reader turns back into false rather
                // than null.
                writeInt(if (couponingEnabled) 1 else 0)
            }

            // The validity date is kept and written as a string with no parsing here, so its text
            // comes back unchanged.
            writeString(couponingForeverValidityDate)

            if (isBravetroPayIconActive == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Its JSON key comes from IS_CONADPAY_ICON_ACTIVE, but in the parcel only its
                // position matters: it is the flag-plus-value Boolean right after
                // couponingForeverValidityDate.
                writeInt(if (isBravetroPayIconActive) 1 else 0)
            }

            if (webViewUrlInterceptor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // webViewUrlInterceptor and then storeSpecialSignboards each write a flag and
                // their nested bytes; the reader uses their types' CREATOR fields in the same
                // order.
                webViewUrlInterceptor.writeToParcel(this, flags)
            }
            if (storeSpecialSignboards == null) {
                writeInt(0)
            } else {
                writeInt(1)
                storeSpecialSignboards.writeToParcel(this, flags)
            }

            if (inAppReviewEnabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // inAppReviewEnabled sits between two nested objects, so a wrong number of ints
                // here would make Sustainability's creator start at the wrong byte.
                writeInt(if (inAppReviewEnabled) 1 else 0)
            }
            if (sustainability == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // sustainability is the last value before the list; its bytes must end exactly
                // where actionElements' flag begins.
                sustainability.writeToParcel(this, flags)
            }
            // The list writes the flag, then the element count, then each element's own data back
            // to back with no separators.
            if (actionElements == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count is the list's size at write time. An empty list writes 1 and 0 and
                // reads back as an empty list, not null.
                writeInt(actionElements.size)
                // Elements are written in list order and the reader adds them in that order, so
                // each element keeps its position.
                actionElements.forEach { part ->
                    part.writeToParcel(this, flags)
                }
            }
            if (eCommerce == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // eCommerce here and newECommerce further down are separate fields of different
                // types, each with its own flag and place in the sequence.
                eCommerce.writeToParcel(this, flags)
            }
            // A value of 0 days still writes flag 1, then 0. This keeps zero distinct from an
            // unset value.
            if (tutorialExpirationDays == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tutorialExpirationDays)
            }
            // There is no presence flag here. writeStringList records null by itself, and
            // createStringArrayList on the read side returns null for it.
            writeStringList(cookiePersistenceKeys)
            // urlWhoWeAre follows the string list directly with no flag; urlTransparentManifest
            // and userAgentBravetroAppSuffix do the same after pdfWebViewerUrl.
            writeString(urlWhoWeAre)
            if (pdfWebViewerUrl == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // pdfWebViewerUrl is the only flagged value between the two groups of plain
                // strings, and the reader uses PdfWebViewerUrl.CREATOR at that point.
                pdfWebViewerUrl.writeToParcel(this, flags)
            }
            writeString(urlTransparentManifest)
            writeString(userAgentBravetroAppSuffix)
            if (requestCardRegulation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // requestCardRegulation reuses the map layout. For example, a two-entry map writes
                // 1, 2, then key, value, key, value.
                writeInt(requestCardRegulation.size)
                requestCardRegulation.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            }
            if (publicationDate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // publicationDate is stored as a Long, so it has an int flag and then an 8-byte
                // value, with no date conversion in either direction.
                writeLong(publicationDate)
            }
            if (newECommerce == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // newECommerce, collections and refreshCampaign are three nested objects in a row,
                // read back in the same order through their own CREATOR fields.
                newECommerce.writeToParcel(this, flags)
            }
            if (collections == null) {
                writeInt(0)
            } else {
                writeInt(1)
                collections.writeToParcel(this, flags)
            }
            if (refreshCampaign == null) {
                writeInt(0)
            } else {
                writeInt(1)
                refreshCampaign.writeToParcel(this, flags)
            }

            if (remoteImages == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // remoteImages is the last map in the sequence; the flag for dressingEnabled comes
                // right after its final pair.
                writeInt(remoteImages.size)
                remoteImages.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            }

            if (dressingEnabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // dressingEnabled writes 1 and then 1 or 0. The reader's brace-less form follows
                // the same two-int layout.
                writeInt(if (dressingEnabled) 1 else 0)
            }
            if (birthdayDressing == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // birthdayDressing is read back through
                // parcelableCreator<BirthdayDressingConfigModel>() rather than a named CREATOR
                // field.
                birthdayDressing.writeToParcel(this, flags)
            }

            if (antecplusReminderInterval == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // This reminder interval is a Long with the same int-flag and 8-byte layout as the
                // polling intervals.
                writeLong(antecplusReminderInterval)
            }
            if (digitalPreferences == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // digitalPreferences is read back through DigitalPreferencesInfo.CREATOR into a
                // local that keeps the property's name.
                digitalPreferences.writeToParcel(this, flags)
            }
            if (inAppRating == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // inAppRating, like birthdayDressing, is read back through parcelableCreator
                // rather than a named CREATOR field.
                inAppRating.writeToParcel(this, flags)
            }
            if (bravetroDays == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // bravetroDays is the final write. A field added at the end must be written after
                // this block and read after bravetroDaysObj.
                bravetroDays.writeToParcel(this, flags)
            }
        }
    }

    // The companion holds both the Parcel creator and the JSON key constants, so the constructor
    // annotations can refer to the keys by name.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteConfigModel> = object : Parcelable.Creator<RemoteConfigModel> {
            // Maps are rebuilt with nullable String types because readString returns String?. They
            // are then cast to Map<String, String>?. That cast is not checked at runtime, hence
            // the suppression.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): RemoteConfigModel {
                // Every read below mirrors one write in writeToParcel, in the same sequence. The
                // flag is always consumed before the value it guards.
                with(parcel) {
                    // The nested CREATOR must be called only after the flag is read, so it starts
                    // at the first byte of the object's own data.
                    val assets = if (readInt() == 0) null else parcelableCreator<Assets>().createFromParcel(this)
                    // Each nested object reads its flag first. When the flag is 0 the creator is
                    // never called, so only that int is consumed.
                    val webViewInfoObj = if (readInt() == 0) null else WebViewInfo.CREATOR.createFromParcel(this)
                    val radiusObj = if (readInt() == 0) null else Radius.CREATOR.createFromParcel(this)
                    val contacts = if (readInt() == 0) null else Contacts.CREATOR.createFromParcel(this)
                    val osVersionObj = if (readInt() == 0) null else OSVersion.CREATOR.createFromParcel(this)
                    val proximityObj = if (readInt() == 0) null else ProximityInfo.CREATOR.createFromParcel(this)
                    val flyerObj = if (readInt() == 0) null else FlyerInfo.CREATOR.createFromParcel(this)
                    // dematerializationCardId is read without a flag, matching the writeString
                    // that follows flyer; a null written there comes back as null.
                    val dematerializationCardId = readString()
                    val privacyPDF = if (readInt() == 0) {
                        null
                    } else {
                        buildMap<String?, String?> {
                            // The count is read once, before the loop, and the loop then reads
                            // exactly that many key/value pairs. A count of 0 yields an empty map.
                            repeat(readInt()) {
                                // Kotlin evaluates arguments left to right, so the first
                                // readString is the key and the second is the value, mirroring the
                                // write order. If two read keys were equal, put would keep the
                                // later value.
                                put(readString(), readString())
                            }
                        }
                    }
                    val cooperativeProfilePDF = if (readInt() == 0) {
                        null
                    } else {
                        buildMap<String?, String?> {
                            repeat(readInt()) {
                                put(readString(), readString())
                            }
                        }
                    }
                    val privacyPDFCPlus = if (readInt() == 0) {
                        null
                    } else {
                        buildMap<String?, String?> {
                            repeat(readInt()) {
                                put(readString(), readString())
                            }
                        }
                    }
                    // DynamicLink is read between the third and fourth maps, the same place it was
                    // written.
                    val fireBaseDynamicLinkObj = if (readInt() == 0) null else DynamicLink.CREATOR.createFromParcel(this)
                    val termsPDF = if (readInt() == 0) {
                        null
                    } else {
                        buildMap<String?, String?> {
                            repeat(readInt()) {
                                put(readString(), readString())
                            }
                        }
                    }

                    // This reads the balance interval first and the maintenance interval second,
                    // matching the write order. Both use the same creator.
                    val balancePointIntervalObj = if (readInt() == 0) null else DoublePointInfo.CREATOR.createFromParcel(this)
                    val serviceMaintenanceIntervalObj = if (readInt() == 0) null else DoublePointInfo.CREATOR.createFromParcel(this)

                    // Any non-zero value reads as true, so 1 from writeToParcel becomes true and 0
                    // becomes false.
                    val alertPdvSchedule = if (readInt() == 0) {
                        null
                    } else {
                        readInt() != 0
                    }
                    val digitalTicketingEnabled = if (readInt() == 0) {
                        null
                    } else {
                        readInt() != 0
                    }
                    val digitalTicketingDesksEnabled = if (readInt() == 0) {
                        null
                    } else {
                        readInt() != 0
                    }
                    val digitalTicketingPollingInterval = if (readInt() == 0) {
                        null
                    } else {
                        // readLong takes the 8-byte value that writeLong put there; reading an int
                        // instead would leave four bytes behind and shift every later read.
                        readLong()
                    }
                    val digitalTicketingDesksPollingInterval = if (readInt() == 0) {
                        null
                    } else {
                        readLong()
                    }
                    // This is a plain string with no flag, matching the writeString in
                    // writeToParcel.
                    val digitalTicketingDesksIconBaseUrl = readString()
                    val couponingEnabled = if (readInt() == 0) {
                        null
                    } else {
                        readInt() != 0
                    }
                    // The validity date is read between couponingEnabled and
                    // isBravetroPayIconActive, as written.
                    val couponingForeverValidityDate = readString()
                    val isBravetroPayIconActive = if (readInt() == 0) {
                        null
                    } else {
                        readInt() != 0
                    }
                    // These two creators run back to back, the first starting right after
                    // isBravetroPayIconActive's ints.
                    val webViewUrlInterceptorObj = if (readInt() == 0) null else WebViewUrlInterceptor.CREATOR.createFromParcel(this)
                    val storeSpecialSignboardsObj = if (readInt() == 0) null else StoreSpecialSignboards.CREATOR.createFromParcel(this)
                    val inAppReviewEnabled = if (readInt() == 0) {
                        null
                    } else {
                        readInt() != 0
                    }
                    val sustainabilityObj = if (readInt() == 0) null else Sustainability.CREATOR.createFromParcel(this)
                    val actionElements = if (readInt() == 0) {
                        null
                    } else {
                        // buildList with the element type lets each creator result be added
                        // directly. A count of 0 gives an empty list.
                        buildList<ActionElement> {
                            // The repeat count is read once from the parcel, before any element is
                            // read.
                            repeat(readInt()) {
                                // Inside buildList, `this` is the list builder, so this@with is
                                // needed to pass the Parcel to the element creator.
                                add(parcelableCreator<ActionElement>().createFromParcel(this@with))
                            }
                        }
                    }
                    // The eCommerce flag is read right after the last list element's bytes.
                    val eCommerceObj = if (readInt() == 0) null else Ecommerce.CREATOR.createFromParcel(this)

                    // The flag is read first, then the Int value, so an unset value stays null and
                    // 0 stays 0.
                    val tutorialExpirationDays = if (readInt() == 0) {
                        null
                    } else {
                        readInt()
                    }

                    // This pairs with writeStringList. A null list comes back as null, and
                    // otherwise an ArrayList comes back.
                    val cookiePersistenceKeys = createStringArrayList()
                    // urlWhoWeAre comes right after the string list and is read without a flag.
                    val urlWhoWeAre = readString()
                    // The pdfWebViewerUrl flag comes between urlWhoWeAre and
                    // urlTransparentManifest, as in the write order.
                    val pdfWebViewerUrlObj = if (readInt() == 0) null else PdfWebViewerUrl.CREATOR.createFromParcel(this)

                    val urlTransparentManifest = readString()
                    val userAgentBravetroAppSuffix = readString()
                    // Like the earlier maps, this one is rebuilt with nullable types and cast when
                    // the constructor is called.
                    val requestCardRegulation = if (readInt() == 0) {
                        null
                    } else {
                        buildMap<String?, String?> {
                            repeat(readInt()) {
                                put(readString(), readString())
                            }
                        }
                    }
                    // publicationDate uses the same flag-then-readLong pattern as the polling
                    // intervals.
                    val publicationDate = if (readInt() == 0) {
                        null
                    } else {
                        readLong()
                    }
                    // These three objects are read in the order newECommerce, collections,
                    // refreshCampaign.
                    val newECommerceObj = if (readInt() == 0) null else NewECommerce.CREATOR.createFromParcel(this)
                    val collectionsObj = if (readInt() == 0) null else CollectionsConfigModel.CREATOR.createFromParcel(this)
                    val refreshCampaignObj = if (readInt() == 0) null else RefreshCampaignConfigModel.CREATOR.createFromParcel(this)
                    // remoteImages is the last map read; its count drives the loop as in the
                    // others.
                    val remoteImages = if (readInt() == 0) {
                        null
                    } else {
                        buildMap<String?, String?> {
                            repeat(readInt()) {
                                put(readString(), readString())
                            }
                        }
                    }
                    // This has the same flag-then-value layout as the other Booleans, written
                    // without braces.
                    val dressingEnabled = if (readInt() == 0) {
                        null
                    } else readInt() != 0

                    // This reads birthdayDressing through parcelableCreator, the same way assets
                    // and inAppRating are read.
                    val birthdayDressingObj = if (readInt() == 0) null else parcelableCreator<BirthdayDressingConfigModel>().createFromParcel(this)
                    // The reminder interval is read as a flag and then a long, in the position
                    // after birthdayDressing.
                    val antecplusReminderInterval = if (readInt() == 0) {
                        null
                    } else readLong()

                    // Here the creator is named directly on DigitalPreferencesInfo, and the
                    // if-else is written without braces.
                    val digitalPreferences = if (readInt() == 0) {
                        null
                    } else DigitalPreferencesInfo.CREATOR.createFromParcel(this)

                    // inAppRating is read through parcelableCreator<InAppRatingConfigModel>()
                    // after digitalPreferences.
                    val inAppRatingObj = if (readInt() == 0) null else parcelableCreator<InAppRatingConfigModel>().createFromParcel(this)
                    // This is the last read. The parcel position it leaves must be the end of this
                    // object's data.
                    val bravetroDaysObj = if (readInt() == 0) null else BravetroDaysInfo.CREATOR.createFromParcel(this)
                    // Named arguments make the constructor's parameter order irrelevant here. Only
                    // the read sequence above has to match the write order.
                    return RemoteConfigModel(
                        assets = assets,
                        webView = webViewInfoObj,
                        radius = radiusObj,
                        contacts = contacts,
                        OSVersion = osVersionObj,
                        proximity = proximityObj,
                        flyer = flyerObj,
                        dematerializationCardId = dematerializationCardId,
                        privacyPDF = privacyPDF as Map<String, String>?,
                        cooperativeProfilePdf = cooperativeProfilePDF as Map<String, String>?,
                        privacyPDFCPlus = privacyPDFCPlus as Map<String, String>?,
                        fireBaseDynamicLink = fireBaseDynamicLinkObj,
                        termsPDF = termsPDF as Map<String, String>?,
                        balancePointInterval = balancePointIntervalObj,
                        serviceMaintenanceInterval = serviceMaintenanceIntervalObj,
                        alertPdvSchedule = alertPdvSchedule,
                        digitalTicketingEnabled = digitalTicketingEnabled,
                        digitalTicketingDesksEnabled = digitalTicketingDesksEnabled,
                        digitalTicketingPollingInterval = digitalTicketingPollingInterval,
                        digitalTicketingDesksPollingInterval = digitalTicketingDesksPollingInterval,
                        digitalTicketingDesksIconBaseUrl = digitalTicketingDesksIconBaseUrl,
                        couponingEnabled = couponingEnabled,
                        couponingForeverValidityDate = couponingForeverValidityDate,
                        isBravetroPayIconActive = isBravetroPayIconActive,
                        webViewUrlInterceptor = webViewUrlInterceptorObj,
                        storeSpecialSignboards = storeSpecialSignboardsObj,
                        inAppReviewEnabled = inAppReviewEnabled,
                        sustainability = sustainabilityObj,
                        actionElements = actionElements,
                        eCommerce = eCommerceObj,
                        tutorialExpirationDays = tutorialExpirationDays,
                        cookiePersistenceKeys = cookiePersistenceKeys,
                        urlWhoWeAre = urlWhoWeAre,
                        pdfWebViewerUrl = pdfWebViewerUrlObj,
                        urlTransparentManifest = urlTransparentManifest,
                        userAgentBravetroAppSuffix = userAgentBravetroAppSuffix,
                        requestCardRegulation = requestCardRegulation as Map<String, String>?,
                        publicationDate = publicationDate,
                        newECommerce = newECommerceObj,
                        collections = collectionsObj,
                        refreshCampaign = refreshCampaignObj,
                        remoteImages = remoteImages as Map<String, String>?,
                        dressingEnabled = dressingEnabled,
                        birthdayDressing = birthdayDressingObj,
                        antecplusReminderInterval = antecplusReminderInterval,
                        digitalPreferences = digitalPreferences,
                        inAppRating = inAppRatingObj,
                        bravetroDays = bravetroDaysObj
                    )
                }
            }

            // This supplies the array factory Parcelable.Creator requires. Slots start as null.
            override fun newArray(size: Int): Array<RemoteConfigModel?> = arrayOfNulls(size)
        }

        const val ASSETS = "assets"
        const val WEBVIEW = "webView"
        const val RADIUS = "radius"
        const val CONTACTS = "contacts"
        /**
         * This key starts with capitals, and Jackson matches names case-sensitively unless
         * configured otherwise, so the JSON must spell it OSVersion.
         */
        const val OS_VERSION = "OSVersion"
        const val PROXIMITY = "proximity"
        const val FLYER = "flyer"
        const val DEMATERIALIZATION_CARD_ID = "dematerializationCardId"
        const val PRIVACY_PDF = "privacyPDF"
        const val COOPERATIVE_PROFILE_PDF = "cooperativeProfilePdf"
        const val PRIVACY_PDF_C_PLUS = "privacyPDFCPlus"
        const val FIREBASE_DYNAMIC_LINK = "fireBaseDynamicLink"
        const val TERMS_PDF = "termsPDF"
        const val BALANCE_POINT_INTERVAL = "balancePointInterval"
        const val SERVICE_MAINTENANCE_INTERVAL = "serviceMaintenanceInterval"
        const val ALERT_PDV_SCHEDULE = "alertPdvSchedule"
        const val DIGITAL_TICKETING_ENABLED = "digitalTicketingEnabled"
        const val DIGITAL_TICKETING_DESKS_ENABLED = "digitalTicketingDesksEnabled"
        const val DIGITAL_TICKETING_POLLING_INTERVAL = "digitalTicketingPollingInterval"
        const val DIGITAL_TICKETING_DESKS_POLLING_INTERVAL = "digitalTicketingDesksPollingInterval"
        const val DIGITAL_TICKETING_DESKS_ICON_BASE_URL = "digitalTicketingDesksIconBaseUrl"
        const val COUPONING_ENABLED = "couponingEnabled"
        const val COUPONING_FOREVER_VALIDITY_DATE = "couponingForeverValidityDate"
        /**
         * The constant's name differs from its string; the JSON key is the string
         * isBravetroPayIconActive.
         */
        const val IS_CONADPAY_ICON_ACTIVE = "isBravetroPayIconActive"
        const val WEBVIEW_URL_INTERCEPTOR = "webViewUrlInterceptor"
        const val STORE_SPECIAL_SIGNBOARDS = "storeSpecialSignboards"
        const val IN_APP_REVIEW_ENABLED = "inAppReviewEnabled"
        const val SUSTAINABILITY = "sustainability"
        const val ACTION_ELEMENTS = "actionElements"
        /**
         * ECOMMERCE and NEW_ECOMMERCE are two different keys bound to two different properties.
         */
        const val ECOMMERCE = "eCommerce"
        const val TUTORIAL_EXPIRATION_DAYS = "tutorialExpirationDays"
        const val COOKIE_PERSISTENCE_KEYS = "cookiePersistenceKeys"
        const val URL_WHO_WE_ARE = "urlWhoWeAre"
        const val PDF_WEBVIEWER_URL = "pdfWebViewerUrl"
        const val URL_TRANSPARENT_MANIFEST = "urlTransparentManifest"
        const val USER_AGENT_BRAVETRO_APP_SUFFIX = "userAgentBravetroAppSuffix"
        const val REQUEST_CARD_REGULATION = "requestCardRegulation"
        const val PUBLICATION_DATE = "publicationDate"
        const val NEW_ECOMMERCE = "newECommerce"
        const val COLLECTIONS = "collections"
        const val REFRESH_CAMPAIGN = "refreshCampaign"
        const val REMOTE_IMAGES = "remoteImages"
        const val DRESSING_ENABLED = "dressingEnabled"
        const val BIRTHDAY_DRESSING = "birthdayDressing"
        const val ANTECPLUS_REMINDER_INTERVAL = "antecplusReminderInterval"
        const val DIGITAL_PREFERENCES = "digitalPreferences"
        const val IN_APP_RATING = "inAppRating"
        /**
         * This is the last key, matching bravetroDays, the final property in the constructor and
         * in the parcel sequence.
         */
        const val BRAVETRO_DAYS = "bravetroDays"
    }
}
