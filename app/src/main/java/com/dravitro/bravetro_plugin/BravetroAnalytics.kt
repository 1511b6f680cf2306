/*
 * Holds the handler that analytics events go to and the fixed names used to describe those events.
 * A caller picks a TrackingType, a TrackingName and context values keyed by KeyPath. The
 * sendAnalyticsWithTrackingType extension turns each of these into its string form before the
 * handler receives it. The handler starts as CustomAnalytics and is replaced through
 * setAnalyticsListener or by assigning the field directly.
 */
package com.dravitro.bravetro_plugin

object BravetroAnalytics {

    @JvmField
    var analyticsBravetro: SPKAnalyticsInterfaceHandler = CustomAnalytics()

    /**
     * Only swaps the stored handler; any code that reads analyticsBravetro afterwards sends to the
     * new one.
     */
    fun setAnalyticsListener(analytics: SPKAnalyticsInterfaceHandler) {
        analyticsBravetro = analytics
    }

    /**
     * There is no toString override here, so the handler receives the constant names "Action" and
     * "State".
     */
    enum class TrackingType {
        Action, State
    }

    /**
     * The handler receives each constant's label, not its name. Several constants repeat a label,
     * and the handler cannot tell the events of such constants apart.
     */
    enum class TrackingName(val value: String) {
        ChoosePIN("CTA Scelta PIN"),
        InsertOTP("Scelta OTP"),
        ChoosePaymentPIN("Scelta PIN pagamenti MP"),
        VerifyPhoneNumber("Codice verifica numero MP"),
        TapResendOTP("LINK invia di nuovo codice MP"),

        OptionFingerprintMP("Opzione fingerprint MP"),
        CTAAttivaFingerprintMP("CTA attiva fingerprint MP"),
        DialogActivationFingerprintMP("Dialog attivazione fingerprint MP"),
        CancelActivationFingerprintMP("Annulla attivazione fingerprint MP"),
        InsertPINActivationFingerprintMP("Inserimento PIN attivazione fingerprint MP"),
        SystemError("Errore di sistema"),
        DialogPINlimitMaxMP("Dialog PIN limite max MP"),
        CTANonOraFingerprintMP("CTA non ora fingerprint MP"),

        ActivationServiceMPCompleted("Attivazione servizio MP completata"),
        CTAAddCartaFromActivation("CTA Aggiungi carta da attivazione MP"),
        CTANotAddCartaFromActivation("CTA non ora aggiunta carta da attivazione MP"),
        CTAAddCartaFromOverviewServiceMP("CTA aggiungi carta da overview servizio MP"),

        AssociazioneCartaMP("Associazione carta MP"),
        ActivationBravetroCardMP("Attiva BravetroCard MP"),
        InsertDataBravetroCardMP("Inserimento dati BravetroCard MP"),
        CTASaveBravetroCardMP("CTA salva BravetroCard MP"),
        InsertPINBravetroCardMP("Inserimento PIN BravetroCard MP"),
        /**
         * Same label as SystemErrorAssociateCardThirds, while SystemError uses a different text.
         */
        InsertPINSystemError("Errore Sistema"),
        ConfirmInsertBravetroCardMP("Conferma inserimento BravetroCard MP"),
        CTACloseAssociationBravetroCard("CTA chiudi associazione BravetroCard"),

        YourCardsMP("Le tue carte MP"),
        CTAOkCloseYourCards("CTA ok chiudi le tue carte"),
        VoceYourCradsMP("VOCE le tue carte MP"),
        FormAssociationCardsThirdsMP("Form associazione cartaterzi MP"),
        ErrorData("Errore dati"),
        CTASaveCard("CTA Salva carta"),
        SystemErrorAssociateCardThirds("Errore Sistema"),
        DialogChargeCardThird("Dialog addebito cartaterzi MP"),
        CTAContinueChargeCardThird("CTA Continua addebito cartaterzi"),
        FormDataForChargeMP("Form dati per addebito MP"),
        AssociateThirdKOMP("Associazione cartaterzi KO MP"),
        CTATryAgainAssociationCardThird("CTA Riprova associazione cartaterzi"),
        AssociateThirdOKMP("Associazione cartaterzi OK MP"),
        CTACloseAssociationCardThird("CTA Chiudi associazione cartaterzi"),

