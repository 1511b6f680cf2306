package it.bravetro.app.view.sustainability.tracking

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackAction
import javax.inject.Inject

/**
 * Tracciamento della home page della sezione sostenibilità
 */
class SustainabilityHomeTrackingHelper @Inject constructor() {

    /**
     * Shared by every initiative CTA below. The events differ only in their "Iniziativa
     * Sostenibilita" value, plus extra keys for Aworld and Palio.
     */
    companion object{
        private const val ACTION_SOSTENIAMO_IL_FUTURO_INIZIATIVA_COMMUNITY = "Sosteniamo il futuro_iniziativa community"
    }

    /**
     *  Evento al tap sulla CTA "assenza iniziative" se non presenti iniziative relative alla sezione sostenibilità
     */
    fun tapSuCtaAssenzaIniziative(exitLink: String? = null){
        // These vararg calls pass only the listed pairs. Unlike the map-based events further down,
        // they do not start from createCommonTrackingData().
        TrackingManager.trackAction(
            actionName = "Sostenibilita_CTA assenza iniziative",
            contextData = *when {
                // A null exitLink spreads an empty array, so the action is sent with no extra data
                // at all.
                exitLink!= null -> arrayOf("Exit Link" to exitLink)
                else -> emptyArray()
            }
        )
    }

    /**
     * Evento al tap sulla CTA "Scopri di più sul nostro progetto di sostenibilità!"
     */
    fun tapSuCtaProgettoSostenibilita(exitLink: String? = null){
        TrackingManager.trackAction(
            actionName = "CTA progetto sostenibilita",
            contextData = *when {
                exitLink!= null -> arrayOf("Exit Link" to exitLink)
                else -> emptyArray()
            }
        )
    }

    /**
     * Evento al tap sulla CTA iniziativa CORIPET
     */
    fun tapSuCtaIniziativaCoripet(){
        TrackingManager.trackAction(
            actionName = ACTION_SOSTENIAMO_IL_FUTURO_INIZIATIVA_COMMUNITY,
            contextData = *arrayOf(
                "Iniziativa Sostenibilita" to "Coripet"
            )
        )
    }

    /**
     * Evento al tap sulla CTA iniziativa MISSIONI PER L’AMBIENTE
     */
    fun tapSuCtaIniziativaMissioniPerLAmbiente(){
        TrackingManager.trackAction(
            actionName = ACTION_SOSTENIAMO_IL_FUTURO_INIZIATIVA_COMMUNITY,
            contextData = *arrayOf(
                "Iniziativa Sostenibilita" to "Aworld",
                "Iniziativa_Community" to "Missioni per l’ambiente"
            )
        )
    }

    /**
     * Evento al tap sulla CTA iniziativa COLLECTION THUN
     */
    fun tapSuCtaCollectionThun(){
        TrackingManager.trackAction(
            actionName = ACTION_SOSTENIAMO_IL_FUTURO_INIZIATIVA_COMMUNITY,
            contextData = *arrayOf(
                "Iniziativa Sostenibilita" to "Thun"
            )
        )
    }

    /**
     * Evento al tap sulla CTA iniziativa GAMIFICATION
     */
    fun tapSuCtaIniziativaGamification(numeroEdizione: String){
        // numeroEdizione is sent as given, as a string.
        TrackingManager.trackAction(
            actionName = ACTION_SOSTENIAMO_IL_FUTURO_INIZIATIVA_COMMUNITY,
            contextData = *arrayOf(
                "Iniziativa Sostenibilita" to "Palio",
                "Numero Edizione" to numeroEdizione
            )
        )
    }

    /**
     * Evento al tap sulla CTA in evidenza che porta all\'iniziativa collegata
     */
    fun tapSuCTAForestiamoInsieme2024(url: String){
        // url is required, so "Exit Link" is always present. "Nome Sezione" matches the
        // "Sostenibilita_HP" page label.
        TrackingManager.trackAction(
            actionName = "CTA Scopri iniziativa",
            contextData = *arrayOf(
                "Nome Sezione" to "Sostenibilita_HP",
                "Exit Link" to url
            )
        )
    }

    /**
     * Evento al tap sulla TAB \"LE INIZIATIVE\" all\'interno della sezione sostenibilità
     */
    fun tapSuTabLeIniziative(){
        // Tab taps send no additional data.
        TrackingManager.trackAction(
            actionName = "Sostenibilita_HP_TAB Le iniziative",
        )
    }

    /**
     * Evento al tap sulla TAB \"CREDITI\" all\'interno della sezione sostenibilità
     */
    fun tapSuTabICrediti(){
        TrackingManager.trackAction(
            actionName = "Sostenibilita_HP_TAB I crediti",
        )
    }

    /**
     * Evento associato all\'entrata dell\'utente nella sezione sostenibilità nella home page
     */
    fun trackPage_Sustainability_Sostenibilita_Hp() {
        // Page view with no additional data, unlike the initiative pages.
        TrackingManager.trackState(
            stateName = "Sostenibilita_HP",
        )
    }

    /**
     * Evento al tap sulla CTA relativa all’iniziativa di sostenibilità
     */
    fun trackAction_Sustainability_Cta_Iniziativa_Sostenibilita(
        initiativeLabel : String,
    ) {
        TrackingManager.trackAction(
            actionName = "CTA_Iniziativa_Sostenibilita",
            contextData = TrackingManager.createCommonTrackingData().apply {
                put("Iniziativa Sostenibilita", initiativeLabel)
            }
        )
    }

    /**
     * Evento associato all’apertura dell’informativa privacy di Coripet
     */
    fun trackPage_Sustainability_Sostebilita_Consensi_Privacy() {
        TrackingManager.trackState(
            stateName = "Sostenibilita_Consensi_Privacy",
            contextData = TrackingManager.createCommonTrackingData().apply {
                // Mixed-case "Coripet", matching the home CTA, whereas CoripetTrackingHelper sends
                // "CORIPET".
                put("Iniziativa Sostenibilita", "Coripet")
            }
        )
    }

    /**
     * Evento al tap sulla CTA “Continua” per i consensi privacy di Coripet
     */
    fun trackAction_Sustainability_Sostenibilita_Cta_Continua_Consensi() {
        TrackingManager.trackAction(
            actionName = "Sostenibilita_CTA_Continua_Consensi",
            contextData = TrackingManager.createCommonTrackingData().apply {
                put("Iniziativa Sostenibilita", "Coripet")
            }
        )
    }



}
