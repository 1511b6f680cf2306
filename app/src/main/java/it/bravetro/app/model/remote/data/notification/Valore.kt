/*
 * Nested payload of NotificationComplementaryData, which Jackson fills from JSON keys spelled
 * exactly like the property names. Every field is a nullable String, including flags such as letto
 * and cancellato and the date fields, so callers must parse any boolean or date meaning
 * themselves.
 */
package it.bravetro.app.model.remote.data.notification

import com.fasterxml.jackson.annotation.JsonProperty

data class Valore(
    @JsonProperty("cancellato") var cancellato: String?,
    @JsonProperty("codiceCooperativa") var codiceCooperativa: String?,
    @JsonProperty("dataCancellazione") var dataCancellazione: String?,
    @JsonProperty("dataFineValidita") var dataFineValidita: String?,
    @JsonProperty("dataInizioValidita") var dataInizioValidita: String?,
    @JsonProperty("dataLettura") var dataLettura: String?,
    @JsonProperty("idNotifica") var idNotifica: String?,
    @JsonProperty("letto") var letto: String?,
    @JsonProperty("mittente") var mittente: String?,
    @JsonProperty("oggetto") var oggetto: String?,
    @JsonProperty("testo") var testo: String?,
    @JsonProperty("tipologiaNotifica") var tipologiaNotifica: String?,
    @JsonProperty("urlImmagine") var urlImmagine: String?
)
