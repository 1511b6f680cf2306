package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

interface DigitalStampUserCollectionHistoryGet {
	
	/**
	 * A cause counts as positive unless declared otherwise; only the three collection causes are
	 * flagged as aggregated.
	 */
	enum class DigitalStampMovementCause(
		val causeCode: String,
		val isPositive: Boolean = true,
		val isAggregated: Boolean = false
	) {
		
		CollectFromShopping("BSS", isAggregated = true), // CARICO BOLLINO DA ACQUISTO
		CollectFromSponsor("BAS", isAggregated = true), // CARICO BOLLINI DA ACCELERATORE DI TIPO SPONSOR
		CollectFromOtherAccelerators("BAV", isAggregated = true), // CARICO BOLLINI DA ALTRI ACCELERATORI
		TransferSent("BDD", isPositive = false), // TRASFERIMENTO TRA UTENTI INVIATO
		TransferReceived("BDR"),  // TRASFERIMENTO TRA UTENTI RICEVUTO
		RewardRequested("BRP", isPositive = false), // BOLLINI IMPIEGATI PER RICHIESTA DI UNA REWARD VIRTUALE E FISICA
		PositiveStampReversal("BSP"), // STORNO BOLLINI CARICATI (POSITIVO)
		NegativeStampReversal("BSN", isPositive = false), // STORNO BOLLINI CARICATI (NEGATIVO)
		PositiveTransferNewCard("TRA"), // CARICO BOLLINI DA TRASFERIMENTO P -> N
		NegativeTransferNewCard("TRN", isPositive = false), // CARICO BOLLINI DA TRASFERIMENTO N -> P
		Unknown("")
		
	}
	
	data class Response(
		@JsonProperty("movementsList") val movementsList: List<CollectionHistoryEntry>? = null
	) : GenericResponse(), DigitalStampUserCollectionHistoryGet
	
	data class CollectionHistoryEntry(
		@JsonProperty("date") val date: Long? = null,
		@JsonProperty("details") val details: List<CollectionHistoryEntryDetail>? = null
	)
	
	data class CollectionHistoryEntryDetail(
		@JsonProperty("labelKey") val labelKey: String? = null,
		@JsonProperty("code") val code: String? = null,      // Codice dell'operazione avvenuta
		@JsonProperty("cause") val cause: String? = null,    // Descrizione dell'operazione avvenuta
		@JsonProperty("points") val points: Long? = null     // N° di bollini relativi all'operazione
	) {
		
		/**
		 * Computed once on first access; a null code, or one matching no entry, yields Unknown
		 * instead of null.
		 */
		val decodedCause by lazy {
			// Both sides are trimmed and upper-cased, so " bss" and "BSS" both resolve to
			// CollectFromShopping; the first match in declaration order wins.
			code?.let { c -> DigitalStampMovementCause.entries.firstOrNull { c.trim().uppercase() == it.causeCode.trim().uppercase() } } ?: DigitalStampMovementCause.Unknown
		}
	}
	
}
