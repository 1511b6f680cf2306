/*
 * Request message carrying a card's id, number, holder, PIN and alias for enrollment with an
 * external service; its type fixes the reply to ResponseCardExternalServiceEnrollment.
 */
package com.dravitro.wallet.api.messages.requests

import com.dravitro.wallet.api.messages.base.ApiSessionRequest
import com.dravitro.wallet.api.messages.enums.RequestType
import com.dravitro.wallet.api.messages.responses.ResponseCardExternalServiceEnrollment

class CreditCardExternalServiceEnrollment(
    val idCreditCard: Int,
    val panCard: String,
    val holderCard: String,
    val pinCard: String,
    val aliasCard: String
):ApiSessionRequest<ResponseCardExternalServiceEnrollment>(RequestType.CREDIT_CARD_EXTERNAL_SERVICE_ENROLLMENT)
