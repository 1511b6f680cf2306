/*
 * Holds the server's reply to a card enrollment and turns it into the app's card models.
 * creditCardParsed maps the fields by position into a CreditCard, while asResponseAddCreditCard
 * copies them into a CreditCardJson through a Gson serialize-then-parse pass. Both getters build a
 * fresh object on each access, so a field changed after one read shows up in the next.
 */
package com.dravitro.wallet.api.messages.responses

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.dravitro.wallet.api.messages.base.ApiResponse
import com.dravitro.wallet.api.messages.models.CardMdesInfo
import com.dravitro.wallet.api.messages.models.CreditCardJson
import com.dravitro.wallet.domain.BillingAddress
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.domain.ExternalCardDataDetails

class ResponseCardExternalServiceEnrollment: ApiResponse() {
    var id: Int = 0
        private set
    var cardAlias: String? = null
        private set
    var cardHolder: String? = null
        private set
    var cardNumber: String? = null
        private set
    var cardExpirationDate: String? = null
        private set
    var cardType: Int = 0
        private set
    var cardTypeName: String? = null
        private set
    var imageUrl: String? = null
        private set
    /**
     * The JvmName annotations fix the accessor names Java code sees, here getIsVerified and
     * setIsVerified instead of the defaults Kotlin derives for an is-prefixed property.
     */
    @get:JvmName("getIsVerified")
    @set:JvmName("setIsVerified")
    var isVerified: Boolean? = null
    @set:JvmName("setIsDefault")
    var isDefault: Boolean = false
    @set:JvmName("setIsEpiring")
    var isExpiring: Boolean = false
    @set:JvmName("setIsExpired")
    var isExpired: Boolean = false
    var billingAddress: BillingAddress? = null
    var mdesInfo: CardMdesInfo? = null
    var cardLayout: JsonObject? = null
    var contract: String? = null
    var ccType: Int = 0
        private set
    var externalCardType: Int = 0
        private set
    var externalCardDataDetails: ExternalCardDataDetails? = null

    /**
     * The card fields this response lacks are filled with fixed values, 0, 0, "***", null and
     * null, and the layout object becomes its JSON text, or null when absent.
     */
    val creditCardParsed: CreditCard
        get() = CreditCard(
            id ,
            cardAlias,
            cardHolder,
            cardNumber,
            0,
            0,
            "***",
            null,
            null,
            cardTypeName,
            cardType,
            imageUrl,
            billingAddress,
            isVerified,
            isDefault,
            mdesInfo,
            cardLayout?.toString(),
            contract,
            ccType,
            externalCardDataDetails,
            isExpiring,
            isExpired,
            cardExpirationDate  // ‚Üê Mapear el campo directo
        )

    val asResponseAddCreditCard: ResponseAddCreditCard
        get() {
            val card = ResponseAddCreditCard()
            card.creditCard = toCreditCardJson()
            return card
        }

    // Converts this response into a CreditCardJson by a JSON round trip.
    private fun toCreditCardJson(): CreditCardJson {
        val gson = Gson()
        // Gson serializes this whole object, so CreditCardJson receives every field whose JSON
        // name matches one of its own, and names it lacks are dropped when parsing.
        val jsonString = GsonInstrumentation.toJson(gson, this)
        return GsonInstrumentation.fromJson(gson, jsonString, CreditCardJson::class.java)
    }
}
