/*
 * Holds the string keys that name the images and animations used across the app's screens. The
 * values are short camelCase identifiers, not full addresses, and they never change at runtime.
 * Each key is a const val, so the compiler copies the literal into every place that uses it.
 * Renaming a constant therefore leaves the key unchanged, while editing a value changes the string
 * that every caller passes on.
 */
package it.bravetro.app.constants

/**
 * As an object with only const members, it has no state and needs no initialisation, and every
 * member is a compile-time String.
 */
object ImageUrlConstants {
    const val DECORO_DX_INSURANCE = "decoroDxInsurance"
    const val DECORO_SX_INSURANCE = "decoroSxInsurance"
    const val INSURANCE_LIGHT_SCREEN = "insurancesLightScreen"
    const val INSURANCE_GUEST_SCREEN = "insurancesGuestScreen"
    const val INSURANCE_EMPTY_SCREEN = "insurancesEmptyScreen"
    const val TRAVEL_SERVICE_HEADER = "travelServiceHeader"
    const val RANKING_BAR_GRAPH = "rankingBarGraph"
    const val BRAVETRO_DAYS_EMPTY_BOX = "bravetroDaysEmptyBox"
    const val HEADER_COUPON_SPESA = "headerCouponSpesa"
    const val HEADER_VOUCHER_TRAVEL = "headerVoucherTravel"
    const val HEADER_REFRESH_CAMPAIGN = "headerRefreshCampaign"
    /**
     * This constant and several others below use camelCase names instead of the upper-case style
     * of the rest. Callers refer to them by these exact names, so renaming one means updating
     * every reference.
     */
    const val rewardsEmptyBox = "rewardsEmptyBox"
    const val REFRESH_COUPON_CHOICE_ICON = "refreshCouponChoiceIcon"
    const val COLLECTED_COUPONS = "collectedCoupons"
    const val APP_TUDAY = "appTuday"
    const val DIGITAL_PREFERENCES_ANIM = "digitalPreferencesAnim"
    const val ANTE_CPLUS_DIALOG_HEADER = "anteCPlusDialogHeader"
    /**
     * The four info logo keys differ only in their trailing digit, 1 to 4. Their values begin with
     * a different prefix than the constant names, so when matching keys, search by the value
     * string rather than the constant name.
     */
    const val BRAVETRO_DAYS_INFO_LOGO_1 = "conadDaysInfoLogo1"
    const val BRAVETRO_DAYS_INFO_LOGO_2 = "conadDaysInfoLogo2"
    const val BRAVETRO_DAYS_INFO_LOGO_3 = "conadDaysInfoLogo3"
    const val BRAVETRO_DAYS_INFO_LOGO_4 = "conadDaysInfoLogo4"
    const val POST_UPDATE_IMAGE = "postUpdateImage"
    const val MONEY_ICON = "moneyIcon"
    const val ICONA_ASSOCIAZIONE_CARTA_UTENTE_LIGHT = "iconaAssociazioneCartaUtenteLight"
    const val ICONA_RICHIESTA_CARTA_UTENTE_LIGHT = "iconaRichiestaCartaUtenteLight"
    const val ICONA_ONBOARDING = "iconaOnboarding"
    const val ICONA_COUPON_TRAVEL = "iconaCouponTravel"
    const val ICONA_CARTE_INSIEME = "iconaCarteInsieme"
    const val ICONA_COUPON_TUTORIAL_IN_STORE = "iconaCouponTutorialInStore"
    const val ICONA_COUPON_TUTORIAL_ONLINE = "iconaCouponTutorialOnline"
    const val ONBOARDING_CARD_NEWS = "onboardingCardNews"
    const val ONBOARDING_CHIP_NEWS = "onboardingChipNews"
    const val ONBOARDING_CARD_FEATURES = "onboardingCardFeatures"
    const val ONBOARDING_CHIP_FEATURES = "onboardingChipFeatures"
    const val ICONA_REGISTRAZIONE_START = "iconaRegistrazioneStart"
    const val ICONA_REGISTRAZIONE_LIGHT_CREDENZIALI = "iconaRegistrazioneLightCredenziali"
    const val ICONA_REGISTRAZIONE_COMPLETATA = "iconaRegistrazioneCompletata"
    const val ICONA_REGISTRAZIONE_CONSENSI = "iconaRegistrazioneConsensi"
    const val ICONA_REGISTRAZIONE_SCANNER = "iconaRegistrazioneScanner"
    /**
     * The literal is wrapped onto the next line only for length; the key is still one unbroken
     * string.
     */
    const val ICONA_REGISTRAZIONE_CHECK_RICHIESTA_CARTA =
        "iconaRegistrazioneCheckRichiestaCarta"
    const val ICONA_REGISTRAZIONE_STORE_LOCATOR = "iconaRegistrazioneStoreLocator"
    const val ICONA_REGISTRAZIONE_PROPOSTA_CARTA = "iconaRegistrazionePropostaCarta"
    const val ICONA_REGISTRAZIONE_EMAIL_INVIATA = "iconaRegistrazioneEmailInviata"
    const val HEY_BRAVETRO_ASSICURAZIONI_LOGO = "heyBravetroAssicurazioniLogo"
    const val ICONA_TYP_REFRESH = "iconaTYPRefresh"
    const val doubleSidedCard = "doubleSidedCard"
    const val COLLECTIONS_HUB_STAMPS_CARD = "collectionsHubStampsCard"
    const val COLLECTIONS_HUB_VOUCHERS_CARD = "collectionsHubVouchersCard"
    const val COLLECTIONS_HUB_CATALOG_CARD = "collectionsHubCatalogCard"
    const val COLLECTIONS_HUB_PLACEHOLDER = "collectionsHubPlaceholder"
    /**
     * The community voucher keys keep the camelCase constant style, and each name repeats its
     * value exactly.
     */
    const val communityVouchersDonatedEmptyIco =
        "communityVouchersDonatedEmptyIco"
    const val communityVouchersDonateErrorIco =
        "communityVouchersDonateErrorIco"
    const val communityVouchersDonateIco = "communityVouchersDonateIco"
    const val communityVouchersTYIco = "communityVouchersTYIco"
    const val ICONA_FACEID = "iconaFaceid"
    const val ICONA_FINGERPRINT = "iconaFingerprint"
    const val ICONA_LUCCHETTO = "iconaLucchetto"
    const val ICONA_MARGHERITA_ARANCIONE = "iconaMargheritaArancione"
    const val communityVouchersSearchEmptyIco =
        "communityVouchersSearchEmptyIco"
    const val communityVouchersDonatedHeaderImage =
        "communityVouchersDonatedHeaderImage"
    const val communityVouchersDonatedBoxMagheritaIco =
        "communityVouchersDonatedBoxMagheritaIco"
    const val communityVouchersDonatedMargheritaIco =
        "communityVouchersDonatedMargheritaIco"
    const val ICONA_ERRORE_GENERICO = "iconaErroreGenerico"
    const val ICONA_CLESSIDRA_BLOCCO_DONAZIONI =
        "iconaClessidraBloccoDonazioni"
    const val ICONA_PREMI_PER_EDIZIONE = "iconaPremiPerEdizione"
    const val ICONA_ATTENZIONE = "iconaAttenzione"
    const val ICONA_SILVER_PARTNERS = "iconaSilverPartners"
    const val digitalStampsRulesIcon = "digitalStampsRulesIcon"

    const val FIREWORKS = "fireworks"

    const val iconaPolliceKo = "iconaPolliceKo"
    const val iconaClessidraAnimata = "iconaClessidraAnimata"

    // Margherite
    const val MARGHERITA_GRIGIA = "margheritaGrigia"
    /**
     * Carries its own separate key ending in 2, distinct from the plain grey one above, so the two
     * are not interchangeable.
     */
    const val MARGHERITA_GRIGIA2 = "margheritaGrigia2"
    const val MARGHERITA_VERDE = "margheritaVerde"
}
