package it.bravetro.app.service.firebase.notification.model

/**
 * Le informazioni della notifica relative al suo contenuto che verranno mostrate
 * dal parte del sistema.
 */
data class NotificationInfoBundle(
    val title: String?,
    val description: String?,
    val iconUrl: String?,
    val imageUrl: String?,
    val complementaryInfoId: String?,
    val contentType: String?,
    val nativeSection : String?,
    val contentKey : String?,
    val webViewUrl : String?,
    val messageId: String?,
    val deliverId: String?
) {

    /**
     * Indica se la notifica e' rich, ossia ha una rapppresentazione grafica
     * associata - nella sezione urlImmagineAnteprima
     */
    val isRich : Boolean get()= !imageUrl.isNullOrBlank()

    /**
     * Each field is read by key from the FCM data map, so a missing key leaves that field null
     * instead of failing. The key names are fixed: for example, the description comes from "_msg",
     * and isRich needs a non-blank "urlImmagineAnteprima".
     */
    companion object {

        /**
         * Costruisce l'entity della notifica partendo dal Mutable map della notifica ricevuta
         * via fcm (remote message)
         */
        fun from(data: MutableMap<String, String>) = NotificationInfoBundle(
            title = data["title"],
            description = data["_msg"],
            iconUrl = data["icon"],
            imageUrl = data["urlImmagineAnteprima"],
            contentType = data["tipologiaContenuto"],
            complementaryInfoId = data["idDatoComplementare"],
            nativeSection = data["sezioneNativa"],
            contentKey = data["chiaveContenuto"],
            webViewUrl = data["urlWebview"],
            messageId = data["_mId"],
            deliverId = data["_dId"],
        )
    }

}