        /**
         * Same label as VoceYourCradsMP, so both constants arrive as one event name.
         */
        VoceYourCardsMP("VOCE le tue carte MP"),
        SaldoBravetroCard("ITEM Saldo BravetroCard MP"),
        ITEMChangefavoriteCardMP("ITEM Cambia carta preferita MP"),
        DialogChangeFavoriteCardMP("Dialog cambia carta MP"),
        CTAContinueChangeFavoriteCardMP("CTA Continua Cambia carta MP"),
        ITEMRenameCardMP("ITEM Rinomina carta MP"),
        RenameCardMP("Rinomina carta MP"),
        SaveNameCardMP("ITEM salva nome carta MP"),
        DeleteCardMP("ITEM Elimina carta MP"),
        RequestFPForDeleteCardMP("Richiesta FP eliminazione carta MP"),
        RequestPINDeleteCardMP("Richiesta PIN eliminazione carta MP"),
        MessageDeletedCardMP("Carta eliminata MP"),
        ITEMMoreMP("ITEM More MP"),
        MenuMoreMP("Menu more MP"),
        VOCERecoverPINMP("VOCE Recupera PIN MP"),
        RecoverPINMP("Recupera PIN MP"),
        CTAContinueRequestPINMP("CTA Continua richiesta PIN MP"),
        CTACancelRequestPINMP("CTA Annulla richiesta PIN MP"),
        VOCEEnableFPPM("VOCE Abilitazione FP MP"),
        EnableFPMP("Abilitazione FP MP"),
        ToggleActivationFP("TOGGLE attiva FP"),
        ToggleDeactivateFP("TOOGLE disattiva FP"),

        DialogRequestPayment("Dialog richiesta pagamento"),
        CTAOKRequestPayment("CTA Ok richiesta pagamento"),
        SwipeNotificaPush("SWIPE notifica push"),
        RequestPaymentMP("Richiesta pagamento MP"),
        ScrollForPayWithPINMP("Scorri per pagamento MP"),
        RequestPINForPayment("Richiesta PIN pagamento MP"),
        PaymentSuccess("Pagamento effettuato con successo"),
        PaymentError("Pagamento non effettuato"),
        TryAgainPayment("CTA riprova pagamento MP"),
        /**
         * Same label as ScrollForPayWithPINMP.
         */
        ScrollForPayWithFPMP("Scorri per pagamento MP"),
        TrakingDialogFPForPayMP("Dialog utilizzo FP MP"),
        CTADeletePaymentWithFP("CTA Annulla pagamento FP"),
        ChoiceFPorPin("Procedi FP o inserisci PIN"),
        ContinuePaymentWithFP("CTA Continua pagamento FP"),
        TryAgainPaymentWithFP("CTA Riprova pagamento FP"),
        ContinuePaymentInsertPIN("CTA Inserisci PIN MP"),
        /**
         * Same label as RequestPINForPayment. The next two constants likewise share their labels
         * with PaymentSuccess and PaymentError.
         */
        RequestPINAfterFingerPrint("Richiesta PIN pagamento MP"),
        PaymentSuccessAfterFingerPrint("Pagamento effettuato con successo"),
        PaymentErrorAfterFingerPrint("Pagamento non effettuato"),
        TryAgainPaymentAfterFingerPrint("CTA Riprova pagamento"),
        CTAContinueChangeCardMP("CTA Continua Cambio carta MP"),
        ChangePaymentCardMP("Cambio carta in pagamento MP"),
        CompleteChangeCardMP("ITEM Cambio carta MP"),
        ErrorInsertPINForPayment("Errore digitazione PIN pagamento MP"),
        DialogErrorServiceNonAvailableMP("Dialog errore servizio non disponibile MP"),
        ErrorFPPaymentMP("Errore FP pagamento MP"),
        DeadlinePaymentMP("Scadenza richiesta di pagamento MP"),
        ErrorBravetroCardNotAvailable("Error BravetroCard non utilizzabile"),

