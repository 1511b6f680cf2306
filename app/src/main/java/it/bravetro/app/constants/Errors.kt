/*
 * Groups error-code strings by the request they belong to, for comparison with a received code.
 * Each value ends with an HTTP status number such as 400, 404, 409 or 503. As const val entries
 * they can be used directly as when branch conditions.
 */
package it.bravetro.app.constants

object Errors {

    // Registration
    object REGISTRATION {
        /**
         * Registration for email failed.
         */
        const val REGISTRATION_FAILED = "USR_POST_DIGITAL_SIGN_NOT_VALID_400"

        /**
         * Email not found.
         */
        const val EMAIL_NOT_YET_REGISTERED = "EMAIL_VRF_PUT_MAIL_NOT_FOUND_404"

        /**
         * Unlike its neighbours, this value starts with CRD_CHK_POST and the constant's name does
         * not repeat it, so trace it by value.
         */
        const val CARD_ALREADY_REGISTERED = "CRD_CHK_POST_ALREADY_REGISTERED_CARD_409"

        const val USR_POST_REMOTE_GENERIC_ERROR_503 = "USR_POST_REMOTE_GENERIC_ERROR_503"
        const val USR_POST_GENERIC_ERROR_503 = "USR_POST_GENERIC_ERROR_503"
        const val USR_POST_SHOP_NOT_FOUND_404 = "USR_POST_SHOP_NOT_FOUND_404"
        const val USR_POST_INVALID_REQUEST_400 = "USR_POST_INVALID_REQUEST_400"
        const val USR_POST_EMAIL_ALREADY_USED_409 = "USR_POST_EMAIL_ALREADY_USED_409"

        /**
         * These codes cover the same 400, 404 and 503 outcomes as the USR_POST group. Each group
         * has two 503 values that differ only by REMOTE_, so catching both needs both constants.
         */
        const val SCL_SGIN_POST_INVALID_SOCIAL_TOKEN_400 = "SCL_SGIN_POST_INVALID_SOCIAL_TOKEN_400"
        const val SCL_SGIN_POST_SHOP_NOT_FOUND_404 = "SCL_SGIN_POST_SHOP_NOT_FOUND_404"
        const val SCL_SGIN_POST_GENERIC_ERROR_503 = "SCL_SGIN_POST_GENERIC_ERROR_503"
        const val SCL_SGIN_POST_REMOTE_GENERIC_ERROR_503 = "SCL_SGIN_POST_REMOTE_GENERIC_ERROR_503"
        const val SCL_SGIN_POST_INVALID_REQUEST_400 = "SCL_SGIN_POST_INVALID_REQUEST_400"
    }

    // User sent data about loyalty card association request.
    object CARD_REQUEST {
        /**
         * IBAN not valid for a Bravetro card.
         */
        const val IBAN_NOT_VALID_FOR_BRAVETRO_CARD = "IBAN_VRFY_PUT_IBAN_NOT_VALID_FOR_BRAVETRO_CARD_400"

        /**
         * Card already associated to the requested user.
         */
        const val CARD_ALREADY_ASSOCIATED = "ASSC_DMTRZ_CRD_POST_INCONGRUENT_DATA_400"
    }

    object CARD_PLUS_CHECK {
        /**
         * Errore quando l'email è già presente
         */
        const val CRD_PLUS_CHK_PUT_EMAIL_GCC_ALREADY_PRESENT_409 = "CRD_PLUS_CHK_PUT_EMAIL_GCC_ALREADY_PRESENT_409"

        /**
         * Errore quando l'email non è aggiornabile
         */
        const val CRD_PLUS_CHK_PUT_EMAIL_GCC_NOT_UPDATABLE_400 = "CRD_PLUS_CHK_PUT_EMAIL_GCC_NOT_UPDATABLE_400"

        /**
         * utente non trovato
         */
        const val CRD_PLUS_CHK_PUT_GCC_USER_NOT_FOUND_404 = "CRD_PLUS_CHK_PUT_GCC_USER_NOT_FOUND_404"

    }

    object CHECK_SOCIAL_ASSOCIATION {
        /**
         * The two 409 values below differ only by _TO_SOCIAL before the status, so match on the
         * full string; a startsWith check on the shorter one's stem would catch both.
         */
        const val USER_NOT_FOUND = "SCL_CHK_ASSC_PUT_USER_NOT_FOUND_404"

        const val USER_ALREADY_ASSOCIATED = "SCL_CHK_ASSC_PUT_SOCIAL_USER_ALREADY_ASSOCIATED_409"

        const val USER_ALREADY_ASSOCIATED_TO_SOCIAL = "SCL_CHK_ASSC_PUT_SOCIAL_USER_ALREADY_ASSOCIATED_TO_SOCIAL_409"
    }

    object REGISTRATION_CARD_DATA_CHECK {

        /**
         * Separate from CARD_REQUEST.CARD_ALREADY_ASSOCIATED, whose value also ends in
         * INCONGRUENT_DATA_400 but starts with ASSC_DMTRZ_CRD_POST.
         */
        const val ASSC_CRD_CHK_PUT_INCONGRUENT_DATA_400 = "ASSC_CRD_CHK_PUT_INCONGRUENT_DATA_400"

        const val ASSC_CRD_CHK_PUT_REMOTE_FIELD_CHECK_400 = "ASSC_CRD_CHK_PUT_REMOTE_FIELD_CHECK_400"

        const val ASSC_CRD_CHK_PUT_USER_WITH_ALREADY_ASSOCIATED_CARD_409 = "ASSC_CRD_CHK_PUT_USER_WITH_ALREADY_ASSOCIATED_CARD_409"
    }



    object DIGITAL_STAMP_BALANCE {
        /**
         * User does not have a balance
         */
        const val USR_BLNC_RCV_GET_ESB_NOTFOUND_404 = "USR_BLNC_RCV_GET_ESB_NOTFOUND_404"
    }

    /**
     * Seven donation codes: three 400 for data, card type or remote field checks, three 404 for a
     * missing card, missing user or inactive user, and one remote 503.
     */
    object DIGITAL_STAMP_DONATION {
        const val DIGITAL_STAMPS_DONATION_POST_FIDELITY_INCONGRUENT_DATA_400 = "DIGITAL_STAMPS_DONATION_POST_FIDELITY_INCONGRUENT_DATA_400"
        const val DIGITAL_STAMPS_DONATION_POST_BRAVETRO_CARD_NOT_ALLOWED_400 = "DIGITAL_STAMPS_DONATION_POST_BRAVETRO_CARD_NOT_ALLOWED_400"

        const val DIGITAL_STAMPS_DONATION_POST_FIDELITY_CARD_NOT_FOUND_404 = "DIGITAL_STAMPS_DONATION_POST_FIDELITY_CARD_NOT_FOUND_404"
        const val DIGITAL_STAMPS_DONATION_POST_USER_NOT_FOUND_404 = "DIGITAL_STAMPS_DONATION_POST_USER_NOT_FOUND_404"
        const val DIGITAL_STAMPS_DONATION_POST_USER_NOT_ACTIVE_404 = "DIGITAL_STAMPS_DONATION_POST_USER_NOT_ACTIVE_404"

        const val DIGITAL_STAMPS_DONATION_POST_REMOTE_FIELD_CHECK_400 = "DIGITAL_STAMPS_DONATION_POST_REMOTE_FIELD_CHECK_400"
        const val DIGITAL_STAMPS_DONATION_POST_REMOTE_GENERIC_ERROR_503 = "DIGITAL_STAMPS_DONATION_POST_REMOTE_GENERIC_ERROR_503"

    }
}