        TransactionsHistory("Storico pagamenti MP"),
        TransactionTap("VOCE Singola transazione MP"),
        TransactionDetails("Dettaglio transazione MP"),
        TransactionsOtherCardsTap("VOCE Carte terzi MP"),
        TransactionsBravetroCardTap("VOCE Carte Bravetro MP"),
        TransactionsShowTap("ITEM Mostra carte MP"),
        TransactionsOrderTap("ITEM Ordina carte MP"),

        /**
         * Its label differs from ErrorBravetroCardNotAvailable's, so the two are counted as separate
         * events.
         */
        BravetroCardNotAvailable("Errore BravetroCard non utilizzabile");

        /**
         * String templates and toString calls yield the label, while name still returns the Kotlin
         * identifier; for example, ChoosePIN becomes "CTA Scelta PIN".
         */
        override fun toString() = value
    }

    /**
     * Keys of the context data map; each key is replaced by its label before the handler gets the
     * map.
     */
    enum class KeyPath(val value: String) {
        Userid("Userid"),
        NomeFlusso("Nome Flusso"),
        StepFlusso("Step Flusso"),
        EvStepFlusso("evStepFlusso"),
        EvSystemError("evErroreSistema"),
        MsgError("Msg errore"),
        EvServizioMPAttivo("evServizioMPAttivo"),
        CircuitoCardMP("CircuitoCartaMP"),
        EvBravetroCardWallet("EvBravetroCardWallet"),
        AssociateCards("Carte Associate"),
        PaymentMethodsMP("MetodiPagamentoWalletMP"),
        DefaultPaymentMethodMP("MetodoPagamentoPreferitoMP"),
        EvErrorData("evErroreDati"),
        InputError("Input Errore"),
        EvCartaTerziWallet("evCartaTerziWallet"),
        EvChangeCardMP("evCambioCartaMP"),
        EvRenameCardMP("evRinominaCartaMP"),
        EvCardDeletedMP("evCartaEliminataMP"),
        ImportPaymentMP("Importo Pagamento MP"),
        EvChangeCardDuringPaymentMP("evCartaCambiataInCorsoMP"),
        IdStore("IDNegozio"),
        IdCoop("IDCooperativa"),
        DataPaymentMP("Data Pagamento MP"),
        HourPaymentMP("Ora Pagamento MP"),
        /**
         * Its label has a space, unlike the label of PresenzaSconto, so the two constants produce
         * different context keys.
         */
        DiscountPresent("Presenza sconto"),
        AuthenticationPaymentMP("AutenticazionePagamentoMP"),
        EvPaymentMake("evPagamentoEffettuato"),
        EvPaymentKO("evPagamentoKO"),
        EvCardChangedMP("evCardChangedMP"),
        PaymentWrongPIN("evErrorePagamentoPIN"),
        /**
         * Same label as PaymentWrongPIN, so in one context map the two keys collapse into one.
         */
        PaymentFPError("evErrorePagamentoPIN"),
        TransactionsCount("NumeroTransazioniEffettuateMP"),
        TransactionStatus("StatoTransazioneMP"),
        NumeroCarteWallet("NumeroCarteWalletMP"),
        ErrorBravetroCard("evErroreBravetroCard"),
        ErroreScadenzaRichiesta("evErroreScadenzaRichiesta"),
        PresenzaSconto("PresenzaSconto");

        /**
         * Works like the override in TrackingName: the label is the string form.
         */
        override fun toString() = value
    }
}
